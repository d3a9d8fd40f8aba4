package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Play services' com.google.android.gms.common.GoogleApiAvailability. This build
 * carries no Play services, so they are reported missing: callers fall back to what they do
 * without them (remote notifications are then polled instead of pushed).
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }

    /** Missing, outdated or disabled services are ones the user could install or enable. */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }
}
