package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Shows a one-time hint. Each hint is shown once per installation; the preferences remember it.
 */
public final class TutorialHelper {
    private static final String PREFS_NAME = "tutorial";

    private final Context context;

    public TutorialHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Shows the hint unless it was shown before; true when shown now. */
    public boolean showOnce(String key, int textRes) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(key, false)) {
            return false;
        }
        prefs.edit().putBoolean(key, true).apply();
        Toast.makeText(context, textRes, Toast.LENGTH_LONG).show();
        return true;
    }
}
