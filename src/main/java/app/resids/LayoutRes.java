/*
 * Holds twenty integer values in fields a to t of an abstract class with no other members. The
 * fields are static but not final, so readers see the current value at run time, and an assignment
 * elsewhere changes it for all of them.
 */
package app.resids;

public abstract class LayoutRes {
    public static int a = 2131492925;
    public static int b = 2131492926;
    public static int c = 2131492933;
    public static int d = 2131492934;
    public static int e = 2131492935;
    public static int f = 2131492983;
    public static int g = 2131492984;
    public static int h = 2131492985;
    public static int i = 2131492987;
    public static int j = 2131492988;
    public static int k = 2131492989;
    public static int l = 2131492999;
    public static int m = 2131493000;
    public static int n = 2131493001;
    public static int o = 2131493003;
    public static int p = 2131493005;
    public static int q = 2131493008;
    public static int r = 2131493009;
    public static int s = 2131493014;
    public static int t = 2131493015;
}
