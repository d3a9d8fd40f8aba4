package mobi.lannevel.client.service;

import hyp.Loader;

import flow.core.g_2;

import network.NetworkState;

import transport.Channel;

import wb.e_2;

/**
 * Implements g_2 for a fixed pair of Channel and CommService, both set before the native pair
 * runs.
 */
final class ServiceSessionCallback implements g_2 {
    final Channel channel;
    final CommService service;

    static {
        Loader.l(-722056221);
    }

    private static native Object[] $hyp$B5beab4c0(Channel channel, CommService service);

    private static native void $hyp$E5beab4c0(Object p0, Object p1);

    ServiceSessionCallback(Channel channel, CommService service) {
        this.channel = channel;
        this.service = service;
        Object[] values = $hyp$B5beab4c0(channel, service);
        $hyp$E5beab4c0(this, values);
    }

    public final native Object a(NetworkState state, e_2 continuation);

    /**
     * Untyped bridge to a; a value that is not a NetworkState throws ClassCastException.
     */
    @Override
    public Object c(Object p0, e_2 continuation) {
        return a((NetworkState) p0, continuation);
    }
}
