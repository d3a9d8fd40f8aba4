package app.accounts;

/**
 * Map key of ChooseAccountViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class ChooseAccountViewModelKey {
    public static String className = "app.accounts.ChooseAccountViewModel";

    private ChooseAccountViewModelKey() {
    }
}
