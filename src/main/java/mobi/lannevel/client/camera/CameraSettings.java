package mobi.lannevel.client.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.CamcorderProfile;

/**
 * The camera settings (video quality, duration, flash), read from the camera's preferences.
 */
public class CameraSettings {
    public static final String KEY_VIDEO_QUALITY = "pref_video_quality_key";
    public static final String KEY_VIDEO_DURATION = "pref_video_duration_key";
    public static final String KEY_FLASH_MODE = "pref_camera_flashmode_key";

    private final SharedPreferences prefs;

    public CameraSettings(Context context) {
        this.prefs = context.getSharedPreferences(Preference2.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** CamcorderProfile.QUALITY_HIGH unless "low" is chosen. */
    public int getVideoQuality() {
        return "low".equals(prefs.getString(KEY_VIDEO_QUALITY, "high"))
                ? CamcorderProfile.QUALITY_LOW : CamcorderProfile.QUALITY_HIGH;
    }

    /** Longest recording in milliseconds; 0 means no limit. */
    public int getMaxDurationMs() {
        try {
            return Integer.parseInt(prefs.getString(KEY_VIDEO_DURATION, "0")) * 1000;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getFlashMode(String defaultMode) {
        return prefs.getString(KEY_FLASH_MODE, defaultMode);
    }

    /** Applies the stored flash mode, when the camera supports it. */
    public void apply(Camera.Parameters parameters) {
        String flash = getFlashMode(parameters.getFlashMode());
        if (flash != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(flash)) {
            parameters.setFlashMode(flash);
        }
    }

    /** Forgets every setting. */
    public void reset() {
        prefs.edit().clear().apply();
    }
}
