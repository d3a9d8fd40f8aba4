package support.core;

import Hb.l_2;

import Ib.t_2;

import Ya.o_2;
import Ya.p_2;

/**
 * Runs the block on a new builder and returns what the builder builds.
 */
public abstract class BuildersKt {

    public static final o_2 buildResult(l_2 block) {
        t_2.i(block, "block");
        // A fresh builder is made on each call. block fills it before q() builds the result.
        p_2 builder = new p_2(0, 1, null);
        block.z(builder);
        return builder.q();
    }
}
