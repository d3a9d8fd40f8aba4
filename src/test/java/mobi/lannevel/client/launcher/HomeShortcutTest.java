package mobi.lannevel.client.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mobi.lannevel.client.ui.SpiceCanvasActivity;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.DeviceRun;

/**
 * Job 3 (steps/home-shortcut.steps): the seamless launcher's "Add to home screen" pins the
 * selected app through ShortcutHelper; tapping the pinned shortcut opens the account chooser with
 * the shortcut's data, which connects the account and launches that app on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShortcutTest {

    @Test
    public void thePinnedShortcutConnectsTheAccountAndLaunchesItsApp() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", "{}")) {
            PublishedAppsTest.publish("alice", "com.example.mail/.Inbox", "com.example.notes/.Notes");
            String printed = run.play("steps/home-shortcut.steps");

            assertTrue(printed, printed.contains("Toast: Installed 1 icon in the Home Screen\n"));
            String tapped = printed.substring(printed.indexOf("> shortcut Notes\n"));
            assertTrue(tapped, tapped.startsWith("> shortcut Notes\nStarted: " + ChooseAccountActivity.class.getName() + "\n"));
            assertTrue(tapped, tapped.contains("device: cloud informant launch activity com.example.notes/.Notes: Notes opened\n"));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
        }
    }
}
