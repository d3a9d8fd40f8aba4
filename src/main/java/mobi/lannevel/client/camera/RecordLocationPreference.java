/*
 * Presents the record-location setting as an on/off list preference, reading its value from shared
 * preferences under a fixed key.
 */
package mobi.lannevel.client.camera;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

public class RecordLocationPreference extends IconListPreference {
    private final ContentResolver mResolver;

    public RecordLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        mResolver = context.getContentResolver();
    }

    /**
     * Only a stored "on" counts as true; a missing key falls back to the default and yields false.
     */
    public static boolean get(SharedPreferences pref, ContentResolver cr) {
        String value = pref.getString("pref_camera_recordlocation_key",
                "none");
        return "on".equals(value);
    }

    @Override
    public String getValue() {
        return get(getSharedPreferences(), mResolver) ? "on" : "off";
    }
}
