package transport;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import app.channel.ChannelEvent;
import app.channel.GrpcSession;

import network.NetworkState;

import za.V_2;
import za.r0_2;

public abstract class WrappedChannel extends AbstractChannel {

    /**
     * Keeps the r0_2 it was built from, which is also passed to IOException as the cause.
     */
    public static final class ChannelException extends IOException {
        private final r0_2 source;

        public final r0_2 getSource() {
            return this.source;
        }

        public ChannelException(r0_2 source) {
            super(source);
            Intrinsics.checkNotNullParameter(source, "source");
            this.source = source;
        }
    }

    /**
     * The ChannelEvent wrapping the createSource result serves as the connection.
     */
    protected final ChannelEvent newEvent(String addr, int port, GrpcSession session, NetworkState networkState) {
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(session, "session");
        return new ChannelEvent(createSource(addr, port, session, networkState));
    }

    protected abstract V_2 createSource(String addr, int port, GrpcSession session, NetworkState networkState);

    /**
     * The cast requires a GrpcSession; any other session type throws ClassCastException.
     */
    @Override
    public Connection openConnection(String addr, int port, Session session, NetworkState networkState) {
        return newEvent(addr, port, (GrpcSession) session, networkState);
    }
}
