package mobi.lannevel.client.camera;

import android.app.Activity;
import android.hardware.Camera;

import app.diag.DebugLog;

/**
 * Error callback of the open device camera: when the camera service dies, the screen that owns
 * the camera cannot go on and is closed.
 */
public class CameraCallbacks implements Camera.ErrorCallback {
    private static final String TAG = "CameraCallbacks";

    private final Activity activity;

    public CameraCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error, Camera camera) {
        DebugLog.error(TAG, "Camera error %d", error);
        if (error == Camera.CAMERA_ERROR_SERVER_DIED || error == Camera.CAMERA_ERROR_EVICTED) {
            // The camera object is dead; a new one is opened when the screen comes back.
            activity.finish();
        }
    }
}
