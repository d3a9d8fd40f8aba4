package mobi.lannevel.client.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.launcher.ShortcutHelper;

import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Driver;

/**
 * A home-screen shortcut whose account is no longer on the phone: tapping it opens the account
 * chooser with the shortcut's data, which ends on the stale-shortcut message.
 */
@RunWith(RobolectricTestRunner.class)
public class StaleShortcutTest {

    @Test
    public void theShortcutOfAnAccountThatIsGoneShowsTheStaleShortcutMessage() {
        Driver driver = new Driver(System.out);
        driver.start();
        ShortcutHelper.installShortcut("gone", "com.example.mail/.Inbox", "Mail",
                Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        driver.play("shortcut Mail");

        assertEquals(ChooseAccountActivity.class, driver.front().getClass());
        assertTrue(driver.screen(), driver.screen().contains(
                "Dialog:\n  TextView: Account error\n  TextView: The account for this shortcut could not be found.\n"));
    }
}
