package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * steps/halo-about.steps: the Halo home's info button opens the About sheet with the client's
 * name, its version and build, and the copyright line of the current year.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloAboutTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theInfoButtonOpensAbout() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.play("steps/halo-about.steps");

        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("Dialog:"));
        assertTrue(screen, screen.contains("Teltedor Halo"));
        // The manifest's version, as the classic About shows it.
        assertTrue(screen, screen.contains("Text: Version 1.0\n  Text: Build 1\n"));
        assertTrue(screen, screen.contains(String.valueOf(java.time.Year.now().getValue())));
    }
}
