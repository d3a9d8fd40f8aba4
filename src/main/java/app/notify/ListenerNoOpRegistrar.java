/*
 * Navigation listener that accepts an observer registration and ignores it; the listener is never
 * stored or called.
 */
package app.notify;

import Ib.t_2;

import app.navigation.contract.ChannelListener;
import app.navigation.contract.NavigationListener;

public final class ListenerNoOpRegistrar implements NavigationListener {
    @Override
    public void observe(ChannelListener listener) {
        t_2.i(listener, "listener");
    }
}
