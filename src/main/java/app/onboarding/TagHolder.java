/*
 * Holds one public, non-final static tag string that any code may reassign.
 */
package app.onboarding;

public abstract class TagHolder {
   public static String tag = "Yd.V";
}
