package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screen;

/**
 * steps/halo-certificate-warning.steps: the server issues a certificate for five days, within the
 * account's alert days, so the home's card of the account shows the alert; clicking it opens the
 * card's re-key form.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloCertificateWarningTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theCardWarnsOfTheCertificatesExpiryAndOpensItsReKeyForm() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456", "--set", "certificate-days=5");
        run.play("steps/halo-certificate-warning.steps");

        String screen = run.driver.screen();
        List<String> texts = Screen.texts(run.driver.front());
        assertTrue(screen, texts.contains("Certificate expiry alert"));
        assertTrue(screen, texts.contains("One time password"));
    }
}
