package mobi.lannevel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testing.Screen;

/**
 * Starts the program as the launcher does: the Application from the manifest, then the activity
 * that answers MAIN/LAUNCHER, then each activity that one starts in turn. With no account the
 * program ends on the landing screen, whose texts and controls are printed.
 *
 * Run: mvn -B -q test -Dtest=ProgramStartTest
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void withoutAccountTheLandingScreenShows() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Classes of the program are named, not imported, so that this test compiles on its own.
        assertEquals("mobi.lannevel.client.DCClientApplication", application.getClass().getName());

        Intent main = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        List<ResolveInfo> launchers = application.getPackageManager().queryIntentActivities(main, 0);
        assertEquals("one launcher activity", 1, launchers.size());
        ComponentName launcher = new ComponentName(application.getPackageName(),
                launchers.get(0).activityInfo.name);
        System.out.println("Launcher: " + launcher.getClassName());

        Activity current = start(new Intent(main).setComponent(launcher));
        // Follow the activities the program starts, as the system would.
        for (int hops = 0; hops < 5; hops++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(application).getNextStartedActivity();
            if (next == null) {
                break;
            }
            System.out.println("Started: " + next.getComponent().getClassName());
            current = start(next);
        }

        assertEquals("mobi.lannevel.client.ui.landing.LandingActivity", current.getClass().getName());
        System.out.println("Screen: " + current.getClass().getSimpleName());
        Screen.print(current);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        assertNotNull("an explicit intent", component);
        Class<? extends Activity> type =
                Class.forName(component.getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
