/*
 * Unchecked IllegalStateException subtype that only adds a message-taking constructor.
 */
package http.body;

import kotlin.jvm.internal.Intrinsics;

public final class BodyStateException extends IllegalStateException {
    public BodyStateException(String message) {
        super(message);
        Intrinsics.i(message, "message");
    }

}
