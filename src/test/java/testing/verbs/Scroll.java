package testing.verbs;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

import testing.Driver;
import testing.Screen;

/**
 * {@code scroll TEXT}: swipes the screen's lists and scroll views up, a screenful at a time, until
 * TEXT shows (or they can scroll no further).
 */
public final class Scroll implements Driver.Verb {

    @Override
    public void play(Driver driver, String text) {
        for (int swipe = 0; swipe < 50; swipe++) {
            if (Screen.find(Screen.roots(driver.front()), text, false) != null) {
                return;
            }
            List<View> scrollables = new ArrayList<>();
            scrollables(driver.front().getWindow().getDecorView(), scrollables);
            boolean moved = false;
            for (View view : scrollables) {
                if (view.canScrollVertically(1)) {
                    view.scrollBy(0, Math.max(1, view.getHeight() / 2));
                    moved = true;
                }
            }
            ShadowLooper.idleMainLooper();
            if (!moved) {
                break;
            }
        }
        if (Screen.find(Screen.roots(driver.front()), text, false) == null) {
            throw driver.fail("scrolling shows no \"" + text + "\"");
        }
    }

    private static void scrollables(View view, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollables(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
