/*
 * Supplies the fixed log tag used when a language tag fails to parse.
 */
package app.locale;

public abstract class LocaleLogTag {
    private static final String TAG = "Locale";

    public static final String getTag() {
        return TAG;
    }
}
