package hypcamera;

import android.hardware.camera2.CameraCharacteristics;

/**
 * What the virtual device is told about one of the phone's cameras: which way it faces and how
 * its sensor is turned.
 */
public final class CameraInfo {
    /** CameraCharacteristics.LENS_FACING_*; -1 when the camera does not say. */
    public final int facing;
    /** Degrees the sensor image is turned against the device's natural orientation. */
    public final int orientation;

    public CameraInfo(int facing, int orientation) {
        this.facing = facing;
        this.orientation = orientation;
    }

    public static CameraInfo from(CameraCharacteristics characteristics) {
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return new CameraInfo(facing != null ? facing : -1, orientation != null ? orientation : 0);
    }
}
