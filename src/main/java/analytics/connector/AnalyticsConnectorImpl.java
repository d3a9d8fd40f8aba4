/*
 * Forwards analytics events and user properties to a measurement API after checking them with
 * EventValidator. At most one listener can be registered per supported origin. getInstance builds
 * one instance lazily under a class lock and keeps it in a volatile static field, so later calls
 * return that instance after their null checks. Invalid input is dropped without error: logEvent
 * and setUserProperty return without effect, and registerListener returns null.
 */
package analytics.connector;

import firebase.AnalyticsDeferred;
import firebase.FirebaseApp;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.connector.internal.EventValidator;
import com.google.firebase.analytics.connector.internal.ClxListener;
import com.google.firebase.analytics.connector.internal.FiamListener;

import events.SubscriberRegistrar;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import measurement.MeasurementApi;
import common.Preconditions;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    private AnalyticsConnectorImpl(MeasurementApi measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    /**
     * Returns the shared connector, creating it on first use.
     */
    public static AnalyticsConnector getInstance(
            FirebaseApp firebaseApp, Context context, SubscriberRegistrar subscriberRegistrar) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriberRegistrar);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // Sized for its one possible entry, the data-collection flag, which is added
                    // only for the default app; any other app passes an empty bundle.
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        subscriberRegistrar.subscribe(
                                AnalyticsDeferred.class,
                                Runnable::run,
                                event -> {
                                    throw null;
                                });
                        bundle.putBoolean(
                                "dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(
                            MeasurementClient.getInstance(context, null, null, null, bundle).getMeasurementApi());
                }
            }
        }
        return instance;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // A null params becomes an empty Bundle, so the validators and the sanitizer always
        // receive an object.
        if (params == null) {
            params = new Bundle();
        }
        if (!EventValidator.isValidOrigin(origin)) {
            return;
        }
        if (!EventValidator.isValidEventName(name, params)) {
            return;
        }
        if (!EventValidator.isValidEventParams(origin, name, params)) {
            return;
        }
        // The sanitizer edits params in place before they are logged.
        EventValidator.sanitizeEventParams(origin, name, params);
        measurement.logEvent(origin, name, params);
    }

    @Override
    public AnalyticsConnector.Handle registerListener(
            String origin, AnalyticsConnector.Listener listener) {
        Preconditions.checkNotNull(listener);
        if (!EventValidator.isValidOrigin(origin)) {
            return null;
        }
        // A second registration for an origin that already holds a listener returns null and keeps
        // the first one.
        if (hasListener(origin)) {
            return null;
        }
        MeasurementApi measurement = this.measurement;
        Object analyticsListener = null;
        // Only "fiam" and "clx" get a listener. Any other origin that passes validation returns
        // null, and nothing is stored.
        if ("fiam".equals(origin)) {
            analyticsListener = new FiamListener(measurement, listener);
        } else if ("clx".equals(origin)) {
            analyticsListener = new ClxListener(measurement, listener);
        }
        if (analyticsListener == null) {
            return null;
        }
        listeners.put(origin, analyticsListener);
        return new AnalyticsConnector.Handle() {};
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (!EventValidator.isValidOrigin(origin)) {
            return;
        }
        if (!EventValidator.isValidUserProperty(origin, name)) {
            return;
        }
        measurement.setUserProperty(origin, name, value);
    }

    /**
     * An empty origin is never reported as registered.
     */
    private boolean hasListener(String origin) {
        return !origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null;
    }

    final Map listeners;

    private static volatile AnalyticsConnector instance;

    private final MeasurementApi measurement;
}
