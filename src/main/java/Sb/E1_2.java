/*
 * A shared, stateless function object. It casts its argument to k_2 and returns L1_2.i of it.
 */
package Sb;

import Pb.k_2;

import kotlin.jvm.functions.Function1;

class E1_2 implements Function1 {
    public static final E1_2 c = new E1_2();

    public E1_2() {
    }

    @Override
    public Object invoke(Object obj) {
        return L1_2.i((k_2) obj);
    }
}
