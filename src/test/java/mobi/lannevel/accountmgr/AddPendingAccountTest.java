package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.DCClientApplication;

/**
 * Job 2 (steps/add-account-pending.steps): the server keeps the certificate request pending, the
 * program creates the pending account; after the approval the account card's status button
 * reopens the set-up on the pending account's last step: a wrong one-time password, Cancel, then
 * the status button again, whose one-time password claims the certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPendingAccountTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void anApprovedPendingAccountIsFinishedWithItsOneTimePassword() throws Exception {
        run = Onboarding.start("--user", "bob", "--otp", "bob:222222", "--pending", "bob");
        run.play("steps/add-account-pending.steps");

        assertEquals(List.of("Lab"), run.accounts());
        assertFalse(DCClientApplication.getAccountPreferences("Lab").getBoolean("accountPending", true));
        assertTrue(run.issuedBy(run.certificate("Lab"), "bob"));
        assertTrue(run.server.log().contains("POST /api/v3/authenticate/claimcert -> 401"));
        assertTrue(run.server.log().contains("POST /api/v3/authenticate/claimcert -> 200"));
    }
}
