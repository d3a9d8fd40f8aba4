package mobi.lannevel.client.ui.about;

import static org.junit.Assert.assertTrue;

import app.res.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AboutActivityTest {

    @Test
    public void showsHeadlineVersionNoticeAndCopyright() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<String> texts = Screen.texts(activity);
        String screen = Screen.dump(activity);

        assertTrue(screen, texts.contains(activity.getString(R.string.about_headline)));
        assertTrue(screen, texts.contains(activity.getString(R.string.about_version_format,
                activity.getString(R.string.about_version_value))));
        assertTrue(screen, texts.contains(activity.getString(R.string.about_build_format,
                activity.getString(R.string.about_build_value))));
        assertTrue(screen, texts.contains(activity.getString(R.string.about_notice)));
        assertTrue(screen, texts.contains("© " + Calendar.getInstance().get(Calendar.YEAR)));
        assertTrue(screen, texts.contains("[" + activity.getString(R.string.about_logo_description) + "]"));
    }
}
