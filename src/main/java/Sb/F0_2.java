/*
 * A shared two-argument function object. It casts its arguments to Qc.L_2 and xc.o_2, in that
 * order, and returns G0_2.B0 of them.
 */
package Sb;

import kotlin.jvm.functions.Function2;

class F0_2 implements Function2 {
    public static final F0_2 c = new F0_2();

    public F0_2() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return G0_2.B0((Qc.L_2) obj, (xc.o_2) obj2);
    }
}
