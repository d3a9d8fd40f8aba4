package app.accounts;

/**
 * Map key of ChooseAccountViewModel2 in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class ChooseAccountViewModel2BindsKey {
    public static String className = "app.accounts.ChooseAccountViewModel2";

    private ChooseAccountViewModel2BindsKey() {
    }
}
