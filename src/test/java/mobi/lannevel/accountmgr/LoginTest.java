package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.SpiceCanvasActivity;
import testing.Accounts;
import testing.StandIns;

/**
 * steps/login.steps: the only account has no session token. The start opens it directly
 * (its start request goes to the management server), the authenticator finds no token and shows
 * the login screen with the account's user name; the server asks for the password, and with it the
 * account signs in and connects to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String POLICY = "{\"settings\":{\"client-launcher-enable\":{\"value\":false}}}";

    @Test
    public void withoutATokenTheAccountLogsInAgainAndConnects() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed, "--user", "alice:secret", "--set", "policies=steps/policies-canvas.json")) {
            Accounts.addIssued(run.driver.application(), "Work", "alice", run.server, POLICY);
            run.driver.start();
            run.play("steps/login.steps");
            String text = printed.toString();
            assertTrue(text, text.contains("> wait 3\nScreen: LoginActivity\nTextView: Client\nTextView*: Help\nEditText*: alice\nEditText*: [Password]"));
            assertTrue(run.server.log().toString(), run.server.log().contains("POST /api/v3/clientvdops/startrequest -> 200"));
            assertTrue(run.server.log().toString(), run.server.log().contains("POST /api/v3/authenticate/auth -> 200"));
            assertTrue(text, text.contains("device: main linked: token of CN=alice"));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
        }
    }
}
