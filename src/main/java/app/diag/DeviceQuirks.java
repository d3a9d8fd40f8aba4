/*
 * Reports whether the running device is supported, excluding only two models from one
 * manufacturer.
 */
package app.diag;

import android.os.Build;

public abstract class DeviceQuirks {
    // Two Acer models are excluded; every other device is supported.
    public static final boolean isSupportedDevice() {
        // Upper-casing both values makes the comparisons ignore case.
        String model = Build.MODEL.toUpperCase();
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        manufacturer.hashCode();
        if (!manufacturer.equals("ACER")) {
            return true;
        }
        if (model.equals("A6201") || model.equals("A8202_PA")) {
            return false;
        }
        return true;
    }
}
