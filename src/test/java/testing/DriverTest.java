package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The README's steps file. */
@RunWith(RobolectricTestRunner.class)
public class DriverTest {

    @Test
    public void theHelpStepsEndOnTheCancelQuestionOfTheSetUp() throws Exception {
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(printed, true));
        driver.start();
        driver.play(Path.of("steps/help.steps"));

        assertTrue(printed.toString(), printed.toString().contains("> back\nScreen: OnboardingActivity"));
        assertEquals("mobi.lannevel.accountmgr.OnboardingActivity", driver.front().getClass().getName());
        assertTrue(driver.screen(), driver.screen().contains("Dialog:\n  TextView: Cancel account setup?"));
    }
}
