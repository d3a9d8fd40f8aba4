package mobi.lannevel.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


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
    /** Client policies that show the server and port and offer the disconnect delays 0, 1, 5 and keep open. */
    private static final String POLICIES = "{\"system\":{\"display-server-port\":{\"value\":true}},"
            + "\"settings\":{\"disconnect-policy\":{\"value\":\"1\",\"allowed-values\":[\"0\",\"1\",\"5\",\"-1\"]}}}";


    @Test
    public void theDebugAccountsSettingsOpenTheNetworkUsageLog() throws Exception {
        Driver driver = new Driver(new PrintStream(OutputStream.nullOutputStream()));
        Accounts.add(driver.application(), "debug_prefs", null, POLICIES);
        Accounts.add(driver.application(), "bob", null, POLICIES);
        driver.start();
        driver.play(Path.of("steps/network-usage.steps"));

        assertEquals("mobi.lannevel.client.ui.NetworkUsageLogActivity", driver.front().getClass().getName());
        // No session has run yet, so there is no log.
        assertTrue(driver.screen(), driver.screen().contains("No network usage has been logged yet."));
    }
}
