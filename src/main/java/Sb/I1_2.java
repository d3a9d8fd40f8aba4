/*
 * A function object that captures a boolean flag. It passes that flag, together with its argument
 * cast to r_2, to L1_2.D.
 */
package Sb;

import Pb.r_2;

import kotlin.jvm.functions.Function1;

class I1_2 implements Function1 {
    private final boolean c;

    public I1_2(boolean c) {
        this.c = c;
    }

    @Override
    public Object invoke(Object obj) {
        return L1_2.D(this.c, (r_2) obj);
    }
}
