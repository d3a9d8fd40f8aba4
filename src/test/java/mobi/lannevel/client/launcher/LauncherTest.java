package mobi.lannevel.client.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.AceAccountManager;

import app.model.AppInfo;

import mobi.lannevel.client.ui.SpiceCanvasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.DeviceRun;

/**
 * steps/launcher.steps: an account whose policy chooses the local launcher signs in; the
 * launcher shows the device's apps with the icons the device sent, the search field filters them
 * and lists AppSuggestionsProvider's suggestions under it, the suggestion picked searches for its
 * app, and clicking that app launches it on the device, whose screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    static final String LAUNCHER = "{\"settings\":{\"client-launcher-enable\":{\"value\":true}}}";

    @Test
    public void theGridShowsTheDevicesAppsAndAClickLaunchesOneThere() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", LAUNCHER)) {
            String printed = run.play("steps/launcher.steps");

            assertTrue(printed, printed.contains("Screen: FullVMLauncherActivity\nEditText*: [Search apps]\n"
                    + "TextView*: Calendar\nTextView*: Camera\nTextView*: Mail\nTextView*: Notes\nTextView*: Reports\nTextView*: Video\n"));
            assertTrue(printed, printed.contains("> type Search apps = cal\nScreen: FullVMLauncherActivity\n"
                    + "EditText*: cal\nAppCompatImageView*: [Clear query]\nTextView*: Calendar\nTextView*: Session\n"
                    + "TextView: Client\nPopup:\n  TextView*: Calendar\n"));
            // The suggestion picked searches for its label through the manifest's searchable.
            assertTrue(printed, printed.contains("> click Calendar\nStarted: mobi.lannevel.client.launcher.AppSearchActivity\n"
                    + "Started: mobi.lannevel.client.launcher.FullVMLauncherActivity\nScreen: FullVMLauncherActivity\n"
                    + "EditText*: Calendar\nAppCompatImageView*: [Clear query]\nTextView*: Calendar\nTextView*: Session\nTextView: Client\n"));
            assertTrue(printed, printed.contains("device: cloud informant launch activity com.example.calendar/.Month: Calendar opened\n"));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
            AppInfo mail = AceAccountManager.getInstance().getRemoteAppsProvider().getAppsForAccount("Mail")[0];
            assertEquals(0xff1e88e5, mail.getIcon().getPixel(24, 24));
        }
    }
}
