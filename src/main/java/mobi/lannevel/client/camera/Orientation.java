package mobi.lannevel.client.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * The device orientation last reported, rounded to a multiple of 90 degrees, and the rotations the
 * camera screens derive from it.
 */
public class Orientation {
    /** Degrees past the midpoint between two steps before the rounded value changes. */
    public static final int HYSTERESIS = 5;

    private int degrees = OrientationEventListener.ORIENTATION_UNKNOWN;

    /** The rounded orientation, or ORIENTATION_UNKNOWN before the first report. */
    public int get() {
        return degrees;
    }

    /**
     * Takes a raw report of the orientation listener. Returns whether the rounded value changed;
     * ORIENTATION_UNKNOWN (device lying flat) changes nothing.
     */
    public boolean update(int rawDegrees) {
        if (rawDegrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return false;
        }
        int rounded = round(rawDegrees, degrees);
        if (rounded == degrees) {
            return false;
        }
        degrees = rounded;
        return true;
    }

    /**
     * Rounds to the nearest multiple of 90, keeping the previous value until the new one is more
     * than HYSTERESIS degrees past the midpoint, so the screen does not flicker at 45 degrees.
     */
    public static int round(int orientation, int previous) {
        boolean changeOrientation;
        if (previous == OrientationEventListener.ORIENTATION_UNKNOWN) {
            changeOrientation = true;
        } else {
            int dist = Math.abs(orientation - previous);
            dist = Math.min(dist, 360 - dist);
            changeOrientation = dist >= 45 + HYSTERESIS;
        }
        if (changeOrientation) {
            return ((orientation + 45) / 90 * 90) % 360;
        }
        return previous;
    }

    /** The rotation of the activity's display in degrees: 0, 90, 180 or 270. */
    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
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

    /** The value for Camera.setDisplayOrientation that shows the preview upright. */
    public static int getDisplayOrientation(int displayRotation, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (info.orientation + displayRotation) % 360;
            return (360 - result) % 360; // the front preview is mirrored
        }
        return (info.orientation - displayRotation + 360) % 360;
    }

    /** The rotation to write into a picture taken while the device is at this orientation. */
    public static int getJpegRotation(int cameraId, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return info.orientation;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation - orientation + 360) % 360;
        }
        return (info.orientation + orientation) % 360;
    }

    /** How far the on-screen controls must turn so they read upright at this orientation. */
    public static int getCompensation(int orientation, Activity activity) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return 0;
        }
        return (orientation + getDisplayRotation(activity)) % 360;
    }
}
