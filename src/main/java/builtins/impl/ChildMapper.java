/*
 * Kotlin Function1 that casts its argument and passes it, with the owner captured at construction,
 * to NetworkStateUtils.child; an argument of the wrong type throws ClassCastException.
 */
package builtins.impl;

import kotlin.jvm.functions.Function1;

class ChildMapper implements Function1 {
    private final NetworkStateUtils owner;

    public ChildMapper(NetworkStateUtils owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object functionDescriptor) {
        return NetworkStateUtils.child(this.owner, (Yb.b_2) functionDescriptor);
    }
}
