package device;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Facts about this device that the account screens check, such as whether it is protected by a
 * screen lock.
 */
public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    /** True when the device is secured with a PIN, pattern or password. */
    public boolean isDeviceSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isDeviceSecure();
    }
}
