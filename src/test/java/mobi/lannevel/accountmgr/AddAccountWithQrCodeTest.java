package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 (steps/add-account-qr.steps): the QR tab asks for the camera, the camera sees a
 * provisioning QR code (testing.verbs.Scan), the scanner decodes it with ZXing and the account is
 * provisioned; it ends in AccountManager with the key the server made.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountWithQrCodeTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aScannedCodeAddsTheAccount() throws Exception {
        run = Onboarding.start("--user", "dave", "--otp", "dave:444444");
        run.play("steps/add-account-qr.steps");

        assertEquals(List.of("Phone"), run.accounts());
        assertTrue(run.issuedBy(run.certificate("Phone"), "dave"));
    }
}
