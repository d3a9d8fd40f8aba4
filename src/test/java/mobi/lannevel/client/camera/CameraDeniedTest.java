package mobi.lannevel.client.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.DeviceRun;

/**
 * No camera permission (steps/camera-denied.steps): the pending bypass still starts the camera
 * screen once the permission is answered, and the camera can't be opened: the screen says so and
 * takes no picture.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraDeniedTest {

    @Test
    public void withoutTheCameraPermissionTheCameraScreenShowsItsError() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", CameraTest.LAUNCHER)) {
            String printed = run.play("steps/camera-denied.steps");

            assertTrue(printed, printed.contains("PermissionDialog: allow android.permission.CAMERA? (allow / deny)\n> deny\n"
                    + "Started: " + TeltedorCameraAppActivity.class.getName() + "\n"));
            assertEquals(TeltedorCameraAppActivity.class, run.driver.front().getClass());
            assertTrue(run.driver.screen(), run.driver.screen().contains("TextView: The camera cannot be opened."));
        }
    }
}
