/*
 * Declares one suspending call; the caller passes its Continuation.
 */
package app.store;

import kotlin.coroutines.Continuation;

public interface Resolver {

    Object resolve(Continuation continuation);
}
