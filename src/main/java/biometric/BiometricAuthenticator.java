/*
 * A coroutine-based contract for biometric work. Every method except isAvailable takes a Kotlin
 * Continuation, and its real result (a String, a status, a result or a Boolean) arrives through
 * that Continuation.
 */
package biometric;

import kotlin.coroutines.Continuation;

public interface BiometricAuthenticator {
    Object authenticate(String signingKeyName, String challenge, boolean createKey, int ttl, Continuation<? super String> continuation) throws Exception;

    boolean isAvailable();

    Object showPrompt(Continuation<? super biometricmodel.BiometricStatus> continuation);

    Object cancel(Continuation<? super biometricmodel.Result> continuation);

    Object verify(Continuation<? super Boolean> continuation);
}
