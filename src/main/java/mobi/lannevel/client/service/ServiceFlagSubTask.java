package mobi.lannevel.client.service;

import Hb.p_2;

import hyp.Loader;
import hyp.Value;

import nd.P_2;

import wb.e_2;

import yb.m_2;

/**
 * A task carrying one CommService and a boolean that is fixed at construction.
 */
final class ServiceFlagSubTask extends m_2 implements p_2 {
    int step;
    final CommService service;
    final boolean enabled;

    static {
        Loader.l(-2134730509);
    }

    private static native Object[] $hyp$B5ba008cf(CommService service, boolean enabled, e_2 continuation);

    private static native void $hyp$E5ba008cf(Object p0, Object p1);

    ServiceFlagSubTask(CommService service, boolean enabled, e_2 continuation) {
        this.service = service;
        this.enabled = enabled;
        Object[] values = $hyp$B5ba008cf(service, enabled, continuation);
        // Here the continuation is read from index 3, not 2, so the builder's array layout differs
        // from the tasks that take no flag.
        super(((Value) values[1]).i, (e_2) values[3]);
        $hyp$E5ba008cf(this, values);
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
