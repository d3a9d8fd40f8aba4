/*
 * Static setters that store an AnalyticsTracker in a SpiceCanvasActivity's inputController field
 * and a CameraAppBinding in its streamController field, one dependency per method.
 */
package mobi.lannevel.client.ui;

import analytics.AnalyticsTracker;

import camera.CameraAppBinding;

public abstract class ActivityInjector {

    public static void injectInputController(SpiceCanvasActivity instance, AnalyticsTracker inputController) {
        instance.inputController = inputController;
    }

    public static void injectStreamController(SpiceCanvasActivity instance, CameraAppBinding streamController) {
        instance.streamController = streamController;
    }
}
