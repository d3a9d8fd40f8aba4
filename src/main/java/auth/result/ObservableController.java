/*
 * An Observable that can also publish an AccountEvent and set a listener.
 */
package auth.result;

import kotlin.jvm.functions.Function1;

public interface ObservableController extends Observable {
    void publishResult(AccountEvent accountEvent);

    void setListener(Function1 listener);
}
