/*
 * Kotlin Function0 that calls NetworkStateUtils.accountName with the owner captured at
 * construction each time it is invoked.
 */
package builtins.impl;

import kotlin.jvm.functions.Function0;

class AccountNameSupplier implements Function0 {
    private final NetworkStateUtils owner;

    public AccountNameSupplier(NetworkStateUtils owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return NetworkStateUtils.accountName(this.owner);
    }
}
