/*
 * Reports readiness as a constant: isReady returns true on every call.
 */
package app.onboarding;

public abstract class SupportCheck {
   public static boolean isReady() {
      return true;
   }
}
