package mobi.lannevel.client.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.DeviceRun;

/**
 * steps/camera.steps: the device opens its camera app, whose screen the phone shows
 * itself; CameraEndpoint starts the phone's camera through UIController.launchIntent, which asks
 * for CAMERA first (the pending bypass); a picture taken goes to the device on the camera channel,
 * then its shutter is told.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    static final String LAUNCHER = "{\"settings\":{\"client-launcher-enable\":{\"value\":true}}}";

    @Test
    public void theDevicesCameraOpensThePhonesCameraAfterThePermission() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", LAUNCHER)) {
            String printed = run.play("steps/camera.steps");

            assertTrue(printed, printed.contains("device: cloud informant launch activity com.example.camera/.Camera: "
                    + "Camera opened; the phone shows it (TeltedorCameraAppActivity)\n"));
            assertTrue(printed, printed.contains("PermissionDialog: allow android.permission.CAMERA? (allow / deny)\n> allow\n"
                    + "Started: " + TeltedorCameraAppActivity.class.getName() + "\n"));
            assertTrue(printed, printed.contains("device: camera picture from the phone's camera 0 (frame 1, 1280x960, "));
            assertTrue(printed, printed.contains("decodes to 1280x960, centre #43a047\n"));
            assertTrue(printed, printed.contains("device: cloud informant camera: the phone's camera 0 took a picture\n"));
            assertEquals(TeltedorCameraAppActivity.class, run.driver.front().getClass());
            assertTrue(run.driver.screen(), run.driver.screen().contains("RotateImageView*: [Last picture]"));
        }
    }
}
