package mobi.lannevel.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
    /** Client policies that show the server and port and offer the disconnect delays 0, 1, 5 and keep open. */
    private static final String POLICIES = "{\"system\":{\"display-server-port\":{\"value\":true}},"
            + "\"settings\":{\"disconnect-policy\":{\"value\":\"1\",\"allowed-values\":[\"0\",\"1\",\"5\",\"-1\"]}}}";


    @Test
    public void eachCheckShowsItsDialogAndValidChangesAreKept() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(printed, true));
        Accounts.add(driver.application(), "alice", null, POLICIES);
        Accounts.add(driver.application(), "bob", null, POLICIES);
        driver.start();
        driver.play(Path.of("steps/account-settings.steps"));

        String run = printed.toString();
        for (String dialog : new String[] {"Empty name", "Name in use", "Invalid server", "Invalid port"}) {
            assertTrue(dialog, run.contains("Dialog:\n  TextView: " + dialog + "\n"));
        }
        // Port 70000 is refused as 0 is.
        assertTrue(run, run.substring(run.indexOf("> enter 70000")).contains("Dialog:\n  TextView: Invalid port\n"));
        SharedPreferences settings = DCClientApplication.getAccountPreferences("alice");
        assertEquals("Alice at work", settings.getString("display_name_key", null));
        assertEquals("127.0.0.1", settings.getString("serverhost", null));
        assertEquals("8443", settings.getString("port", null));
        assertEquals("5", settings.getString("disconnect-policy", null));
    }
}
