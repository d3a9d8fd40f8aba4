package mobi.lannevel.client;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Driver;

/**
 * Starts the program as the launcher does: the Application from the manifest, then the activity
 * that answers MAIN/LAUNCHER, then each activity that one starts in turn. With no account the
 * program ends on the landing screen, whose texts and controls are printed. With -Dsteps=FILE it
 * then plays the user's steps of FILE (see testing.Driver), printing the screen after each.
 *
 * Run: mvn -B -q test -Dtest=ProgramStartTest [-Dsteps=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void withoutAccountTheLandingScreenShows() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Classes of the program are named, not imported, so that this test compiles on its own.
        assertEquals("mobi.lannevel.client.DCClientApplication", application.getClass().getName());

        Driver driver = new Driver(System.out);
        Activity current = driver.start();
        assertEquals("mobi.lannevel.client.ui.landing.LandingActivity", current.getClass().getName());
        driver.printScreen();

        String steps = System.getProperty("steps");
        if (steps != null && !steps.isEmpty()) {
            driver.play(Path.of(steps));
        }
    }
}
