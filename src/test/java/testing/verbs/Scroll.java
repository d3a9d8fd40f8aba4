package testing.verbs;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;

import testing.Driver;
import testing.Screen;

/**
 * {@code scroll TEXT}: swipes the screen's lists and scroll views up, a screenful at a time, until
 * TEXT shows (or they can scroll no further); in Compose content a finger drags a sheet open, then
 * its list.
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
            List<Screen.Root> roots = Screen.roots(driver.front());
            for (int i = roots.size() - 1; i >= 0 && !moved; i--) {
                moved = dragCompose(roots.get(i).view);
            }
            driver.settle();
            if (!moved) {
                break;
            }
        }
        if (Screen.find(Screen.roots(driver.front()), text, false) == null) {
            throw driver.fail("scrolling shows no \"" + text + "\"");
        }
    }

    /**
     * Compose content: a finger drags up a sheet that can still open further (its drag handle
     * offers to expand it), else a list that can scroll further, by half of what shows of it.
     */
    private static boolean dragCompose(View view) {
        if (view instanceof RootForTest) {
            RootForTest root = (RootForTest) view;
            root.measureAndLayoutForTest();
            List<SemanticsNode> nodes = SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true);
            SemanticsNode target = null;
            for (SemanticsNode node : nodes) {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getExpand())) {
                    target = node;
                }
            }
            for (SemanticsNode node : nodes) {
                ScrollAxisRange range = node.getConfig().getOrElseNullable(
                        SemanticsProperties.INSTANCE.getVerticalScrollAxisRange(), () -> null);
                if (target == null && range != null && range.getValue().invoke() < range.getMaxValue().invoke()) {
                    target = node;
                }
            }
            if (target != null) {
                Rect bounds = target.getBoundsInRoot();
                float top = Math.max(0, bounds.getTop());
                float bottom = Math.min(view.getHeight(), bounds.getBottom());
                float x = (bounds.getLeft() + bounds.getRight()) / 2;
                float y = (top + bottom) / 2;
                Swipe.drag(view, x, y, x, Math.max(1, y - Math.max(view.getHeight(), 2) / 2f));
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (dragCompose(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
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
