package mobi.lannevel.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Accounts;
import testing.Driver;

/** The network usage log of the debug settings: steps/network-usage.steps. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUsageLogTest {

    @Test
    public void theDebugAccountsSettingsOpenTheNetworkUsageLog() throws Exception {
        Driver driver = new Driver(new PrintStream(OutputStream.nullOutputStream()));
        Accounts.add("debug_prefs", "localhost", 9, Accounts.POLICIES);
        driver.start();
        driver.front().startActivity(new Intent(driver.front(), AccountPreferencesActivity.class)
                .putExtra("settings_account_arg", "debug_prefs"));
        driver.settle();
        driver.play(Path.of("steps/network-usage.steps"));

        assertEquals("mobi.lannevel.client.ui.NetworkUsageLogActivity", driver.front().getClass().getName());
        // No session has run yet, so there is no log.
        assertTrue(driver.screen(), driver.screen().contains("No network usage has been logged yet."));
    }
}
