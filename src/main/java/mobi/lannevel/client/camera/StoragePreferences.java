package mobi.lannevel.client.camera;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Where pictures are stored, whether that storage can be written now, and the camera the user
 * chose last (kept with the other camera settings).
 */
public class StoragePreferences {
    /** Below this many free bytes no more pictures are taken. */
    public static final long LOW_STORAGE_THRESHOLD = 50000000L;

    public interface Listener {
        /** The storage became available (true) or went away (false). */
        void onStorageStateChanged(boolean available);

        /** The storage is running out of space. */
        void onLowStorage();
    }

    private final Context context;
    private final Listener listener;
    private long availableBytes = Long.MIN_VALUE;

    public StoragePreferences(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(Preference2.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public File getDirectory() {
        return new File(context.getFilesDir(), "dcim/Camera");
    }

    /** The camera chosen last, if it still exists, else the back camera (or the first one). */
    public int readCameraId(int cameraCount) {
        return CameraSettings.readCameraId(getPreferences(), cameraCount);
    }

    public void writeCameraId(int cameraId) {
        CameraSettings.writeCameraId(getPreferences(), cameraId);
    }

    /** Free bytes found by the last check (negative: see CameraStorage). */
    public long getAvailableBytes() {
        return availableBytes;
    }

    public boolean isAvailable() {
        return availableBytes >= 0;
    }

    public boolean isLow() {
        return availableBytes <= LOW_STORAGE_THRESHOLD;
    }

    /**
     * Measures the storage again and tells the listener when it came or went, and whenever it is
     * low.
     */
    public void check() {
        long before = availableBytes;
        availableBytes = CameraStorage.getAvailableBytes(context);
        boolean available = availableBytes >= 0;
        if (before == Long.MIN_VALUE || available != (before >= 0)) {
            listener.onStorageStateChanged(available);
        }
        if (available && isLow()) {
            listener.onLowStorage();
        }
    }
}
