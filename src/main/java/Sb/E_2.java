/*
 * A deferred call that captures a Yb.b_2 and an int. When invoked, it passes both to P_2.V and
 * returns the result.
 */
package Sb;

import kotlin.jvm.functions.Function0;

class E_2 implements Function0 {
    private final Yb.b_2 c;
    private final int d;

    public E_2(Yb.b_2 c, int d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public Object invoke() {
        return P_2.V(this.c, this.d);
    }
}
