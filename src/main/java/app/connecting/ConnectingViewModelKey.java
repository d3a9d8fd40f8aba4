package app.connecting;

/**
 * Map key of ConnectingViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class ConnectingViewModelKey {
    public static String className = "app.connecting.ConnectingViewModel";

    private ConnectingViewModelKey() {
    }
}
