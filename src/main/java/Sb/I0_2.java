/*
 * A deferred call that captures a G0_2 and an instance of the nested G0_2.b_2. When invoked, it
 * passes both to G0_2.b_2.h0.
 */
package Sb;

import kotlin.jvm.functions.Function0;

class I0_2 implements Function0 {
    private final G0_2 c;
    private final G0_2.b_2 d;

    public I0_2(G0_2 c, G0_2.b_2 d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public Object invoke() {
        return G0_2.b_2.h0(this.c, this.d);
    }
}
