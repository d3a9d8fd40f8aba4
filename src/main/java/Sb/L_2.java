/*
 * A deferred call that holds a P_2 and returns P_2.v0 of it when invoked.
 */
package Sb;

import kotlin.jvm.functions.Function0;

class L_2 implements Function0 {
    private final P_2 c;

    public L_2(P_2 c) {
        this.c = c;
    }

    @Override
    public Object invoke() {
        return P_2.v0(this.c);
    }
}
