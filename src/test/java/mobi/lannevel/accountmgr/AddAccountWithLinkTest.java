package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * steps/add-account-link.steps: a provisioning link opens the account name step; the
 * server makes the key pair and sends it as a PKCS#12, which the program keeps in the Android
 * Keystore; the account ends in AccountManager.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountWithLinkTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theLinkAddsTheAccountWithTheServersKey() throws Exception {
        run = Onboarding.start("--user", "carol", "--otp", "carol:333333");
        run.play("steps/add-account-link.steps");

        assertEquals(List.of("Link"), run.accounts());
        assertTrue(run.issuedBy(run.certificate("Link"), "carol"));
    }
}
