/*
 * Interface extending k_2 that adds one accessor, A(), returning an x1_2.
 */
package Sb;

import Pb.k_2;

public interface A1_2 extends k_2 {
    x1_2 A();
}
