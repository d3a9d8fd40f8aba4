package contract;

/**
 * What the launcher screen offers the listeners of its views.
 */
public interface LauncherContract {
    /** Shows the app list again, after it changed. */
    void u();

    /** Launches the app at the grid position; false when there is none. */
    boolean F1(int position);

    /** Pins the app at the grid position to the top row, or unpins it. */
    boolean N1(int position);

    /** Puts a shortcut to the app at the grid position on the home screen. */
    boolean O1(int position);

    /** Shows whether apps are loading, or that there are none. */
    void G1();
}
