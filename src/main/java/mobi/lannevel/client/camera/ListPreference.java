package mobi.lannevel.client.camera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A setting whose value is one of a list of entries.
 */
public class ListPreference extends Preference2 {
    private final String key;
    private final String defaultValue;
    private CharSequence[] entries = new CharSequence[0];
    private CharSequence[] entryValues = new CharSequence[0];
    private String value;
    private boolean loaded;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        String ns = "http://schemas.android.com/apk/res/android";
        this.key = attrs == null ? null : attrs.getAttributeValue(ns, "key");
        this.defaultValue = attrs == null ? null : attrs.getAttributeValue(ns, "defaultValue");
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        if (!loaded) {
            value = getSharedPreferences().getString(key, defaultValue);
            loaded = true;
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        this.loaded = true;
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public void setValueIndex(int index) {
        setValue(entryValues[index].toString());
    }

    /** Index of the current value among the entry values, or -1. */
    public int findIndexOfValue(String value) {
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public String getEntry() {
        int index = findIndexOfValue(getValue());
        return index < 0 ? null : entries[index].toString();
    }

    public CharSequence[] getEntries() {
        return entries;
    }

    public CharSequence[] getEntryValues() {
        return entryValues;
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries == null ? new CharSequence[0] : entries;
    }

    public void setEntryValues(CharSequence[] values) {
        this.entryValues = values == null ? new CharSequence[0] : values;
    }

    @Override
    public void reloadValue() {
        loaded = false;
    }
}
