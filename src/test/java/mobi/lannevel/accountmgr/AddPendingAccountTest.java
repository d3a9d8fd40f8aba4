package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.ui.SpiceCanvasActivity;
import testing.StandIns;

/**
 * steps/add-account-pending.steps: the server keeps the certificate request pending, the
 * program creates the pending account; after the approval the account card's status button
 * reopens the set-up on the pending account's last step: a wrong one-time password, Cancel, then
 * the status button again, whose one-time password claims the certificate; the finished account's
 * sign-in brings the policies, so it connects to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPendingAccountTest {
    @Test
    public void anApprovedPendingAccountIsFinishedWithItsOneTimePasswordAndConnects() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.start(printed, "--user", "bob", "--otp", "bob:222222", "--pending", "bob",
                "--set", "policies=steps/policies-canvas.json")) {
            run.play("steps/add-account-pending.steps");

            assertFalse(DCClientApplication.getAccountPreferences("Lab").getBoolean("accountPending", true));
            assertTrue(run.server.log().contains("POST /api/v3/authenticate/claimcert -> 401"));
            assertTrue(run.server.log().contains("POST /api/v3/authenticate/claimcert -> 200"));
            String text = printed.toString();
            assertTrue(text, text.contains("device: main linked: token of CN=bob for device vd-bob"));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
        }
    }
}
