package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.DCClientApplication;
import testing.Accounts;
import testing.Driver;

/**
 * AccountManager.getAuthToken answered by the app's authenticator: an unknown token type is an
 * error; with no token at hand it answers with the login screen for the account's server.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorTokenTest {

    @Test
    public void withoutATokenTheAuthenticatorAsksForTheLogin() throws Exception {
        Driver driver = new Driver(new PrintStream(OutputStream.nullOutputStream()));
        Accounts.add("alice", "localhost", 9, Accounts.POLICIES);
        Accounts.add("bob", "localhost", 9, Accounts.POLICIES);
        driver.start();
        AccountManager accounts = AccountManager.get(driver.application());
        Account alice = new Account("alice", DCClientApplication.getAccountType());

        Bundle unknown = accounts.getAuthToken(alice, "Door", null, driver.front(), null, null).getResult(5, TimeUnit.SECONDS);
        assertEquals("invalid authTokenType", unknown.getString(AccountManager.KEY_ERROR_MESSAGE));
        assertNull(unknown.getString(AccountManager.KEY_AUTHTOKEN));

        accounts.getAuthToken(alice, "VM", null, driver.front(), null, null);
        driver.settle();
        assertEquals(LoginActivity.class, driver.front().getClass());
        assertEquals("alice", driver.front().getIntent().getStringExtra("ACCOUNT_NAME"));
        assertEquals("localhost", driver.front().getIntent().getStringExtra("host"));
        assertEquals(9, driver.front().getIntent().getIntExtra("port", 0));
    }
}
