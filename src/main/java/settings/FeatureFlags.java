package settings;

/**
 * Named switches for features of the app; a flag that is not set is off.
 */
public interface FeatureFlags {
    boolean isEnabled(String key);
}
