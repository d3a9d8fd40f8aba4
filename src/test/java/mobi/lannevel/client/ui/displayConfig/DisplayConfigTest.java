package mobi.lannevel.client.ui.displayConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mobi.lannevel.client.ui.SpiceCanvasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.DeviceRun;

/**
 * steps/display-config.steps: the device's display configuration screen comes up at the
 * program's request; DisplayConfigurationEndpoint starts DisplayConfigActivity with the device's
 * configurations, and the one chosen goes back to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayConfigTest {

    @Test
    public void theChosenConfigurationGoesToTheDevice() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", "{\"settings\":{\"client-launcher-enable\":{\"value\":false}}}")) {
            String printed = run.play("steps/display-config.steps");

            assertTrue(printed, printed.contains("> click Display\nStarted: " + DisplayConfigActivity.class.getName()
                    + "\nScreen: DisplayConfigActivity\nText: Choose how the virtual device fills your screen.\n"));
            assertTrue(printed, printed.contains("Text*: Best quality 480 × 720, 240 dpi\n"));
            assertTrue(printed, printed.contains("device: cloud informant display configuration chosen: 480x720 at 240 dpi"));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
        }
    }
}
