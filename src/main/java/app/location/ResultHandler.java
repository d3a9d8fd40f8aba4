/*
 * Declares one handler that delivers an android.location.Location through its Continuation.
 */
package app.location;

import kotlin.coroutines.Continuation;

public interface ResultHandler {
   Object handle(Continuation<? super android.location.Location> continuation);
}
