/*
 * Feature switch whose isEnabled always returns true; it holds no state.
 */
package app.displayconfig;

public abstract class Enablement {
    public static boolean isEnabled() {
        return true;
    }
}
