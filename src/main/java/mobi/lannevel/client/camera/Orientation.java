package mobi.lannevel.client.camera;

import android.app.Activity;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * The device orientation last reported, rounded to a multiple of 90 degrees.
 */
public class Orientation {
    /** Degrees past a boundary before the rounded orientation changes, so it does not flicker. */
    private static final int HYSTERESIS = 5;

    private int degrees = OrientationEventListener.ORIENTATION_UNKNOWN;

    public int getDegrees() {
        return degrees;
    }

    /**
     * Takes a reading from OrientationEventListener; true when the rounded orientation changed.
     */
    public boolean update(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return false;
        }
        int rounded = round(orientation, degrees);
        if (rounded == degrees) {
            return false;
        }
        degrees = rounded;
        return true;
    }

    /** Rounds to a multiple of 90, keeping the current one until the reading is clearly past. */
    public static int round(int orientation, int current) {
        boolean change = current == OrientationEventListener.ORIENTATION_UNKNOWN;
        if (!change) {
            int dist = Math.abs(orientation - current);
            dist = Math.min(dist, 360 - dist);
            change = dist >= 45 + HYSTERESIS;
        }
        return change ? ((orientation + 45) / 90 * 90) % 360 : current;
    }

    /** How far the display is turned from its natural orientation, in degrees. */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
