package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screen;

/**
 * steps/halo-manual-setup.steps: from the Halo home's add button, the onboarding sheet's password
 * choice takes the server, the user, the one-time password and the account's name; the account is
 * created against the management server's stand-in (on port 443, the port the set-up gives every
 * account) and the home lists it beside the first.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloManualSetupTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theManualSetUpAddsTheAccountAndTheHomeListsIt() throws Exception {
        run = Onboarding.start("--port", "443", "--user", "alice", "--otp", "alice:123456",
                "--user", "bob@example.com", "--otp", "bob@example.com:12345678");
        run.play("steps/halo-manual-setup.steps");

        String screen = run.driver.screen();
        List<String> texts = Screen.texts(run.driver.front());
        assertTrue(screen, texts.stream().anyMatch(text -> text.contains("Work localhost")));
        assertTrue(screen, texts.stream().anyMatch(text -> text.contains("Laptop localhost")));
        assertTrue(screen, texts.contains("bob@example.com"));
        assertEquals(2, run.server.log().stream().filter(line -> line.contains("signcert -> 200")).count());
    }
}
