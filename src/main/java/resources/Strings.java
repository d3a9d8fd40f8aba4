package resources;

/**
 * The engineering-mode sheet's strings: EngineeringModeBottomSheet reads them through
 * StringAccessors on Strings.INSTANCE.
 */
public final class Strings {
    public static final Strings INSTANCE = new Strings();

    private Strings() {
    }
}
