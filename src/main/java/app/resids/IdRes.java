/*
 * Holds integer values in public static fields named by single letters, lowercase a to z and
 * uppercase A to Q; the abstract class has no other members. Because the fields are not final,
 * their values are read at run time rather than compiled into callers, and any code may overwrite
 * one.
 */
package app.resids;

public abstract class IdRes {
    public static int A = 2131296750;
    public static int B = 2131296753;
    public static int C = 2131296760;
    public static int D = 2131296762;
    public static int E = 2131296766;
    public static int F = 2131296977;
    public static int G = 2131297003;
    public static int H = 2131297004;
    public static int I = 2131297071;
    public static int J = 2131297072;
    public static int K = 2131297074;
    public static int L = 2131297075;
    public static int M = 2131297076;
    public static int N = 2131297077;
    public static int O = 2131297078;
    public static int P = 2131297079;
    public static int Q = 2131297108;
    /**
     * A and a are different fields with different values, since Java names are case-sensitive.
     */
    public static int a = 2131296453;
    public static int b = 2131296467;
    public static int c = 2131296470;
    public static int d = 2131296482;
    public static int e = 2131296527;
    public static int f = 2131296528;
    public static int g = 2131296613;
    public static int h = 2131296653;
    public static int i = 2131296705;
    public static int j = 2131296706;
    public static int k = 2131296707;
    public static int l = 2131296710;
    public static int m = 2131296712;
    public static int n = 2131296713;
    public static int o = 2131296715;
    public static int p = 2131296722;
    public static int q = 2131296737;
    public static int r = 2131296739;
    public static int s = 2131296740;
    public static int t = 2131296741;
    public static int u = 2131296742;
    public static int v = 2131296745;
    public static int w = 2131296746;
    public static int x = 2131296747;
    public static int y = 2131296748;
    public static int z = 2131296749;
}
