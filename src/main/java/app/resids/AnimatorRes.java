/*
 * Holds two integer values in public static fields that callers read at run time.
 */
package app.resids;

public abstract class AnimatorRes {
    public static int a = 2131361798;
    public static int b = 2131361861;
}
