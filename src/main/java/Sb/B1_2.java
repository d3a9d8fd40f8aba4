/*
 * Interface combining l_2 and x1_2 that also exposes a String and a reflective Field.
 */
package Sb;

import Pb.l_2;

import java.lang.reflect.Field;

public interface B1_2 extends l_2, x1_2 {
    String b();

    Field s();
}
