package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.landing.ComposeLandingActivity;
import testing.Driver;
import testing.Screen;

/**
 * The Halo UI started with no link and no account (nothing in the program starts it without a
 * link; the test starts it by its intent, as HaloLandingTest does): after the landing's splash the
 * home shows the no-accounts view.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloNoAccountsTest {
    @Test
    public void withoutAccountsTheHomeShowsTheNoAccountsView() {
        Driver driver = new Driver(new PrintStream(new ByteArrayOutputStream(), true));
        driver.application().startActivity(new Intent(driver.application(), ComposeLandingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        driver.play("wait 3");

        List<String> texts = Screen.texts(driver.front());
        String screen = driver.screen();
        assertTrue(screen, driver.front() instanceof ComposeLandingActivity);
        assertTrue(screen, texts.contains("No accounts yet. Add an account to connect to your virtual device."));
        assertTrue(screen, texts.contains("ADD ACCOUNT"));
    }
}
