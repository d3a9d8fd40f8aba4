package testing.verbs;

import android.content.Intent;

import java.util.List;

import org.robolectric.Shadows;

import testing.Driver;

/**
 * "shortcut LABEL": the user taps the home-screen shortcut named LABEL. The home screen's part: it
 * keeps the shortcuts the program asked it to pin (INSTALL_SHORTCUT broadcasts, less those it
 * asked to remove since) and starts the tapped one's intent.
 */
public final class Shortcut implements Driver.Verb {
    static final String INSTALL = "com.android.launcher.action.INSTALL_SHORTCUT";
    static final String UNINSTALL = "com.android.launcher.action.UNINSTALL_SHORTCUT";

    @Override
    public void play(Driver driver, String label) {
        Intent pinned = null;
        List<Intent> sent = Shadows.shadowOf(driver.application()).getBroadcastIntents();
        for (Intent broadcast : sent) {
            if (label.equals(broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME))) {
                if (INSTALL.equals(broadcast.getAction())) {
                    pinned = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
                } else if (UNINSTALL.equals(broadcast.getAction())) {
                    pinned = null;
                }
            }
        }
        if (pinned == null) {
            throw driver.fail("the home screen has no shortcut \"" + label + "\"");
        }
        driver.application().startActivity(new Intent(pinned));
    }
}
