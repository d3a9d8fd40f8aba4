package mobi.lannevel.client.camera;

import android.hardware.Camera;

import app.diag.DebugLog;

/**
 * Opens and releases the device camera for the still camera. One camera is open at a time; opening
 * another id releases the current one first.
 */
public class CameraDeviceManager {
    private static final String TAG = "CameraDeviceManager";

    private final CameraCallbacks callbacks;
    private Camera camera;
    private int cameraId = -1;

    public CameraDeviceManager(CameraCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    /** The id of the first camera facing this way, or -1. */
    public static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isFrontFacing(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Opens the camera with this id, or returns it if it is open already. Throws RuntimeException
     * when the camera is missing, in use or disabled by policy.
     */
    public synchronized Camera open(int id) {
        if (camera != null && cameraId == id) {
            return camera;
        }
        release();
        if (id < 0 || id >= getNumberOfCameras()) {
            throw new RuntimeException("No camera with id " + id);
        }
        DebugLog.debug(TAG, "Opening camera %d", id);
        camera = Camera.open(id);
        if (camera == null) {
            throw new RuntimeException("Camera " + id + " could not be opened");
        }
        cameraId = id;
        camera.setErrorCallback(callbacks);
        return camera;
    }

    /** The open camera, or null. */
    public synchronized Camera getCamera() {
        return camera;
    }

    public synchronized int getCameraId() {
        return cameraId;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void release() {
        if (camera == null) {
            return;
        }
        DebugLog.debug(TAG, "Releasing camera %d", cameraId);
        camera.setErrorCallback(null);
        camera.setZoomChangeListener(null);
        camera.setFaceDetectionListener(null);
        camera.release();
        camera = null;
        cameraId = -1;
    }
}
