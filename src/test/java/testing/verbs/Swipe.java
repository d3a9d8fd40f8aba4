package testing.verbs;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.time.Duration;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

import testing.Driver;

/**
 * {@code swipe TEXT}: the user's finger drags the Compose element showing TEXT from its end to its
 * start across its width (a swipe to the left), a frame at a time, then lifts.
 */
public final class Swipe implements Driver.Verb {
    @Override
    public void play(Driver driver, String text) {
        Activity front = driver.front();
        if (front == null || !swipe(front.getWindow().getDecorView(), text.trim())) {
            throw driver.fail("no Compose element shows \"" + text.trim() + "\"");
        }
    }

    private static boolean swipe(View view, String text) {
        if (view instanceof RootForTest) {
            RootForTest root = (RootForTest) view;
            root.measureAndLayoutForTest();
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
                List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                if (texts != null && texts.stream().anyMatch(shown -> shown.toString().contains(text))) {
                    drag(view, node.getBoundsInRoot());
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (swipe(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void drag(View view, Rect bounds) {
        float y = (bounds.getTop() + bounds.getBottom()) / 2;
        drag(view, bounds.getRight() - 4, y, bounds.getLeft() + 4, y);
    }

    /** A finger drags from one point of the view to another, a frame at a time, then lifts. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, fromX, fromY);
        int steps = 12;
        for (int i = 1; i <= steps; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            send(view, down, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps);
        }
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        send(view, down, MotionEvent.ACTION_UP, toX, toY);
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static void send(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
