package app.onboarding;

/**
 * Map key of ConnectionViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class ConnectionViewModelBindsKey {
    public static String className = "app.onboarding.ConnectionViewModel";

    private ConnectionViewModelBindsKey() {
    }
}
