package app.res;

/**
 * Map key of SendLogViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class SendLogViewModelKey {
    public static String className = "app.res.SendLogViewModel";

    private SendLogViewModelKey() {
    }
}
