/*
 * Same shape as PrimaryPackageRef: one public, mutable static string, target.
 */
package app.displayconfig;

public abstract class SecondaryPackageRef {
    public static String target = "gf.p";
}
