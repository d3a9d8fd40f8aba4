package mobi.lannevel.client.the_informant.endpoints.user_experience;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.DeviceRun;

/**
 * The user experience (steps/experience.steps): the display configuration screen's
 * navigation bar asks the device for its recent apps, whose screen the session screen then shows,
 * and Home stops the experience in front, so that the device's home screen shows again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserExperienceTest {
    @Test
    public void theNavigationBarReachesTheDevice() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", "{\"settings\":{\"client-launcher-enable\":{\"value\":false}}}")) {
            String printed = run.play("steps/experience.steps");
            String canvas = "Started: mobi.lannevel.client.ui.SpiceCanvasActivity\nScreen: SpiceCanvasActivity\n"
                    + "HypOpenglView: 320x470, showing a 320x480 picture, centre ";
            assertTrue(printed, printed.contains("device: cloud informant launch recents: its recent apps show"));
            assertTrue(printed, printed.contains("> click Recent apps\n" + canvas + "#495a64"));
            assertTrue(printed, printed.contains("device: cloud informant stop: its home screen shows"));
            assertTrue(printed, printed.contains("> click Home\n" + canvas + "#e7393b"));
        }
    }
}
