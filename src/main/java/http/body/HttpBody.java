/*
 * Closed set of HTTP body shapes under an abstract base with a private no-argument constructor;
 * variants chain through the marker constructor with null. The three final variants each keep
 * their values in private fields with no accessors. One pairs a header object with a channel, and
 * the other two each wrap a single u_2 value.
 */
package http.body;

import Hd.u_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nd.X;

public abstract class HttpBody {
    public HttpBody(DefaultConstructorMarker marker) {
        this();
    }

    private HttpBody() {
    }

    /**
     * Represents a body as a channel.
     */
    public static final class StreamBodyWithHeaders extends HttpBody {
        private final X headers;

        private final io.ktor.utils.io.e_2 body;

        public StreamBodyWithHeaders(X headers, io.ktor.utils.io.e_2 body) {
            super(null);
            Intrinsics.i(headers, "headers");
            Intrinsics.i(body, "body");
            this.headers = headers;
            this.body = body;
        }
    }

    /**
     * Same contents as BufferedBody; the two differ only in their type.
     */
    public static final class ClosedBody extends HttpBody {
        private final u_2 body;

        public ClosedBody(u_2 body) {
            super(null);
            Intrinsics.i(body, "body");
            this.body = body;
        }
    }

    public static final class BufferedBody extends HttpBody {
        private final u_2 body;

        public BufferedBody(u_2 body) {
            super(null);
            Intrinsics.i(body, "body");
            this.body = body;
        }

    }

}
