package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.landing.ComposeLandingActivity;
import testing.StandIns;

/**
 * steps/halo-connect.steps: the Halo home's card opens the account's connection screen
 * (VMLoadingScreen with its ConnectionViewModel): the account's card and the step under way; the
 * prestart goes to the management server and the account's connection to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloConnectTest {
    @Test
    public void theCardConnectsTheAccount() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.start(printed, "--user", "alice", "--otp", "alice:123456")) {
            run.play("steps/halo-connect.steps");

            String screen = run.driver.screen();
            assertTrue(screen, run.driver.front() instanceof ComposeLandingActivity);
            assertTrue(screen, screen.contains("Text*: W Work localhost\nText: alice\nText: Connecting to virtual workspace"));
            assertTrue(run.server.log().toString(), run.server.log().contains("POST /api/v3/clientvdops/startrequest -> 200"));
            assertTrue(printed.toString(), printed.toString().contains("device: main linked: token of CN=alice for device vd-alice"));
        }
    }
}
