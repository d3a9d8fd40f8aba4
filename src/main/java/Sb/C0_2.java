/*
 * A shared, stateless function object. It casts its argument to Class and returns B0_2.b_2.c of
 * it.
 */
package Sb;

import kotlin.jvm.functions.Function1;

class C0_2 implements Function1 {
    public static final C0_2 c = new C0_2();

    public C0_2() {
    }

    @Override
    public Object invoke(Object obj) {
        return B0_2.b_2.c((Class) obj);
    }
}
