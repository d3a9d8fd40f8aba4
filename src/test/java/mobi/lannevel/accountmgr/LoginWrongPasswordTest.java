package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Accounts;
import testing.StandIns;

/**
 * A wrong password at the login (steps/login-wrong-password.steps): the server refuses it and the
 * login screen ends on the refusal (HTTP 401); no session starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginWrongPasswordTest {
    @Test
    public void aWrongPasswordEndsOnTheRefusal() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed, "--user", "alice:secret", "--set", "policies=steps/policies-canvas.json")) {
            Accounts.addIssued(run.driver.application(), "Work", "alice", run.server, LoginTest.POLICY);
            run.driver.start();
            run.play("steps/login-wrong-password.steps");
            String text = printed.toString();
            assertTrue(text, run.driver.screen().startsWith("Screen: LoginActivity\nTextView: Client\nTextView*: Help\nTextView: HTTP 401\n"));
            assertFalse(text, text.contains("device: main linked"));
        }
    }
}
