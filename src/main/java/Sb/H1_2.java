/*
 * A shared, stateless function object. It casts its argument to Cc.f_2 and returns L1_2.B of it.
 */
package Sb;

import Cc.f_2;

import kotlin.jvm.functions.Function1;

class H1_2 implements Function1 {
    public static final H1_2 c = new H1_2();

    public H1_2() {
    }

    @Override
    public Object invoke(Object obj) {
        return L1_2.B((f_2) obj);
    }
}
