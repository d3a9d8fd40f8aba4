/*
 * Provides a static check that returns true on every call.
 */
package app.res;

/**
 * Always-true boolean predicate.
 */
public abstract class AlwaysAllowedCheck {

    public static boolean isAllowed() {
        return true;
    }
}
