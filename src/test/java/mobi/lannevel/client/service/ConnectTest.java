package mobi.lannevel.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;
import testing.StandIns;

/**
 * steps/connect.steps, from the program's start: an account added against the management
 * server's stand-in signs in and, opened from the launcher, connects to the device stand-in that its
 * token names, shows the device's screen on the canvas and sends it a touch and a key; Back asks,
 * and Disconnect ends the session on the account home.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    @Test
    public void theAccountConnectsShowsTheDeviceAndDisconnects() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.start(printed, "--user", "alice:secret", "--otp", "alice:123456",
                "--set", "policies=steps/policies-canvas.json")) {
            run.play("steps/connect.steps");
            String text = printed.toString();
            assertTrue(text, text.contains("device: main linked: token of CN=alice"));
            assertTrue(text, text.contains("Screen: SpiceCanvasActivity\nHypOpenglView: 320x470, showing a 320x480 picture, centre #e"));
            // The device marks the touch: the centre turns white.
            assertTrue(text, text.contains("device: cloud touch down at 160,240\ndevice: cloud touch up at 160,240\n> touch 160 235\n"
                    + "Screen: SpiceCanvasActivity\nHypOpenglView: 320x470, showing a 320x480 picture, centre #ff"));
            assertTrue(text, text.contains("device: cloud keyboard press 30\ndevice: cloud keyboard release 30\n> key A"));
            assertTrue(text, text.contains("  TextView: End the session with the virtual device?"));
            assertTrue(text, text.contains("device: main closed"));
            assertEquals(ChooseAccountActivity.class, run.driver.front().getClass());
        }
    }
}
