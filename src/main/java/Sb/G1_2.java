/*
 * A shared, stateless function object. It casts its argument to k_2 and returns L1_2.v of it.
 */
package Sb;

import Pb.k_2;

import kotlin.jvm.functions.Function1;

class G1_2 implements Function1 {
    public static final G1_2 c = new G1_2();

    public G1_2() {
    }

    @Override
    public Object invoke(Object obj) {
        return L1_2.v((k_2) obj);
    }
}
