package app.auth2;

/**
 * Map key of ProvisioningViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class ProvisioningViewModelKey {
    public static String className = "app.auth2.ProvisioningViewModel";

    private ProvisioningViewModelKey() {
    }
}
