package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screen;
import testing.SystemCamera;

/**
 * steps/halo-qr-camera-denied.steps: with the camera permission denied the scan screen opens no
 * camera and offers the app's settings in its snackbar.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloQrCameraDeniedTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void withoutTheCameraTheScreenOffersTheSettings() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.play("steps/halo-qr-camera-denied.steps");

        String screen = run.driver.screen();
        List<String> texts = Screen.texts(run.driver.front());
        assertTrue(screen, texts.contains("CAMERA Permission Permanently Denied"));
        assertTrue(screen, screen.contains("Open Settings"));
        assertNull(SystemCamera.opened());
    }
}
