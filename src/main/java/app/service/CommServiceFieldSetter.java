package app.service;

import analytics.AnalyticsTracker;

import app.auth2.AppDispatchers;

import camera.CameraAppBinding;

import mobi.lannevel.client.service.CommService;

/**
 * Field injection for CommService.
 */
public abstract class CommServiceFieldSetter {
    public static void injectBinding(CommService service, CameraAppBinding binding) {
        service.sessionManager = binding;
    }

    public static void injectAnalytics(CommService service, AnalyticsTracker analytics) {
        service.notifier = analytics;
    }

    public static void injectDispatchers(CommService service, AppDispatchers dispatchers) {
        service.stateStore = dispatchers;
    }
}
