package mobi.lannevel.client.service;

import Hb.p_2;

import hyp.Loader;
import hyp.Value;

import nd.P_2;

import network.NetworkState;

import transport.Channel;

import wb.e_2;

import yb.m_2;

/**
 * A task holding a NetworkState, a Channel and a CommService, all assigned before the native
 * builder is called.
 */
final class ServiceSessionTask extends m_2 implements p_2 {
    int step;
    final NetworkState state;
    final Channel channel;
    final CommService service;

    static {
        Loader.l(1533157763);
    }

    private static native Object[] $hyp$Bfb7c704f(NetworkState state, Channel channel, CommService service, e_2 continuation);

    private static native void $hyp$Efb7c704f(Object p0, Object p1);

    ServiceSessionTask(NetworkState state, Channel channel, CommService service, e_2 continuation) {
        this.state = state;
        this.channel = channel;
        this.service = service;
        Object[] values = $hyp$Bfb7c704f(state, channel, service, continuation);
        // With three captured values ahead of it, the continuation sits at index 4 of the
        // builder's array.
        super(((Value) values[1]).i, (e_2) values[4]);
        $hyp$Efb7c704f(this, values);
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
