/*
 * Holds integer values in fields a to z, plus A and B, of an abstract class with no other members.
 * Being static and not final, each field is read at run time rather than inlined by the Java
 * compiler, so reassigning one changes the value every later reader gets.
 */
package app.resids;

public abstract class StringRes {
    public static int a = 2131951778;
    public static int b = 2131951837;
    public static int c = 2131951838;
    public static int d = 2131951839;
    public static int e = 2131951846;
    public static int f = 2131951961;
    public static int g = 2131951978;
    public static int h = 2131952107;
    public static int i = 2131952126;
    public static int j = 2131952275;
    public static int k = 2131952284;
    public static int l = 2131952285;
    public static int m = 2131952286;
    public static int n = 2131952287;
    public static int o = 2131952288;
    public static int p = 2131952289;
    public static int q = 2131952300;
    public static int r = 2131952301;
    public static int s = 2131952306;
    public static int t = 2131952307;
    public static int u = 2131952315;
    public static int v = 2131952322;
    public static int w = 2131952323;
    public static int x = 2131952324;
    public static int y = 2131952325;
    public static int z = 2131952326;
    public static int A = 2131952390;
    public static int B = 2131952633;
}
