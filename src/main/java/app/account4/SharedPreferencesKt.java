/*
 * Writes one value into SharedPreferences under a key. It picks the typed put method from the
 * value's runtime class and commits asynchronously with apply. Supported values are String or
 * null, Integer, Boolean, Float and Long. Anything else is logged and nothing is written.
 */
package app.account4;

import android.content.SharedPreferences;

import app.diag.DebugLog;

import kotlin.jvm.internal.Intrinsics;

public abstract class SharedPreferencesKt {
    public static final void putPreference(SharedPreferences sharedPreferences, String key, Object value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value goes through putString, which SharedPreferences treats as removing the key.
        if (value == null || (value instanceof String)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNull(editor);
            editor.putString(key, (String) value);
            editor.apply();
            return;
        }
        // Only a boxed Integer matches here. A Short or Byte falls through every branch to the
        // error log, and so does a Double.
        if (value instanceof Integer) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNull(editor);
            editor.putInt(key, ((Number) value).intValue());
            editor.apply();
            return;
        }
        if (value instanceof Boolean) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNull(editor);
            editor.putBoolean(key, ((Boolean) value).booleanValue());
            editor.apply();
            return;
        }
        if (value instanceof Float) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNull(editor);
            editor.putFloat(key, ((Number) value).floatValue());
            editor.apply();
            return;
        }
        if (value instanceof Long) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNull(editor);
            editor.putLong(key, ((Number) value).longValue());
            editor.apply();
            return;
        }
        // For an unsupported value such as a Double 1.5, the stored preference stays as it was.
        DebugLog.error("SharedPreferencesUtils", "Unsupported Type: " + value);
    }
}
