/*
 * AbstractChannel whose connections are ChannelSocket instances made by the subclass through
 * createSocket. openConnection requires a SpiceSession, turns a null socket into an IOException,
 * and onConnected hands the socket to the configureConnection hook.
 */
package transport;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import app.net.ChannelSocket;

import channel.SpiceSession;

import app.network.NetworkState;

public abstract class SocketChannel extends AbstractChannel {
    protected abstract ChannelSocket createSocket(String addr, int port, SpiceSession session, NetworkState networkState) throws IOException;

    protected final ChannelSocket connectSocket(String addr, int port, SpiceSession session, NetworkState networkState) throws IOException {
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(session, "session");
        ChannelSocket socket = createSocket(addr, port, session, networkState);
        if (socket != null) {
            return socket;
        }
        // Thrown inside createChannel, before openChannel stores anything, so no connection is
        // kept after this failure.
        throw new IOException("unable to connect to " + addr + " on port " + port);
    }

    /**
     * The default hook only checks for null; a RuntimeException thrown by an override is wrapped
     * in an IOException by openChannel, which also drops the connection.
     */
    protected void configureConnection(ChannelSocket connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public Connection openConnection(String addr, int port, Session session, NetworkState networkState) throws IOException {
        // A session that is not a SpiceSession fails here with ClassCastException.
        return connectSocket(addr, port, (SpiceSession) session, networkState);
    }

    @Override
    public void onConnected(Connection connection) {
        configureConnection((ChannelSocket) connection);
    }
}
