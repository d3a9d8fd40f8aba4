package mobi.lannevel.client.camera;

import android.hardware.Camera;

import java.io.IOException;

import app.diag.DebugLog;

/**
 * Opens and releases the device camera for the video camera, and hands it to the recorder and back
 * (the recorder may use the camera only while it is unlocked).
 */
public class CameraHelper {
    private static final String TAG = "CameraHelper";

    private final CameraDeviceManager device;

    public CameraHelper(CameraCallbacks callbacks) {
        device = new CameraDeviceManager(callbacks);
    }

    /** Opens the camera with this id; throws RuntimeException when that is not possible. */
    public Camera open(int cameraId) {
        return device.open(cameraId);
    }

    public Camera getCamera() {
        return device.getCamera();
    }

    public int getCameraId() {
        return device.getCameraId();
    }

    /** Lets the recorder take the camera. */
    public void unlock() {
        Camera camera = device.getCamera();
        if (camera != null) {
            camera.unlock();
        }
    }

    /** Takes the camera back from the recorder. */
    public void lock() {
        Camera camera = device.getCamera();
        if (camera == null) {
            return;
        }
        try {
            camera.reconnect();
        } catch (IOException e) {
            DebugLog.warn(TAG, e, "Could not take the camera back from the recorder");
        }
    }

    public void release() {
        device.release();
    }
}
