package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.landing.ComposeLandingActivity;
import testing.Screen;

/** The Halo UI started with no link (nothing in the program does; the test starts it by its intent). */
@RunWith(RobolectricTestRunner.class)
public class HaloLandingTest {
    @Test
    public void withoutLinkHaloAppShowsItsLanding() {
        ComposeLandingActivity activity = Robolectric.buildActivity(ComposeLandingActivity.class).setup().get();
        String screen = Screen.dump(activity);
        // The landing route: the splash animation (LandingScreen's Lottie file).
        assertTrue(screen, Screen.texts(activity).contains("[Splash Animation]"));
    }
}
