/*
 * Keeps listeners in a list and passes each published value to them.
 */
package auth.result;

import Hb.l_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListenerList implements Observable {
    /**
     * Insertion order is kept and duplicates are allowed, so a listener added twice is called
     * twice per notification.
     */
    private final List listeners = new ArrayList();

    @Override // auth.result.Observable
    public void addListener(l_2 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    /**
     * Calls each listener in the order it was added. A listener that adds or removes a listener
     * during the loop will make the iterator throw.
     */
    public void notifyListeners(Object obj) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((l_2) it.next()).z(obj);
        }
    }

    @Override // auth.result.Observable
    public void removeListener(l_2 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removes only the first matching entry.
        this.listeners.remove(listener);
    }
}
