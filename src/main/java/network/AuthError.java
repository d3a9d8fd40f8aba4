package network;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The error details a server sent with a failed authentication: one Bundle of values per error
 * entry, kept in the order the entries arrived (for example an upgrade-required entry holding
 * "downloadURL").
 */
public final class AuthError {
    private final List<String> keys = new ArrayList<>();
    private final Map<String, Bundle> bundles = new HashMap<>();

    public void putBundle(String key, Bundle values) {
        if (!bundles.containsKey(key)) {
            keys.add(key);
        }
        bundles.put(key, values);
    }

    public Bundle getBundle(String key) {
        return bundles.get(key);
    }

    /** The key of the entry at index, in arrival order. */
    public String keyAt(int index) {
        return keys.get(index);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthError)) {
            return false;
        }
        AuthError that = (AuthError) other;
        if (!keys.equals(that.keys)) {
            return false;
        }
        for (String key : keys) {
            if (!bundles.get(key).toString().equals(String.valueOf(that.bundles.get(key)))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("AuthError{");
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys.get(i)).append('=').append(bundles.get(keys.get(i)));
        }
        return text.append('}').toString();
    }
}
