package account.notifications;

import coroutines.Continuation;

/**
 * Suspending account storage keyed by uuid; results arrive through the continuation.
 */
public interface AccountDataSource {
    Object loadAccount(String uuid, Continuation continuation);

    Object saveAccount(String uuid, boolean value, Continuation continuation);
}
