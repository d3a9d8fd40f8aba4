package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screen;

/** A wrong one-time password in the Halo deep link: the server refuses, no account is added. */
@RunWith(RobolectricTestRunner.class)
public class HaloWrongOtpTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aWrongOneTimePasswordEndsOnTheError() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.driver.play("open app://provisioning.example/usingotp?server=localhost&port=" + run.server.port() + "&otp=000000&userName=alice");
        run.driver.play("type Account name = Work");
        run.driver.play("click NEXT");
        run.driver.play("wait 5");

        String screen = run.driver.screen();
        assertTrue(screen, Screen.texts(run.driver.front()).contains("Something went wrong"));
        assertFalse(screen, Screen.texts(run.driver.front()).contains("Accounts"));
    }
}
