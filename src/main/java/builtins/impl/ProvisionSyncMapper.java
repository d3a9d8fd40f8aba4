/*
 * Kotlin Function1 that forwards the captured owner and its cast argument to
 * NetworkStateUtils.syncProvision; an argument of another type fails the cast with
 * ClassCastException.
 */
package builtins.impl;

import kotlin.jvm.functions.Function1;

class ProvisionSyncMapper implements Function1 {
    private final NetworkStateUtils owner;

    public ProvisionSyncMapper(NetworkStateUtils owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object functionDescriptor) {
        return NetworkStateUtils.syncProvision(this.owner, (rb.v_2) functionDescriptor);
    }
}
