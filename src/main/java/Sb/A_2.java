/*
 * A deferred call that holds one gd.a_2 and returns B_2.j of it when invoked.
 */
package Sb;

import kotlin.jvm.functions.Function0;

class A_2 implements Function0 {
    private final gd.a_2 c;

    public A_2(gd.a_2 c) {
        this.c = c;
    }

    @Override
    public Object invoke() {
        return B_2.j(this.c);
    }
}
