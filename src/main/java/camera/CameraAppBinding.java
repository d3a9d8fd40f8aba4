package camera;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's feature flags, injected into the application, services, activities and views. A flag
 * is on when the "feature_flags" preferences hold true under its name (e.g. "SHOW_ACCOUNT_SPEED",
 * "CLEAR_PREFS", "BATCH_INPUT_EVENTS"); an unknown flag is off.
 */
public class CameraAppBinding {
    public static final String PREFS_NAME = "feature_flags";

    private final SharedPreferences prefs;

    public CameraAppBinding(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isEnabled(String name) {
        return prefs.getBoolean(name, false);
    }

    public void setEnabled(String name, boolean enabled) {
        prefs.edit().putBoolean(name, enabled).apply();
    }
}
