/*
 * Keeps bool resource ids: five literal numbers plus largeScreen, copied from R.bool when the
 * class initializes.
 */
package app.res;

/**
 * Bool resource ids.
 */
public abstract class BoolIds {
    public static int boolA = 2131034114;
    public static int boolB = 2131034118;
    public static int boolC = 2131034121;
    public static int boolD = 2131034125;
    public static int boolE = 2131034127;
    public static int largeScreen = R.bool.status_bar_large_screen;
}
