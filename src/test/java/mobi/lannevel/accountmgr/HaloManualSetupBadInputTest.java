package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The manual set-up's checks: NEXT with the server left blank keeps the sheet on the server step,
 * the server's field saying "Required"; nothing more is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloManualSetupBadInputTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aBlankServerIsRefused() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.driver.play("open app://provisioning.example/usingotp?server=localhost&port=" + run.server.port() + "&otp=123456&userName=alice");
        run.driver.play("wait 2");
        run.driver.play("type Account name = Work");
        run.driver.play("click NEXT");
        run.driver.play("wait 5");
        int requests = run.server.log().size();
        run.driver.play("click #add_account_button");
        run.driver.play("click PASSWORD");
        run.driver.play("type User = bob@example.com");
        run.driver.play("click NEXT");
        run.driver.play("wait 1");

        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("Required"));
        assertTrue(screen, screen.contains("Text: Setup title"));
        assertFalse(screen, screen.contains("Password"));
        assertEquals(requests, run.server.log().size());
    }
}
