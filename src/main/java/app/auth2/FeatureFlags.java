/*
 * Exposes a single flag check that is fixed to return true.
 */
package app.auth2;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
