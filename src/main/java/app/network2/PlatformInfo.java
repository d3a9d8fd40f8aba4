/*
 * Reports the platform name as the fixed string "Android" and its version as the SDK level in
 * decimal.
 */
package app.network2;

import android.os.Build;

public abstract class PlatformInfo {
    public static final String platformVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static final String platformName() {
        return "Android";
    }
}
