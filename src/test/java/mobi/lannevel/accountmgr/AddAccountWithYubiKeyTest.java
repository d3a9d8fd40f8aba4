package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * steps/add-account-yubikey.steps: the server asks for a YubiKey signature; the program
 * finds the plugged-in key through yubikit, opens its PIV application, has a wrong PIN refused as
 * yubikit reports it, then signs the server's challenge with the key in slot 9c; the server checks
 * the signature against the key's certificate and signs the account's certificate request.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountWithYubiKeyTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theKeysSignatureAddsTheAccount() throws Exception {
        run = Onboarding.start("--user", "hank", "--otp", "hank:888888", "--set", "yubikey-users=hank");
        run.play("steps/add-account-yubikey.steps");

        assertTrue(run.printed(), run.printed().contains("> yubikey 000000\nScreen: OnboardingActivity\n"
                + "TextView: Client\nTextView*: Help\nTextView: Authentication failed: Invalid PIN/PUK. Remaining attempts: 2"));
        assertEquals(List.of("Token"), run.accounts());
        assertTrue(run.issuedBy(run.certificate("Token"), "hank"));
    }
}
