/*
 * Kotlin suspending contract that turns biometric challenge values into a String.
 */
package auth.challenge;

import kotlin.coroutines.Continuation;

public interface AuthSolver {
    Object solve(String clientCertAlias, String biometricChallenge, boolean createKey, int keyTTL, Continuation<? super String> continuation) throws Exception;
}
