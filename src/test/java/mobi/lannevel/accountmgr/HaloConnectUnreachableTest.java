package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandIns;

/**
 * steps/halo-connect.steps with the device gone: the session's failure reaches the connection
 * screen through the account events' bridge; the screen shows the reconnecting view and tries
 * again (a new sign-in with the management server, a new connection).
 */
@RunWith(RobolectricTestRunner.class)
public class HaloConnectUnreachableTest {
    @Test
    public void anUnreachableDeviceShowsTheReconnectingView() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.start(printed, "--user", "alice", "--otp", "alice:123456")) {
            run.device.close();
            run.play("steps/halo-connect.steps");

            String screen = run.driver.screen();
            assertTrue(screen, screen.contains("Text: Work\nText: Connection interrupted. Reconnecting..."));
            assertTrue(run.server.log().toString(), run.server.log().contains("POST /api/v3/authenticate/auth -> 200"));
            assertFalse(printed.toString(), printed.toString().contains("device: main linked"));
        }
    }
}
