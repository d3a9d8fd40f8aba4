/*
 * Ten integer values in public, non-final static fields; callers read them at run time, so a
 * reassignment here is seen by every later read.
 */
package app.resids;

public abstract class DrawableRes {
    public static int a = 2131230934;
    public static int b = 2131231141;
    public static int c = 2131231143;
    public static int d = 2131231152;
    public static int e = 2131231153;
    public static int f = 2131231154;
    public static int g = 2131231163;
    public static int h = 2131231164;
    public static int i = 2131231166;
    public static int j = 2131231188;
}
