package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Error path (steps/wrong-password.steps): the server refuses a wrong password; the program ends on its failure page with the server's message and adds no account. */
@RunWith(RobolectricTestRunner.class)
public class WrongPasswordTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theServersRefusalEndsOnTheFailurePage() throws Exception {
        run = Onboarding.start("--user", "alice:secret", "--otp", "alice:123456");
        run.play("steps/wrong-password.steps");

        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("HTTP 401") && screen.contains("Wrong user name or password"));
        assertTrue(run.accounts().isEmpty());
    }
}
