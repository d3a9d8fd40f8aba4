package mobi.lannevel.client.ui.chooseAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Driver;

/**
 * App-launch links that CommandController.handleDeepLink refuses, delivered through the manifest's
 * VIEW filter: a missing parameter and an unknown account both end on the account error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchLinkErrorsTest {

    @Test
    public void aLinkWithoutAllParametersOrWithAnUnknownAccountEndsOnTheAccountError() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(printed, true));
        driver.start();
        driver.play(Path.of("steps/applaunch-bad-link.steps"));

        String run = printed.toString();
        String refused = "Screen: ChooseAccountActivity\nTextView: Client\nOverflowMenuButton*: [More options]\nDialog:\n  TextView: Account error\n";
        assertTrue(run, run.contains("> open https://client.vendor.example/applaunch?account=alice&username=alice\n"
                + "Started: " + ChooseAccountActivity.class.getName() + "\n" + refused));
        assertEquals(ChooseAccountActivity.class, driver.front().getClass());
        assertTrue(driver.screen(), driver.screen().startsWith(refused));
    }
}
