/*
 * Offers a static isEnabled check whose answer is true on every call.
 */
package app.res;

/**
 * Always-true predicate.
 */
public abstract class AlwaysEnabledFlag {

    public static boolean isEnabled() {
        return true;
    }
}
