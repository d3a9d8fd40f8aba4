/*
 * Six integer values kept in mutable public static fields that callers read by name.
 */
package app.resids;

public abstract class ColorRes {
    public static int a = 2131099787;
    public static int b = 2131100422;
    public static int c = 2131100448;
    public static int d = 2131100475;
    public static int e = 2131100476;
    public static int f = 2131100479;
}
