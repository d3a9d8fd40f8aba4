package mobi.lannevel.help;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import testing.Driver;
import testing.Screen;

/**
 * Help, reached as a user reaches it: the program starts on the landing screen, "Add account"
 * asks AccountManager for a new account, the app's authenticator answers with the set-up screen,
 * and the Help menu there opens the help page of the page shown; Back returns from a linked page.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void helpMenuOfTheSetUpStartPageShowsItsHelpPage() {
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        Driver driver = new Driver(System.out);
        driver.start();
        driver.play("click Add account");
        driver.play("menu Help");
        assertEquals(driver.screen(), HelpActivity.class, driver.front().getClass());
        assertEquals(driver.screen(), "Set up with a code", Screen.texts(driver.front()).get(0));

        // Back walks back through the pages opened from links before it leaves the help.
        driver.play("click All help");
        driver.play("back");
        assertEquals(driver.screen(), "Set up with a code", Screen.texts(driver.front()).get(0));
    }
}
