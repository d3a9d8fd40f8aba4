/*
 * Holds a Navigator and the g_2 state it returned at construction. getState serves that cached
 * object rather than asking the navigator again.
 */
package app.onboarding2;

import Ib.t_2;

import androidx.lifecycle.ViewModel;

import ui.navigation.Navigator;

import app.coroutines.g_2;

public final class AccountNameViewModel extends ViewModel {
    private final Navigator navigator;
    private final g_2 state;

    public AccountNameViewModel(Navigator navigator) {
        super();
        t_2.i(navigator, "navigator");
        this.navigator = navigator;
        this.state = navigator.getNavigationState();
    }

    public final g_2 getState() {
        return this.state;
    }
}
