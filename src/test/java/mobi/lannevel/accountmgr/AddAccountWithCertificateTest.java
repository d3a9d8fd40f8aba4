package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Certificate tab (steps/add-account-certificate.steps): the user installs the certificate
 * the server issued, chooses it in the system's chooser (KeyChain), and the program signs in with
 * it and the password the server asks for; the account ends in AccountManager with that KeyChain
 * certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountWithCertificateTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theCertificateTabAddsTheAccountWithTheChosenCertificate() throws Exception {
        run = Onboarding.start("--user", "frank:secret");
        run.play("steps/add-account-certificate.steps");

        assertEquals(List.of("Office"), run.accounts());
        assertTrue(run.issuedBy(run.certificate("Office"), "frank"));
    }
}
