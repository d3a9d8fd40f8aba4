package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Provides the analytics instance of the app. */
public final class FirebaseAnalyticsModule {
    private FirebaseAnalyticsModule() {
    }

    public static FirebaseAnalytics provide(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}
