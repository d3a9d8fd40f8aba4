/*
 * Keeps ten layout resource ids as literal numbers in static fields that are not final, so a
 * caller may reassign them.
 */
package app.res;

/**
 * Layout resource ids.
 */
public abstract class LayoutIds {
    public static int layoutA = 2130903058;
    public static int layoutB = 2130903059;
    public static int layoutC = 2130903060;
    public static int layoutD = 2130903067;
    public static int layoutE = 2130903068;
    public static int layoutF = 2130903069;
    public static int layoutG = 2130903070;
    public static int layoutH = 2130903073;
    public static int layoutI = 2130903077;
    public static int layoutJ = 2130903094;
}
