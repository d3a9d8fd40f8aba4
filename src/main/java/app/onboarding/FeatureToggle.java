/*
 * Reports availability as a constant: isAvailable returns true on every call.
 */
package app.onboarding;

public abstract class FeatureToggle {
   public static boolean isAvailable() {
      return true;
   }
}
