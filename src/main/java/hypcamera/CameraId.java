package hypcamera;

import android.hardware.camera2.CameraCharacteristics;

/**
 * The name a phone camera goes by on the virtual device: "front", "back" or "external", after
 * the way it faces.
 */
public final class CameraId {
    public final String id;

    public CameraId(String id) {
        this.id = id;
    }

    public static CameraId from(CameraCharacteristics characteristics) {
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
            return new CameraId("front");
        }
        if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
            return new CameraId("back");
        }
        return new CameraId("external");
    }
}
