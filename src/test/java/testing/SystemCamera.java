package testing;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The system's part of android.hardware.Camera that Robolectric leaves out: the phone has a
 * back-facing camera, and the camera an app opened last can be found, so that a device verb
 * (testing.verbs.Scan) feeds its preview frames. Everything else stays Robolectric's.
 */
@Implements(Camera.class)
public class SystemCamera extends ShadowCamera {
    private static Camera opened;

    @Implementation
    protected static int getNumberOfCameras() {
        backCamera();
        return ShadowCamera.getNumberOfCameras();
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        backCamera();
        ShadowCamera.getCameraInfo(cameraId, info);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        backCamera();
        opened = ShadowCamera.open(cameraId);
        return opened;
    }

    /** The camera the program opened last, or null. */
    public static Camera opened() {
        return opened;
    }

    private static void backCamera() {
        if (ShadowCamera.getNumberOfCameras() == 0) {
            Camera.CameraInfo back = new Camera.CameraInfo();
            back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            back.orientation = 90;
            ShadowCamera.addCameraInfo(0, back);
        }
    }
}
