package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.DCClientApplication;
/**
 * steps/halo-engineering-mode.steps: in a debug-enabled app the Halo home's bottom bar offers
 * engineering mode; its sheet asks for a host and a port, and Connect with both blank shows both
 * fields' messages and leaves engineering mode off.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloEngineeringModeTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void connectWithABlankHostAndPortShowsBothMessages() throws Exception {
        DCClientApplication.appState.c(true);
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.play("steps/halo-engineering-mode.steps");

        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("Text: Engineering mode"));
        assertTrue(screen, screen.contains("Enter the host]"));
        assertTrue(screen, screen.contains("Enter the port]"));
        assertFalse(DCClientApplication.isEngMode());
    }
}
