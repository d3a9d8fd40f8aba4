package app.di;

import analytics.AnalyticsHelper;
import analytics.AnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Provides the tracker that reports connection events to analytics. */
public final class AnalyticsTrackerModule {
    private AnalyticsTrackerModule() {
    }

    public static AnalyticsTracker provide(FirebaseAnalytics firebaseAnalytics) {
        return new AnalyticsHelper(firebaseAnalytics);
    }
}
