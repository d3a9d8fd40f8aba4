package mobi.lannevel.client.service;

import Hb.p_2;

import hyp.Loader;
import hyp.Value;

import nd.P_2;

import wb.e_2;

import yb.m_2;

/**
 * A task bound to one CommService, with its continuation typed as e_2.
 */
final class ServiceCoroutineSubTask extends m_2 implements p_2 {
    int step;
    final CommService service;

    static {
        Loader.l(-1984660924);
    }

    private static native Object[] $hyp$B043bd962(CommService service, e_2 continuation);

    private static native void $hyp$E043bd962(Object p0, Object p1);

    ServiceCoroutineSubTask(CommService service, e_2 continuation) {
        this.service = service;
        Object[] values = $hyp$B043bd962(service, continuation);
        // The super arguments come from the native builder: the i field of the Value at index 1,
        // and the continuation at index 2.
        super(((Value) values[1]).i, (e_2) values[2]);
        $hyp$E043bd962(this, values);
    }

    public final native Object B(P_2 coroutineScope, e_2 continuation);

    /**
     * Untyped bridge to B; any argument other than a P_2 and an e_2 throws ClassCastException.
     */
    @Override
    public Object N(Object p0, Object p1) {
        return B((P_2) p0, (e_2) p1);
    }

    @Override
    public final native e_2 n(Object p0, e_2 continuation);

    @Override
    public final native Object x(Object p0);
}
