package mobi.lannevel.client.ui;

import analytics.AnalyticsTracker;

import camera.CameraAppBinding;

/**
 * The remote session screen: it shows the virtual device's display while a session runs.
 * UIController starts it on the first visual update and finishes it when the session ends;
 * ActivityTracker stops CommService when it is destroyed.
 */
public class SpiceCanvasActivity extends GeneratedComponentActivity {
    /** Reports the session's connection events; set by the activity component. */
    AnalyticsTracker inputController;

    /** The app's feature flags; set by the activity component. */
    CameraAppBinding streamController;
}
