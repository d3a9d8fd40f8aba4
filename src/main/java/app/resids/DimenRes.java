/*
 * Holds integer values under one-letter names and, after those, names with a 0 suffix; the class
 * is abstract with no methods, so it is used only through these static fields. Because the fields
 * are not final, the Java compiler does not copy their values into callers, and an assignment
 * anywhere changes what every later read returns.
 */
package app.resids;

public abstract class DimenRes {
    public static int A = 2131165809;
    public static int B = 2131165810;
    public static int C = 2131165811;
    public static int D = 2131165812;
    public static int E = 2131165813;
    public static int F = 2131165814;
    public static int G = 2131165815;
    public static int H = 2131165816;
    public static int I = 2131165817;
    public static int J = 2131165821;
    public static int K = 2131165822;
    public static int L = 2131165828;
    public static int M = 2131165829;
    public static int N = 2131165831;
    public static int O = 2131165869;
    public static int P = 2131165870;
    public static int Q = 2131165872;
    public static int R = 2131165876;
    public static int S = 2131165877;
    public static int T = 2131165878;
    public static int U = 2131165890;
    public static int V = 2131165891;
    public static int W = 2131165892;
    public static int X = 2131165893;
    public static int Y = 2131165894;
    public static int Z = 2131165916;
    public static int a = 2131165301;
    /**
     * Fields a0 through h0 are separate from a through h, each with its own value, and uppercase
     * names such as A are distinct from lowercase a; changing one field leaves the others alone.
     */
    public static int a0 = 2131165918;
    public static int b = 2131165316;
    public static int b0 = 2131165947;
    public static int c = 2131165326;
    public static int c0 = 2131165981;
    public static int d = 2131165341;
    public static int d0 = 2131165994;
    public static int e = 2131165342;
    public static int e0 = 2131166007;
    public static int f = 2131165345;
    public static int f0 = 2131166008;
    public static int g = 2131165347;
    public static int g0 = 2131166009;
    public static int h = 2131165348;
    public static int h0 = 2131166010;
    public static int i = 2131165413;
    public static int j = 2131165414;
    public static int k = 2131165417;
    public static int l = 2131165418;
    public static int m = 2131165419;
    public static int n = 2131165422;
    public static int o = 2131165426;
    public static int p = 2131165428;
    public static int q = 2131165478;
    public static int r = 2131165480;
    public static int s = 2131165482;
    public static int t = 2131165483;
    public static int u = 2131165574;
    public static int v = 2131165792;
    public static int w = 2131165793;
    public static int x = 2131165794;
    public static int y = 2131165800;
    public static int z = 2131165808;
}
