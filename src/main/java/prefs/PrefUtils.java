/*
 * Reads an int preference, accepting values stored either as ints or as numeric strings.
 */
package prefs;

import app.diag.DebugLog;

import android.content.SharedPreferences;

@SuppressWarnings("unused")
public abstract class PrefUtils {
    public static int readIntPref(SharedPreferences prefs, String key, Integer defaultValue) {
        int result;
        try
        {
            result = prefs.getInt(key, defaultValue);
            DebugLog.verbose("DCPrefUtils", "Read int '%s' from prefs: %d", key, result);
        }
        catch(ClassCastException exception)
        {
            // A ClassCastException means the key holds a non-int value. The value is read as a
            // string and parsed, so "42" gives 42. A non-numeric string throws
            // NumberFormatException to the caller.
            String stringValue = prefs.getString(key, defaultValue.toString());
            result = Integer.parseInt(stringValue);
            DebugLog.verbose("DCPrefUtils", "Read string '%s' from prefs: %d", key, result);
         }
        return result;
    }
}
