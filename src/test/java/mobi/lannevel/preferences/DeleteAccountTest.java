package mobi.lannevel.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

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

    @Test
    public void theAccountLeavesAccountManagerAndItsSettingsAreGone() throws Exception {
        Driver driver = new Driver(new PrintStream(OutputStream.nullOutputStream()));
        Accounts.add("alice", "localhost", 9, Accounts.POLICIES);
        Accounts.add("bob", "localhost", 9, Accounts.POLICIES);
        driver.start();
        driver.front().startActivity(new Intent(driver.front(), AccountPreferencesActivity.class)
                .putExtra("settings_account_arg", "alice"));
        driver.settle();
        driver.play(Path.of("steps/delete-account.steps"));

        assertArrayEquals(new Account[] {new Account("bob", DCClientApplication.getAccountType())},
                AccountManager.get(driver.application()).getAccountsByType(DCClientApplication.getAccountType()));
        assertFalse(DCClientApplication.getAccountPreferences("alice").contains("serverhost"));
        assertEquals("mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity", driver.front().getClass().getName());
    }
}
