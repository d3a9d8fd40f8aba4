package testing;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's Google Play services, which Robolectric leaves out: installed and up to date, so
 * GoogleApiAvailability answers SUCCESS. A test may take them away (setResult) to see what the
 * app does on a phone without them.
 */
@Implements(GoogleApiAvailability.class)
public class SystemPlayServices {
    private static volatile int result = ConnectionResult.SUCCESS;

    /** What GoogleApiAvailability answers from now on (a ConnectionResult code). */
    public static void setResult(int connectionResult) {
        result = connectionResult;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return result;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return result;
    }
}
