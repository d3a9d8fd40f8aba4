/*
 * A deferred call that holds a P_2 and returns P_2.b0 of it when invoked.
 */
package Sb;

import kotlin.jvm.functions.Function0;

class F_2 implements Function0 {
    private final P_2 c;

    public F_2(P_2 c) {
        this.c = c;
    }

    @Override
    public Object invoke() {
        return P_2.b0(this.c);
    }
}
