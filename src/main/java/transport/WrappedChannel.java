/*
 * AbstractChannel whose connections are ChannelEvent objects wrapping a gRPC ManagedChannel built
 * by the subclass's createSource. openConnection requires a GrpcSession. ChannelException carries
 * a gRPC StatusRuntimeException as an IOException, the only checked type onConnected may throw.
 */
package transport;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import app.channel.ChannelEvent;
import app.channel.GrpcSession;

import app.network.NetworkState;

import io.grpc.ManagedChannel;
import io.grpc.StatusRuntimeException;

public abstract class WrappedChannel extends AbstractChannel {

    /**
     * Keeps the status exception it was built from, which is also passed to IOException as the cause.
     */
    public static final class ChannelException extends IOException {
        private final StatusRuntimeException source;

        public final StatusRuntimeException getSource() {
            return this.source;
        }

        public ChannelException(StatusRuntimeException source) {
            // Java requires super first, so a null source reaches the IOException constructor
            // before the check below rejects it.
            super(source);
            Intrinsics.checkNotNullParameter(source, "source");
            this.source = source;
        }
    }

    protected final ChannelEvent newEvent(String addr, int port, GrpcSession session, NetworkState networkState) {
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(session, "session");
        // The returned ChannelEvent is used as the Connection that AbstractChannel stores and
        // later closes.
        return new ChannelEvent(createSource(addr, port, session, networkState));
    }

    protected abstract ManagedChannel createSource(String addr, int port, GrpcSession session, NetworkState networkState);

    @Override
    public Connection openConnection(String addr, int port, Session session, NetworkState networkState) throws IOException {
        // A session that is not a GrpcSession fails here with ClassCastException.
        return newEvent(addr, port, (GrpcSession) session, networkState);
    }
}
