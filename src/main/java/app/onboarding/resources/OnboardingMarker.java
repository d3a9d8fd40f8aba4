package app.onboarding.resources;

/**
 * Singleton; the private constructor makes instance the only object.
 */
public final class OnboardingMarker {

    public static final OnboardingMarker instance = new OnboardingMarker();

    /** The same object, by the name PendingSuccessScreenKt reads. */
    public static final OnboardingMarker INSTANCE = instance;

    private OnboardingMarker() {
    }
}
