package app.displayconfig;

/**
 * Map key of DisplayConfigViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class DisplayConfigViewModelBindsKey {
    public static String className = "app.displayconfig.DisplayConfigViewModel";

    private DisplayConfigViewModelBindsKey() {
    }
}
