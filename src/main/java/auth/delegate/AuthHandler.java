/*
 * A single suspend-style entry point for resolving an authentication request. The Continuation
 * receives the AuthResult, and the Object returned is either that result or the coroutine
 * suspension marker.
 */
package auth.delegate;

import auth.model.AuthRequest;
import connection.setup.StepListener;
import kotlin.coroutines.Continuation;

public interface AuthHandler {
    Object resolveAuthenticate(AuthRequest authArgs, StepListener responder, Continuation<? super auth.model.AuthResult> $completion);

    // Kotlin default-argument bridge: bit 2 of mask leaves the responder null
    static Object resolveAuthenticate$default(AuthHandler authHandler, AuthRequest authArgs, StepListener responder, Continuation $completion, int mask, Object superCall) {
        // A non-null superCall marks a super call with default arguments, which this bridge
        // rejects.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resolveAuthenticate");
        }
        // Mask 2 passes a null responder, while mask 0 forwards the given one.
        return authHandler.resolveAuthenticate(authArgs, (mask & 2) != 0 ? null : responder, $completion);
    }
}
