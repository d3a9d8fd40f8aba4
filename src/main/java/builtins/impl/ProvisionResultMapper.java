/*
 * Kotlin Function1 that casts its argument and passes it, with the captured owner, to
 * NetworkStateUtils.provisionResult and returns the result.
 */
package builtins.impl;

import kotlin.jvm.functions.Function1;

class ProvisionResultMapper implements Function1 {
    private final Cc.f_2 owner;

    public ProvisionResultMapper(Cc.f_2 owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object callableDescriptor) {
        return NetworkStateUtils.provisionResult(this.owner, (Nc.k_2) callableDescriptor);
    }
}
