package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screen;

/** The error paths of the Halo deep-link account creation. */
@RunWith(RobolectricTestRunner.class)
public class HaloLinkErrorsTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    /** A link without its one-time password is refused before anything is sent. */
    @Test
    public void aLinkWithoutItsOneTimePasswordIsRefused() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.driver.play("open app://provisioning.example/usingotp?server=localhost&port=" + run.server.port() + "&userName=alice");

        String screen = run.driver.screen();
        assertTrue(screen, Screen.texts(run.driver.front()).contains("This link is not valid for adding an account."));
        assertTrue(run.server.log().toString(), run.server.log().isEmpty());
    }
}
