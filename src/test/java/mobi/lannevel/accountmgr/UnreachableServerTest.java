package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Error path (steps/unreachable-server.steps): nothing answers at the server's address; the program offers to retry with another host and port (ProvisionConnectFailedFragment). */
@RunWith(RobolectricTestRunner.class)
public class UnreachableServerTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void anUnreachableServerOffersARetry() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.server.stop();
        run.play("steps/unreachable-server.steps");

        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("Connection refused") && screen.contains("Retry"));
        assertTrue(run.accounts().isEmpty());
    }
}
