// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics is not served).
// Only the members the app calls; events are sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Sends nothing: there is no analytics back end in this build. */
    public void logEvent(String name, Bundle params) {
    }
}
