package mobi.lannevel.client.ui.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Accounts;
import testing.Driver;

/** The session's permissions (PermissionsHandlingActivity): steps/permissions.steps. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {

    @Test
    public void openingAnAccountAsksForThePermissionsWithTheirRationale() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(printed, true));
        String policy = "{\"settings\":{\"client-launcher-enable\":{\"value\":false}}}";
        Accounts.add(driver.application(), "alice", Accounts.token("alice", "127.0.0.1", 9, 3600), policy);
        Accounts.add(driver.application(), "bob", null, policy);
        driver.start();
        driver.play(Path.of("steps/permissions.steps"));

        String run = printed.toString();
        assertTrue(run, run.contains("TextView: This app needs these permissions:Notifications, to show messages from your virtual device\n"));
        assertTrue(run, run.contains("PermissionDialog: allow android.permission.POST_NOTIFICATIONS, "));
        assertEquals(PackageManager.PERMISSION_GRANTED, driver.application().checkSelfPermission(Manifest.permission.CAMERA));
        // Once answered, the connection goes on.
        assertEquals("mobi.lannevel.accountmgr.LoginActivity", driver.front().getClass().getName());
    }
}
