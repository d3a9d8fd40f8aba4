/*
 * Holds one Bundle created with the wrapper; putLong and putString write into it, and getBundle
 * returns that same object, so references obtained earlier also show later puts.
 */
package app.bundle;

import Ib.t_2;

import android.os.Bundle;

/**
 * Helper that collects key/value pairs into a {@link Bundle}.
 */
public final class BundleWrapper {

    private final Bundle bundle = new Bundle();

    public final Bundle getBundle() {
        return bundle;
    }

    public final void putLong(final String key, final long value) {
        t_2.i(key, "key");
        bundle.putLong(key, value);
    }

    public final void putString(final String key, final String value) {
        t_2.i(key, "key");
        t_2.i(value, "value");
        bundle.putString(key, value);
    }
}
