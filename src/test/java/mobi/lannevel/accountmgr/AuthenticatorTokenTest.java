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
    /** Client policies that show the server and port and offer the disconnect delays 0, 1, 5 and keep open. */
    private static final String POLICIES = "{\"system\":{\"display-server-port\":{\"value\":true}},"
            + "\"settings\":{\"disconnect-policy\":{\"value\":\"1\",\"allowed-values\":[\"0\",\"1\",\"5\",\"-1\"]}}}";


    @Test
    public void withoutATokenTheAuthenticatorAsksForTheLogin() throws Exception {
        Driver driver = new Driver(new PrintStream(OutputStream.nullOutputStream()));
        Accounts.add(driver.application(), "alice", null, POLICIES);
        Accounts.add(driver.application(), "bob", null, POLICIES);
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
        assertEquals("127.0.0.1", driver.front().getIntent().getStringExtra("host"));
        assertEquals(9443, driver.front().getIntent().getIntExtra("port", 0));
    }
}
