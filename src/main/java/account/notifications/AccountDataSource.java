/*
 * Declares an asynchronous load and save of a per-account boolean, resumed through Kotlin
 * continuations.
 */
package account.notifications;

import kotlin.coroutines.Continuation;

public interface AccountDataSource {
    Object loadAccount(String uuid, Continuation<? super Boolean> continuation);

    Object saveAccount(String uuid, boolean value, Continuation<? super SubmitResult> continuation);
}
