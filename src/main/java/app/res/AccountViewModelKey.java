package app.res;

/**
 * Map key of AccountViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class AccountViewModelKey {
    public static String className = "app.res.AccountViewModel";

    private AccountViewModelKey() {
    }
}
