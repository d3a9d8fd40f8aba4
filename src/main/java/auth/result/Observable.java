package auth.result;

import Hb.l_2;

/**
 * Listeners are l_2 objects. ListenerList removes one matching entry by equals.
 */
public interface Observable {
    void addListener(l_2 listener);

    void removeListener(l_2 listener);
}
