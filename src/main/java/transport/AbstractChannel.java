/*
 * Holds at most one live connection per transport behind a lock. openChannel reuses it or builds
 * one through createChannel and openConnection with the session's current network state, stores
 * it, then runs onConnected. setChannel swaps the stored connection and closes the one it
 * replaces, and close runs the subclass cleanup before clearing it.
 */
package transport;

import kotlin.jvm.internal.Intrinsics;

import app.diag.DebugLog;

import java.io.Closeable;
import java.io.IOException;

import app.network.NetworkState;


public abstract class AbstractChannel implements Transport {
    private Connection channel;
    /**
     * Guards the channel field; openChannel holds it for the whole create-and-connect sequence, so
     * concurrent callers receive one shared connection.
     */
    private final Object lock = new Object();

    protected abstract void closeChannel();

    protected abstract Connection openConnection(String addr, int port, Session session, NetworkState networkState) throws IOException;

    /**
     * WrappedChannel.ChannelException is an IOException, so a failure thrown here is offered to
     * shouldRetry in openChannel.
     */
    protected abstract void onConnected(Connection connection) throws WrappedChannel.ChannelException;

    @Override
    public final void close() {
        try {
            closeChannel();
        } finally {
            // The finally clause clears and closes the stored connection even when closeChannel
            // throws.
            setChannel(null);
        }
    }

    protected final Connection openChannel(String addr, int port, Session session) throws IOException {
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(session, "session");
        synchronized (this.lock) {
            Connection channel = getChannel();
            if (channel != null) {
                return channel;
            }
            Connection created = createChannel(addr, port, session);
            // The connection is stored before onConnected runs, so getChannel returns it during
            // that call because the monitor is reentrant.
            setChannel(created);
            try {
                onConnected(created);
            } catch (Throwable th) {
                // An IOException accepted by shouldRetry keeps the new connection
                if (th instanceof IOException) {
                    if (shouldRetry((IOException) th)) {
                        return created;
                    }
                }
                // Every other failure, checked or unchecked, drops and closes the new connection
                // and is rethrown wrapped in an IOException.
                setChannel(null);
                throw new IOException(th);
            }
            return created;
        }
    }

    protected Connection createChannel(String addr, int port, Session session) throws IOException {
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(session, "session");
        // The network state comes from the session's config at the moment of connecting and is
        // passed on unchanged.
        return openConnection(addr, port, session, session.getConfig().getCurrent());
    }

    protected final Connection getChannel() {
        Connection connection;
        synchronized (this.lock) {
            connection = this.channel;
        }
        return connection;
    }

    protected boolean shouldRetry(IOException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // By default no IOException is retryable, so every onConnected failure discards the new
        // connection.
        return false;
    }

    protected final void setChannel(Connection connection) {
        Closeable previous;
        synchronized (this.lock) {
            previous = this.channel;
            this.channel = connection;
        }
        // The replaced connection is closed; a failure while closing is only logged
        if (previous != null && previous != connection) {
            Throwable error = null;
            try {
                previous.close();
            } catch (Throwable th) {
                error = th;
            }
            if (error != null) {
                DebugLog.error("AbstractChannel", error, "error closing");
            }
        }
    }
}
