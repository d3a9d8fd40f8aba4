package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.landing.ComposeLandingActivity;
import testing.Screen;

/**
 * steps/halo-deep-link.steps: the provisioning link (server, port, user, one-time password) opens
 * ComposeLandingActivity; HaloApp's deep-link screen asks for the account's name, the account is
 * created against the management server's stand-in, and the home lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloDeepLinkTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theLinkAddsTheAccountAndTheHomeListsIt() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.play("steps/halo-deep-link.steps");

        String screen = run.driver.screen();
        List<String> texts = Screen.texts(run.driver.front());
        assertTrue(screen, run.driver.front() instanceof ComposeLandingActivity);
        assertTrue(screen, texts.contains("Accounts"));
        assertTrue(screen, texts.stream().anyMatch(text -> text.contains("Work localhost")));
        assertTrue(screen, texts.contains("alice"));
        assertEquals(1, run.server.log().stream().filter(line -> line.contains("signcert -> 200")).count());
    }
}
