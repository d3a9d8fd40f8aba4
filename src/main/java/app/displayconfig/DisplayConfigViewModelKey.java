package app.displayconfig;

/**
 * Map key of DisplayConfigViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class DisplayConfigViewModelKey {
    public static String className = "app.displayconfig.DisplayConfigViewModel";

    private DisplayConfigViewModelKey() {
    }
}
