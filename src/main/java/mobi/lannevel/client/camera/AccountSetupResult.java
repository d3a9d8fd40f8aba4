package mobi.lannevel.client.camera;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Small helpers of the camera screens.
 */
public abstract class AccountSetupResult {
    /**
     * True when the device's natural screen is taller than wide, so the camera screens run in
     * portrait and preview sizes are swapped.
     */
    public static boolean isPortraitMode() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Fades the view out and hides it. */
    public static void dismiss(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /** Fades the view in. */
    public static void fadeIn(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
