/*
 * A shared, stateless function object. It casts its single argument to Method and returns
 * B0_2.a_2.c of it.
 */
package Sb;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

class A0_2 implements Function1 {
    public static final A0_2 c = new A0_2();

    public A0_2() {
    }

    @Override
    public Object invoke(Object obj) {
        return B0_2.a_2.c((Method) obj);
    }
}
