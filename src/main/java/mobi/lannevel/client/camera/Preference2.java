package mobi.lannevel.client.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

/**
 * A camera setting. Values live in the camera's own SharedPreferences file.
 */
public abstract class Preference2 {
    public static final String PREFS_NAME = "camera_settings";

    /**
     * Told when the user changes the camera settings.
     */
    public interface OnPreferenceChangedListener {
        /** A setting's value changed. */
        void y();

        /** The user asked to restore the default settings. */
        void b();
    }

    private final Context context;
    private String title;

    public Preference2(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            this.title = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "title");
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected Context getContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Reads the stored value again, after it may have been changed elsewhere. */
    public abstract void reloadValue();
}
