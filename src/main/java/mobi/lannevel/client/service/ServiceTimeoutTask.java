package mobi.lannevel.client.service;

import Hb.p_2;

import hyp.Loader;
import hyp.Value;

import nd.P_2;

import wb.e_2;

import yb.m_2;

/**
 * A task holding a long timeout and one CommService, both fixed at construction.
 */
final class ServiceTimeoutTask extends m_2 implements p_2 {
    int step;
    final long timeout;
    final CommService service;

    static {
        Loader.l(2078213260);
    }

    private static native Object[] $hyp$Bd9630650(long timeout, CommService service, e_2 continuation);

    private static native void $hyp$Ed9630650(Object p0, Object p1);

    ServiceTimeoutTask(long timeout, CommService service, e_2 continuation) {
        this.timeout = timeout;
        this.service = service;
        Object[] values = $hyp$Bd9630650(timeout, service, continuation);
        // The continuation is read from index 4 here; the Value at index 1 supplies the int passed
        // to super.
        super(((Value) values[1]).i, (e_2) values[4]);
        $hyp$Ed9630650(this, values);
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
