package mobi.lannevel.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.DCClientApplication;
import testing.Accounts;
import testing.Driver;

/** The account settings: steps/account-settings.steps. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @Test
    public void eachCheckShowsItsDialogAndValidChangesAreKept() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(printed, true));
        Accounts.add("alice", "localhost", 9, Accounts.POLICIES);
        Accounts.add("bob", "localhost", 9, Accounts.POLICIES);
        driver.start();
        // The settings icon of alice's card.
        driver.front().startActivity(new Intent(driver.front(), AccountPreferencesActivity.class)
                .putExtra("settings_account_arg", "alice"));
        driver.settle();
        driver.play(Path.of("steps/account-settings.steps"));

        String run = printed.toString();
        for (String dialog : new String[] {"Empty name", "Name in use", "Invalid server", "Invalid port"}) {
            assertTrue(dialog, run.contains("Dialog:\n  TextView: " + dialog + "\n"));
        }
        SharedPreferences settings = DCClientApplication.getAccountPreferences("alice");
        assertEquals("Alice at work", settings.getString("display_name_key", null));
        assertEquals("localhost", settings.getString("serverhost", null));
        assertEquals("8443", settings.getString("port", null));
        assertEquals("5", settings.getString("disconnect-policy", null));
    }
}
