package mobi.lannevel.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import onboarding.OnboardingResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Screen;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private static HelpActivity start(Intent intent) {
        return Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageOfTheTopicAndLinksToAllHelp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("help_topic", OnboardingResources.passwordPage);
        HelpActivity activity = start(intent);
        List<String> texts = Screen.texts(activity);
        assertEquals(Screen.dump(activity), "Password", texts.get(0));
        assertTrue(Screen.dump(activity), texts.contains("Enter the password of your account. Passwords are case-sensitive."));

        Screen.click(activity, "All help");
        assertTrue(Screen.dump(activity), Screen.texts(activity).contains("Open the Help menu on any set-up screen to read about that screen."));
    }

    @Test
    public void showsTheDefaultPageWithoutATopic() {
        HelpActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        assertTrue(Screen.dump(activity), Screen.texts(activity).contains("Open the Help menu on any set-up screen to read about that screen."));
    }
}
