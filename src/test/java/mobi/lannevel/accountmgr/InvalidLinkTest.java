package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Error path (steps/invalid-link.steps): a provisioning link without its one-time password provisions nothing; the set-up's start page shows. */
@RunWith(RobolectricTestRunner.class)
public class InvalidLinkTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aLinkWithoutItsOneTimePasswordShowsTheStartPage() throws Exception {
        run = Onboarding.start("--user", "carol", "--otp", "carol:333333");
        run.play("steps/invalid-link.steps");

        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("Scan QR code"));
        assertTrue(run.accounts().isEmpty());
    }
}
