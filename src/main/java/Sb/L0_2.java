/*
 * A deferred call that holds a G0_2 and returns G0_2.b_2.J of it when invoked.
 */
package Sb;

import kotlin.jvm.functions.Function0;

class L0_2 implements Function0 {
    private final G0_2 c;

    public L0_2(G0_2 c) {
        this.c = c;
    }

    @Override
    public Object invoke() {
        return G0_2.b_2.J(this.c);
    }
}
