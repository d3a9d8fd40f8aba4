package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.security.cert.X509Certificate;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * steps/renew-certificate.steps: the certificate of an account expires within the alert
 * days; the account card's status button opens the renewal (ReKeyCertActivity), whose one-time
 * password has the server sign a new certificate request (rekeycert), and the account keeps the
 * new certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewCertificateTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theStatusButtonRenewsAnExpiringCertificate() throws Exception {
        run = Onboarding.start("--user", "alice:secret", "--otp", "alice:123456", "--otp", "alice:654321",
                "--set", "certificate-days=5");
        run.play("steps/renew-certificate.steps");

        assertEquals(List.of("Work"), run.accounts());
        List<X509Certificate> issued = run.server.issuedTo("alice");
        assertEquals(2, issued.size());
        assertEquals(issued.get(1), run.certificate("Work"));
        assertTrue(run.server.log().contains("POST /api/v3/authenticate/rekeycert -> 200"));
    }
}
