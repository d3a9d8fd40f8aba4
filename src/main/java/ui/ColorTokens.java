/*
 * Holds nine Compose color values, each built once at class load by ColorKt.Color from a fixed
 * long and exposed through a static getter. ThemeKt reads them to build its dark and light color
 * schemes.
 */
package ui;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorTokens {
    private static final long black;
    private static final long lavender;
    private static final long indigo;
    private static final long teal;
    private static final long amber;
    private static final long coral;
    private static final long sage;
    private static final long slate;
    private static final long white;

    static {
        // black goes through a local and is stored after the others. The values don't depend on
        // one another, so this order changes nothing.
        long blackValue = ColorKt.Color(4278190080L);
        lavender = ColorKt.Color(4288653530L);
        indigo = ColorKt.Color(4282339765L);
        teal = ColorKt.Color(4280825235L);
        amber = ColorKt.Color(4286698746L);
        coral = ColorKt.Color(4278356177L);
        sage = ColorKt.Color(4292030255L);
        slate = ColorKt.Color(4293874512L);
        black = blackValue;
        white = ColorKt.Color(4294967295L);
    }

    /**
     * Each getter returns the packed long produced by ColorKt.Color, not a wrapper object.
     */
    public static final long getBlack() {
        return black;
    }

    public static final long getLavender() {
        return lavender;
    }

    public static final long getIndigo() {
        return indigo;
    }

    public static final long getTeal() {
        return teal;
    }

    public static final long getAmber() {
        return amber;
    }

    public static final long getCoral() {
        return coral;
    }

    public static final long getSlate() {
        return slate;
    }

    public static final long getSage() {
        return sage;
    }

    public static final long getWhite() {
        return white;
    }
}
