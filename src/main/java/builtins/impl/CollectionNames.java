/*
 * Builds two values from the strings getFirst and getLast, once, in the static initializer. The
 * getters return these same shared instances on every call.
 */
package builtins.impl;

import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionNames {
    private static final Cc.f_2 firstName;
    private static final Cc.f_2 lastName;

    static {
        Cc.f_2 first = Cc.f_2.r("getFirst");
        Intrinsics.h(first, "identifier(...)");
        firstName = first;
        Cc.f_2 last = Cc.f_2.r("getLast");
        Intrinsics.h(last, "identifier(...)");
        lastName = last;
    }

    public static final Cc.f_2 getFirstName() {
        return firstName;
    }

    public static final Cc.f_2 getLastName() {
        return lastName;
    }
}
