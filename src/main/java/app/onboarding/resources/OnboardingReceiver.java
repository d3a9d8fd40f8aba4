/*
 * One shared instance behind a private constructor; receiver for the onboarding drawable getters.
 */
package app.onboarding.resources;

public final class OnboardingReceiver {

    public static final OnboardingReceiver instance = new OnboardingReceiver();

    private OnboardingReceiver() {
    }
}
