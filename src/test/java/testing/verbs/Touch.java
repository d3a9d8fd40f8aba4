package testing.verbs;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import testing.Driver;

/**
 * "touch X Y": the user taps the screen's picture (the surface view in front, e.g. the remote
 * display) at X, Y pixels of that view: a finger down, then up.
 */
public final class Touch implements Driver.Verb {
    @Override
    public void play(Driver driver, String argument) {
        String[] parts = argument.trim().split("[\\s,]+");
        if (parts.length != 2) {
            throw driver.fail("write it as: touch X Y");
        }
        float x = Float.parseFloat(parts[0]);
        float y = Float.parseFloat(parts[1]);
        Activity front = driver.front();
        View surface = front == null ? null : find(front.getWindow().getDecorView());
        if (surface == null) {
            throw driver.fail("no picture (surface view) is on screen to touch");
        }
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0);
        front.dispatchTouchEvent(press);
        front.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
    }

    static View find(View view) {
        if (view instanceof SurfaceView && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
