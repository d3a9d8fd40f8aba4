package app.preview;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.diag.DebugLog;

/**
 * Finds the local cameras a preview can be shown from: the back camera first, else the front
 * one.
 */
public class CameraPreviewProvider {
    private static final String TAG = "CameraPreviewProvider";

    private final CameraManager cameraManager;

    public CameraPreviewProvider(Context context) {
        this.cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    /** The id of the camera facing the given way (CameraCharacteristics.LENS_FACING_*), or null. */
    public String findCamera(int lensFacing) {
        if (cameraManager == null) {
            return null;
        }
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            DebugLog.error(TAG, e, "Unable to list the cameras");
        }
        return null;
    }

    /** The camera a preview starts with, or null when the device has none. */
    public String getPreviewCamera() {
        String id = findCamera(CameraCharacteristics.LENS_FACING_BACK);
        return id != null ? id : findCamera(CameraCharacteristics.LENS_FACING_FRONT);
    }
}
