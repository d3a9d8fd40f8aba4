package app.onboarding;

/**
 * Map key of CredentialsViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class CredentialsViewModelKey {
    public static String className = "app.onboarding.CredentialsViewModel";

    private CredentialsViewModelKey() {
    }
}
