package mobi.lannevel.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandIns;

/**
 * steps/applaunch-link.steps, from the program's start: after a first session of the
 * account added against the management server's stand-in, the app-launch link reaches the account
 * chooser through the manifest's VIEW filter, which starts a new session of the account it names
 * and launches its app on the device; leaving that app ends the session on the app-launch screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchLinkTest {

    @Test
    public void afterASessionTheLinkStartsANewSessionLaunchesTheAppAndLeavingItEndsOnAppLaunch() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.start(printed, "--user", "alice:secret", "--otp", "alice:123456",
                "--set", "virtual-device-type=PublishedApp",
                "--set", "apps=com.example.calendar/.Month,com.example.mail/.Inbox,com.example.notes/.Notes")) {
            run.play("steps/applaunch-link.steps");
            String linked = printed.substring(printed.indexOf("> menu Disconnect\n"));

            assertTrue(linked, linked.contains("device: main linked: token of CN=alice"));
            assertTrue(linked, linked.contains("device: cloud informant launch activity com.example.mail/.Inbox: Mail opened\n"));
            assertTrue(linked, linked.contains("; Mail closed; the home screen shows\n"));
            assertEquals(AppLaunchActivity.class, run.driver.front().getClass());
            assertTrue(run.driver.screen(), run.driver.screen().contains("The app was closed and its session has ended."));
        }
    }
}
