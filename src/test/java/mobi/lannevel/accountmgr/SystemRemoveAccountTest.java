package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertArrayEquals;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.DCClientApplication;
import testing.Accounts;
import testing.Driver;

/** Settings > Accounts > Remove account: steps/system-remove-account.steps. */
@RunWith(RobolectricTestRunner.class)
public class SystemRemoveAccountTest {
    /** Client policies that show the server and port and offer the disconnect delays 0, 1, 5 and keep open. */
    private static final String POLICIES = "{\"system\":{\"display-server-port\":{\"value\":true}},"
            + "\"settings\":{\"disconnect-policy\":{\"value\":\"1\",\"allowed-values\":[\"0\",\"1\",\"5\",\"-1\"]}}}";


    @Test
    public void theAuthenticatorLetsTheAccountGo() throws Exception {
        Driver driver = new Driver(new PrintStream(OutputStream.nullOutputStream()));
        Accounts.add(driver.application(), "alice", null, POLICIES);
        Accounts.add(driver.application(), "bob", null, POLICIES);
        driver.start();
        driver.play(Path.of("steps/system-remove-account.steps"));

        assertArrayEquals(new Account[] {new Account("bob", DCClientApplication.getAccountType())},
                AccountManager.get(driver.application()).getAccountsByType(DCClientApplication.getAccountType()));
    }
}
