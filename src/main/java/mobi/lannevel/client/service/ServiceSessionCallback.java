package mobi.lannevel.client.service;

import hyp.Loader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.network.NetworkState;

import transport.Channel;

/**
 * Implements FlowCollector for a fixed pair of Channel and CommService, both set at construction.
 */
final class ServiceSessionCallback implements FlowCollector {
    final Channel channel;
    final CommService service;

    static {
        Loader.l(-722056221);
    }

    ServiceSessionCallback(Channel channel, CommService service) {
        this.channel = channel;
        this.service = service;
    }

    /**
     * Gets each new state of the session's network. A lost network closes the session's main
     * channel at once, rather than when its socket times out.
     */
    public final Object a(NetworkState state, Continuation continuation) {
        NetworkState.ConnectionStatus status = state.getStatus();
        if (status == NetworkState.ConnectionStatus.Lost) {
            service.I(false, true);
            try {
                channel.close();
            } catch (java.io.IOException ignored) {
                // closing a channel that is already closed
            }
        } else {
            android.net.NetworkCapabilities caps = state.getCapabilities();
            boolean metered = caps == null
                    || !caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
            service.I(status != NetworkState.ConnectionStatus.Unknown, metered);
        }
        return Unit.INSTANCE;
    }

    /**
     * Untyped bridge to a; a value that is not a NetworkState throws ClassCastException.
     */
    @Override
    public Object emit(Object p0, Continuation continuation) {
        return a((NetworkState) p0, continuation);
    }
}
