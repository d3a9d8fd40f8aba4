package mobi.lannevel.client.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mobi.lannevel.client.ui.SpiceCanvasActivity;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.StandIns;

/**
 * steps/home-shortcut.steps, from the program's start: an account of published apps added
 * against the management server's stand-in; the seamless launcher's "Add to home screen" pins the
 * selected app through ShortcutHelper; after Disconnect, tapping the pinned shortcut opens the
 * account chooser with the shortcut's data, which starts a new session and launches that app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShortcutTest {

    @Test
    public void afterASessionThePinnedShortcutStartsANewSessionAndLaunchesItsApp() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.start(printed, "--user", "alice:secret", "--otp", "alice:123456",
                "--set", "virtual-device-type=PublishedApp",
                "--set", "apps=com.example.calendar/.Month,com.example.mail/.Inbox,com.example.notes/.Notes")) {
            run.play("steps/home-shortcut.steps");
            String text = printed.toString();

            assertTrue(text, text.contains("Toast: Installed 1 icon in the Home Screen\n"));
            String after = text.substring(text.indexOf("> menu Disconnect\n"));
            assertTrue(after, after.contains("> shortcut Calendar\nStarted: " + ChooseAccountActivity.class.getName() + "\n"));
            assertTrue(after, after.contains("device: main linked: token of CN=alice"));
            assertTrue(after, after.contains("device: cloud informant launch activity com.example.calendar/.Month: Calendar opened\n"));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
        }
    }
}
