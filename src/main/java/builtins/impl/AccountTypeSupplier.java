/*
 * Kotlin Function0 that calls NetworkStateUtils.accountType with the owner captured at
 * construction on each invoke.
 */
package builtins.impl;

import kotlin.jvm.functions.Function0;

class AccountTypeSupplier implements Function0 {
    private final NetworkStateUtils owner;

    public AccountTypeSupplier(NetworkStateUtils owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return NetworkStateUtils.accountType(this.owner);
    }
}
