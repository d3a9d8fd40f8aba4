package biometric;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a Continuation, following the Kotlin coroutine convention for suspending
 * calls.
 */
public interface BiometricAuthenticator {
    Object authenticate(String title, String description, boolean enabled, int authenticators, Continuation continuation) throws Exception;

    boolean isAvailable();

    Object showPrompt(Continuation continuation);

    Object cancel(Continuation continuation);

    Object verify(Continuation continuation);
}
