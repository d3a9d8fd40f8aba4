/*
 * Holds one public, mutable static string named target, and nothing else.
 */
package app.displayconfig;

public abstract class PrimaryPackageRef {
    public static String target = "gf.p";
}
