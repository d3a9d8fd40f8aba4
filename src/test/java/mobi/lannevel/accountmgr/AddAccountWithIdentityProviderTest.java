package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * steps/add-account-oidc.steps: the server asks the user to sign in at an identity
 * provider; the program opens the provider's page in the browser (AppAuth), the user signs in
 * there, the redirect brings the code back, the program exchanges it for the provider's tokens
 * and sends them with its certificate request, which the server signs once the provider confirmed
 * the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountWithIdentityProviderTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aSignInAtTheIdentityProviderAddsTheAccount() throws Exception {
        run = Onboarding.startWithIdentityProvider(
                new String[] {"--user", "grace:sesame", "--client", "client=vendor.oidc://client.vendor.example/callback"},
                "--user", "grace", "--otp", "grace:777777", "--set", "oidc-users=grace");
        run.play("steps/add-account-oidc.steps");

        assertEquals(List.of("Cloud"), run.accounts());
        assertTrue(run.issuedBy(run.certificate("Cloud"), "grace"));
        assertTrue(run.identity.log().toString(), run.identity.log().containsAll(List.of(
                "POST /authorize -> 302", "POST /token -> 200", "GET /userinfo -> 200")));
    }
}
