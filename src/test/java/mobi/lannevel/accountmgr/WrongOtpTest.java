package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Error path (steps/wrong-otp.steps): the server refuses a wrong one-time password; the program ends on its failure page with the server's message and adds no account. */
@RunWith(RobolectricTestRunner.class)
public class WrongOtpTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theServersRefusalEndsOnTheFailurePage() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.play("steps/wrong-otp.steps");

        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("HTTP 401") && screen.contains("The one-time password is not valid"));
        assertTrue(run.accounts().isEmpty());
        // Cancel, and the landing screen's Add account starts the set-up again.
        run.driver.play("click Cancel");
        run.driver.play("click Add account");
        assertEquals("OnboardingActivity", run.driver.front().getClass().getSimpleName());
    }
}
