package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.SpiceCanvasActivity;
import testing.StandIns;

/**
 * steps/add-account-qr.steps: the QR tab asks for the camera, the camera sees a
 * provisioning QR code (testing.verbs.Scan), the scanner decodes it with ZXing and the account is
 * provisioned with the key the server made; its sign-in brings the policies, so it connects to the
 * device with that key.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountWithQrCodeTest {
    @Test
    public void aScannedCodeAddsTheAccountAndItConnects() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.start(printed, "--user", "dave", "--otp", "dave:444444",
                "--set", "policies=steps/policies-canvas.json")) {
            run.play("steps/add-account-qr.steps");
            String text = printed.toString();
            assertEquals("Phone", android.accounts.AccountManager.get(run.driver.application()).getAccounts()[0].name);
            assertTrue(text, text.contains("device: main linked: token of CN=dave for device vd-dave, client certificate CN=dave"));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
        }
    }
}
