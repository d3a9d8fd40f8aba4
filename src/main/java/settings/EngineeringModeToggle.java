package settings;

/**
 * Turns engineering mode on or off. The application implements it; the engineering screen turns
 * the mode on when it connects and off again on any disconnect or failure.
 */
public interface EngineeringModeToggle {
    void setEnabled(boolean enabled);
}
