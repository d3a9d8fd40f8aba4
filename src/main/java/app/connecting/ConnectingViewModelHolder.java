package app.connecting;

/** Marks ConnectingViewModel as one of the view models the component can build. */
public abstract class ConnectingViewModelHolder {
    public static boolean provide() {
        return true;
    }
}
