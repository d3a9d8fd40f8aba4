/*
 * Holds one public, mutable static string that serves as a tag.
 */
package app.auth2;

public abstract class SdkTags {
    public static String tag = "Xd.F";
}
