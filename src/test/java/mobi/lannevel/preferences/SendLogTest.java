package mobi.lannevel.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Accounts;
import testing.Driver;

/** Sending the log from an account's settings: steps/send-log.steps. */
@RunWith(RobolectricTestRunner.class)
public class SendLogTest {
    /** Client policies that show the server and port and offer the disconnect delays 0, 1, 5 and keep open. */
    private static final String POLICIES = "{\"system\":{\"display-server-port\":{\"value\":true}},"
            + "\"settings\":{\"disconnect-policy\":{\"value\":\"1\",\"allowed-values\":[\"0\",\"1\",\"5\",\"-1\"]}}}";


    @Test
    public void theShareSheetGetsTheLogFileThroughTheFileProvider() throws Exception {
        Driver driver = new Driver(new PrintStream(OutputStream.nullOutputStream()));
        Accounts.add(driver.application(), "alice", null, POLICIES);
        Accounts.add(driver.application(), "bob", null, POLICIES);
        driver.start();
        driver.play(Path.of("steps/send-log.steps"));

        Intent chooser = driver.outsideIntents().get(driver.outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri log = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://mobi.lannevel.client.fileprovider/logs/log.txt", log.toString());
        // What the mail app reads: the device's log of this run, which tells of the settings screen.
        try (InputStream in = driver.application().getContentResolver().openInputStream(log)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains(AccountPreferencesActivity.class.getName()));
        }
    }
}
