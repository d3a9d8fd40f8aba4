package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.security.cert.X509Certificate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import credentials.ClientCertConfig;
import mobi.lannevel.client.DCClientApplication;

/**
 * steps/add-account-password.steps: from the program's start, the Password tab with user,
 * server and one-time password; the server asks for the password, sends its CSR template and signs
 * the program's request; the account ends in AccountManager with its client certificate, and the
 * account home, once the set-up finished, asks for the session's permissions and signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountWithPasswordTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void thePasswordTabAddsTheAccountWithItsCertificate() throws Exception {
        run = Onboarding.start("--user", "alice:secret", "--otp", "alice:123456");
        run.play("steps/add-account-password.steps");

        Account[] accounts = AccountManager.get(run.driver.application()).getAccounts();
        assertEquals(1, accounts.length);
        assertEquals("Work", accounts[0].name);
        // The account's client certificate: the key the program made, signed by the server's CA.
        String alias = DCClientApplication.getAppPreferences("Work").getString("clientCert", null);
        X509Certificate certificate = new ClientCertConfig(ClientCertConfig.KeyType.KEYSTORE, alias).getCertificate();
        assertNotNull(alias, certificate);
        assertEquals(run.server.ca().certificate().getSubjectX500Principal(), certificate.getIssuerX500Principal());
        assertTrue(certificate.getSubjectX500Principal().getName(), certificate.getSubjectX500Principal().getName().contains("CN=alice"));
        assertTrue(run.printed(), run.printed().contains("> allow\nStarted: mobi.lannevel.accountmgr.LoginActivity"));
    }
}
