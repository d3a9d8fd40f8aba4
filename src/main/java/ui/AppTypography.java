package ui;

import E0.I2_2;

import N1.B1_2;

import R1.G_2;
import R1.V_2;
import R1.p_2;

import a2.x_2;

public abstract class AppTypography {
    private static final I2_2 typography;

    static {
        V_2 fontWeight = p_2.d.b();
        G_2 fontStyle = G_2.d.g();
        long fontSize = x_2.h(16);
        // Only the tenth style slot is given, built from fontSize, fontStyle and fontWeight; every
        // other slot stays null.
        typography = new I2_2(null, null, null, null, null, null, null, null, null, new B1_2(0L, fontSize, fontStyle, null, null, fontWeight, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null), null, null, null, null, 15871, null);
    }

    public static final I2_2 getTypography() {
        return typography;
    }
}
