package auth.result;

import Hb.l_2;

public interface ObservableController extends Observable {
    /**
     * Accepts any AccountEvent, including the AccountFailure variants.
     */
    void publishResult(AccountEvent accountEvent);

    void setListener(l_2 listener);
}
