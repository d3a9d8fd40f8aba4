package mobi.lannevel.client.camera;

import android.hardware.Camera;

/**
 * Opens and releases the device camera for the still camera. One camera is open at a time.
 */
public class CameraDeviceManager {
    private Camera camera;
    private int cameraId = -1;

    /** Opens the camera with this id, releasing another one that is open. */
    public synchronized Camera open(int id) {
        if (camera != null && cameraId == id) {
            return camera;
        }
        release();
        camera = Camera.open(id);
        cameraId = id;
        return camera;
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    public synchronized int getCameraId() {
        return cameraId;
    }

    public synchronized void release() {
        if (camera != null) {
            camera.release();
            camera = null;
            cameraId = -1;
        }
    }

    public static int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    public static Camera.CameraInfo getInfo(int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        return info;
    }

    /**
     * Degrees the preview must turn to look upright on a display turned by displayRotation
     * degrees. A front camera's preview is mirrored, so its angle is taken the other way.
     */
    public static int getDisplayOrientation(int displayRotation, int cameraId) {
        Camera.CameraInfo info = getInfo(cameraId);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + displayRotation) % 360) % 360;
        }
        return (info.orientation - displayRotation + 360) % 360;
    }

    /**
     * Degrees a picture must be turned to look upright, for a device held at deviceOrientation
     * degrees (a multiple of 90, or OrientationEventListener.ORIENTATION_UNKNOWN).
     */
    public static int getJpegRotation(int cameraId, int deviceOrientation) {
        Camera.CameraInfo info = getInfo(cameraId);
        if (deviceOrientation < 0) {
            return info.orientation;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - deviceOrientation + 360) % 360;
        }
        return (info.orientation + deviceOrientation) % 360;
    }
}
