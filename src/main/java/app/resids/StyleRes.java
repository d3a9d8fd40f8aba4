/*
 * Holds integer values in fields a to v of an abstract class with nothing else in it. The fields
 * are mutable statics, so callers get whatever value a field holds when they read it, not one
 * fixed when they were compiled.
 */
package app.resids;

public abstract class StyleRes {
    public static int a = 2132017606;
    public static int b = 2132017654;
    public static int c = 2132017718;
    public static int d = 2132017755;
    public static int e = 2132018016;
    public static int f = 2132018081;
    public static int g = 2132018083;
    public static int h = 2132018089;
    public static int i = 2132018090;
    public static int j = 2132018091;
    public static int k = 2132018233;
    public static int l = 2132018275;
    public static int m = 2132018276;
    public static int n = 2132018284;
    public static int o = 2132018303;
    public static int p = 2132018313;
    public static int q = 2132018314;
    public static int r = 2132018317;
    public static int s = 2132018321;
    public static int t = 2132018322;
    public static int u = 2132018383;
    public static int v = 2132018391;
}
