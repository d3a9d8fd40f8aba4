package mobi.lannevel.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.DeviceRun;

/**
 * Job 6 (steps/applaunch-link.steps): the app-launch link reaches the account chooser through the
 * manifest's VIEW filter, which connects the account it names and launches its app on the device;
 * leaving that app ends the session on the app-launch screen (the account's policy disconnects).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchLinkTest {

    @Test
    public void theLinkConnectsTheAccountLaunchesTheAppAndLeavingItEndsOnAppLaunch() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", "{}")) {
            String printed = run.play("steps/applaunch-link.steps");

            assertTrue(printed, printed.contains("device: cloud informant launch activity com.example.mail/.Inbox: Mail opened\n"));
            assertTrue(printed, printed.contains("; Mail closed; the home screen shows\n"));
            assertEquals(AppLaunchActivity.class, run.driver.front().getClass());
            assertTrue(run.driver.screen(), run.driver.screen().contains("The app was closed and its session has ended."));
        }
    }
}
