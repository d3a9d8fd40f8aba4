package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * steps/add-account-restrictions.steps: device management sets the app restrictions; the
 * program's start (ChooseAccountActivity) applies them through SilentProvisionActivity, with no
 * screen of its own, and the account ends in AccountManager and in the account home's list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountFromRestrictionsTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theStartProvisionsTheManagedAccount() throws Exception {
        run = Onboarding.start("--user", "erin", "--otp", "erin:555555");
        run.play("steps/add-account-restrictions.steps");

        assertEquals(List.of("Managed"), run.accounts());
        assertTrue(run.issuedBy(run.certificate("Managed"), "erin"));
        assertTrue(run.driver.screen(), run.driver.screen().contains("Managed"));
    }
}
