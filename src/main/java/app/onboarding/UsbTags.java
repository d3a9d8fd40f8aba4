/*
 * Holds one public, non-final static tag string that any code may reassign.
 */
package app.onboarding;

public abstract class UsbTags {
   public static String tag = "Yd.e";
}
