package mobi.lannevel.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.io.PrintStream;
import java.io.OutputStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.DCClientApplication;
import testing.Accounts;
import testing.Driver;

/** Deleting an account from its settings: steps/delete-account.steps. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    /** Client policies that show the server and port and offer the disconnect delays 0, 1, 5 and keep open. */
    private static final String POLICIES = "{\"system\":{\"display-server-port\":{\"value\":true}},"
            + "\"settings\":{\"disconnect-policy\":{\"value\":\"1\",\"allowed-values\":[\"0\",\"1\",\"5\",\"-1\"]}}}";


    @Test
    public void theAccountLeavesAccountManagerAndItsSettingsAreGone() throws Exception {
        Driver driver = new Driver(new PrintStream(OutputStream.nullOutputStream()));
        Accounts.add(driver.application(), "alice", null, POLICIES);
        Accounts.add(driver.application(), "bob", null, POLICIES);
        driver.start();
        driver.play(Path.of("steps/delete-account.steps"));

        assertArrayEquals(new Account[] {new Account("bob", DCClientApplication.getAccountType())},
                AccountManager.get(driver.application()).getAccountsByType(DCClientApplication.getAccountType()));
        assertFalse(DCClientApplication.getAccountPreferences("alice").contains("serverhost"));
        assertEquals("mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity", driver.front().getClass().getName());
        assertFalse(driver.screen(), driver.screen().contains("alice"));
    }
}
