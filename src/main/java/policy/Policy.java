package policy;

/**
 * One entry of an account's client policies: its value, the value that applies when the server
 * sent none, and whether the user may see and change the matching setting.
 */
public final class Policy<T> {
    private final String key;
    private final T value;
    private final T defaultValue;
    private final boolean visible;
    private final boolean editable;
    private final java.util.List<String> allowedValues;

    public Policy(String key, T value, T defaultValue, boolean visible, boolean editable) {
        this(key, value, defaultValue, visible, editable, null);
    }

    public Policy(String key, T value, T defaultValue, boolean visible, boolean editable, java.util.List<String> allowedValues) {
        this.allowedValues = allowedValues;
        this.key = key;
        this.value = value;
        this.defaultValue = defaultValue;
        this.visible = visible;
        this.editable = editable;
    }

    public String getKey() {
        return key;
    }

    /** The value the server sent, or null. */
    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    /** The server's value, or the default when it sent none. */
    public T effectiveValue() {
        return value != null ? value : defaultValue;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEditable() {
        return editable;
    }

    /** The values the server allows the user to choose from, or null when it names none. */
    public java.util.List<String> allowedValues() {
        return allowedValues;
    }

    @Override
    public String toString() {
        return "Policy(" + key + "=" + value + ", default=" + defaultValue + ", visible=" + visible + ", editable=" + editable + ")";
    }
}
