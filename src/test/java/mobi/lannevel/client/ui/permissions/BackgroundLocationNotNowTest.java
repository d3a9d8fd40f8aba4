package mobi.lannevel.client.ui.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import account.AceAccountManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.Accounts;
import testing.Driver;

/** "Not now" on background location's explanation: steps/background-location-not-now.steps. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLocationNotNowTest {

    @Test
    public void notNowOptsTheAccountOutAndTheConnectionGoesOn() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(printed, true));
        Accounts.add(driver.application(), "alice", Accounts.token("alice", "127.0.0.1", 9, 3600),
                "{\"settings\":{\"client-launcher-enable\":{\"value\":false}},"
                        + "\"system\":{\"background-location-allowed\":{\"value\":true}}}");
        Accounts.add(driver.application(), "bob", null, "{}");
        Shadows.shadowOf(driver.application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        driver.start();
        driver.play(Path.of("steps/background-location-not-now.steps"));

        String run = printed.toString();
        assertTrue(run, run.contains("> allow\nStarted: mobi.lannevel.client.ui.BackgroundLocationActivity\n"));
        assertTrue(AceAccountManager.getInstance().isBackgroundLocationOptedOut());
        assertEquals(PackageManager.PERMISSION_DENIED,
                driver.application().checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        // The explanation closes and the connection goes on.
        assertTrue(run, run.contains("> click Not now\nStarted: mobi.lannevel.accountmgr.LoginActivity\n"));
    }
}
