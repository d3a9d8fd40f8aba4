package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.accounts.AccountManager;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Driver;

/** Settings > Accounts > Add account: steps/system-add-account.steps. */
@RunWith(RobolectricTestRunner.class)
public class SystemAddAccountTest {

    @Test
    public void theAuthenticatorAnswersWithTheSetUpScreen() throws Exception {
        Driver driver = new Driver(new PrintStream(OutputStream.nullOutputStream()));
        driver.start();
        driver.play(Path.of("steps/system-add-account.steps"));

        assertEquals(OnboardingActivity.class, driver.front().getClass());
        // The set-up screen reports the new account to the system through this response.
        assertNotNull(driver.front().getIntent().getParcelableExtra(
                AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, android.accounts.AccountAuthenticatorResponse.class));
        assertEquals("mobi.lannevel.client.account", driver.front().getIntent().getStringExtra("ACCOUNT_TYPE"));
    }
}
