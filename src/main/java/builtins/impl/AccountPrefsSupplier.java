/*
 * Kotlin Function0 that, on each invoke, passes the captured owner and the captured argument to
 * NetworkStateUtils.accountPreferences and returns its result.
 */
package builtins.impl;

import kotlin.jvm.functions.Function0;

class AccountPrefsSupplier implements Function0 {
    private final NetworkStateUtils owner;
    private final Tc.n_2 argument;

    public AccountPrefsSupplier(NetworkStateUtils owner, Tc.n_2 functionDescriptor) {
        this.owner = owner;
        this.argument = functionDescriptor;
    }

    @Override
    public Object invoke() {
        return NetworkStateUtils.accountPreferences(this.owner, this.argument);
    }
}
