package ui;

import E0.P1_2;

public abstract class PaddingDefaults {
    private static final P1_2 padding;

    static {
        float size;
        // The first two values share size 4; the third is 0.
        padding = new P1_2(q0.i_2.c(a2.i_2.r(size = 4)), q0.i_2.c(a2.i_2.r(size)), q0.i_2.c(a2.i_2.r(0)));
    }

    public static final P1_2 getPadding() {
        return padding;
    }
}
