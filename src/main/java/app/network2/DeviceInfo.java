package app.network2;

import android.os.Build;

import java.util.Map;

import rb.C_2;

import sb.U_2;

public abstract class DeviceInfo {
    public static final Map getDeviceInfo() {
        return U_2.l(C_2.a("android_version", Build.VERSION.RELEASE),
                C_2.a("phone_model", Build.MANUFACTURER + " " + Build.PRODUCT + " " + Build.MODEL));
    }

    /** The same properties, under the name the request parameters read them by. */
    @SuppressWarnings("unchecked")
    public static final Map<String, Object> getDeviceProperties() {
        return (Map<String, Object>) getDeviceInfo();
    }
}
