/*
 * Holds four fixed int IDs as public static, non-final fields.
 */
package app.res;

public abstract class StyleResIds {

    public static int styleA = 0x7f14000d;
    public static int styleB = 0x7f140124;
    public static int styleC = 0x7f140129;
    public static int styleD = 0x7f140157;
}
