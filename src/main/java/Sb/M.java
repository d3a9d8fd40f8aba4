/*
 * A deferred call that holds a Yb.c0_2 and returns P_2.X of it when invoked.
 */
package Sb;

import kotlin.jvm.functions.Function0;

class M implements Function0 {
    private final Yb.c0_2 c;

    public M(Yb.c0_2 c) {
        this.c = c;
    }

    @Override
    public Object invoke() {
        return P_2.X(this.c);
    }
}
