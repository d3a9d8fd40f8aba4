/*
 * Chooses the socket factory of the session's current network when there is one, otherwise the
 * platform default.
 */
package transport;

import kotlin.jvm.internal.Intrinsics;

import android.net.Network;

import javax.net.SocketFactory;

import app.network.NetworkState;

public abstract class SocketFactoryKt {
    public static final SocketFactory getSocketFactory(Session session) {
        SocketFactory socketFactory;
        Intrinsics.checkNotNullParameter(session, "<this>");
        NetworkState current = session.getConfig().getCurrent();
        Network network = current != null ? current.getNetwork() : null;
        // The default is used when there is no current network state, no network, or the network
        // returns a null factory.
        return (network == null || (socketFactory = network.getSocketFactory()) == null) ? SocketFactory.getDefault() : socketFactory;
    }
}
