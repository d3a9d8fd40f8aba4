/*
 * Groups integer values under short field names for callers to read; the class is abstract and has
 * only these fields. The fields are static but not final, so they are not compile-time constants.
 * Callers read the current value at run time rather than a copy fixed when they were compiled, and
 * any code with access can reassign a field, which every later reader then sees.
 */
package app.resids;

public abstract class AttrRes {
    public static int K = 2130969612;
    public static int M = 2130969734;
    public static int N = 2130969735;
    public static int P = 2130969738;
    public static int Q = 2130969739;
    public static int R = 2130969740;
    public static int U = 2130969835;
    public static int W = 2130969865;
    public static int Y = 2130969926;
    /**
     * Declaration order is not alphabetical and has no effect, since each initializer is a plain
     * literal that does not depend on the others.
     */
    public static int a = 2130968645;
    public static int b = 2130968654;
    public static int c = 2130968679;
    public static int d = 2130968719;
    public static int e = 2130968775;
    public static int f = 2130968805;
    public static int g = 2130968847;
    public static int h = 2130968848;
    public static int i = 2130968850;
    public static int j = 2130968866;
    public static int k = 2130968875;
    public static int l = 2130968882;
    public static int m = 2130968889;
    public static int n = 2130969030;
    public static int o = 2130969032;
    public static int p = 2130969033;
    public static int q = 2130969034;
    public static int r = 2130969242;
    public static int s = 2130969243;
    public static int t = 2130969401;
    public static int u = 2130969402;
    public static int v = 2130969415;
    public static int w = 2130969423;
    public static int x = 2130969437;
    public static int y = 2130969477;
    public static int z = 2130969481;
    public static int A = 2130969483;
    public static int B = 2130969485;
    public static int C = 2130969486;
    public static int D = 2130969487;
    public static int E = 2130969492;
    public static int F = 2130969493;
    public static int G = 2130969495;
    public static int H = 2130969498;
    public static int I = 2130969499;
    public static int J = 2130969528;
    public static int L = 2130969698;
    public static int O = 2130969737;
    public static int S = 2130969801;
    public static int T = 2130969817;
    public static int V = 2130969848;
    public static int X = 2130969878;
}
