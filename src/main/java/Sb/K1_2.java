/*
 * A deferred call that holds a String and returns L1_2.q of it when invoked.
 */
package Sb;

import kotlin.jvm.functions.Function0;

class K1_2 implements Function0 {
    private final String c;

    public K1_2(String c) {
        this.c = c;
    }

    @Override
    public Object invoke() {
        return L1_2.q(this.c);
    }
}
