/*
 * Checked exception that carries only a message, so callers must declare or catch it.
 */
package app.onboarding;

public final class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }
}
