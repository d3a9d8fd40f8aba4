/*
 * Lets callers register and unregister single-argument callbacks.
 */
package auth.result;

import kotlin.jvm.functions.Function1;

public interface Observable {
    void addListener(Function1 listener);

    void removeListener(Function1 listener);
}
