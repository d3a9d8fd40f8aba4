package testing;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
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
        // As the camera service does: an app without the CAMERA permission can't connect.
        if (org.robolectric.RuntimeEnvironment.getApplication().checkSelfPermission(android.Manifest.permission.CAMERA)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        opened = ShadowCamera.open(cameraId);
        return opened;
    }

    /** What the camera sees: a plain scene of this colour (see testing.verbs.Scene). */
    public static volatile int scene = 0x808080;

    @RealObject
    private Camera real;

    /**
     * A picture, as the camera service takes it: the shutter, then (no raw or postview data) the
     * JPEG of what the camera sees, at the picture size of its parameters.
     */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, real);
        }
        if (postview != null) {
            postview.onPictureTaken(null, real);
        }
        if (jpeg != null) {
            Camera.Size size = real.getParameters().getPictureSize();
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size.width, size.height,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    image.setRGB(x, y, scene);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "jpg", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            jpeg.onPictureTaken(out.toByteArray(), real);
        }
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
