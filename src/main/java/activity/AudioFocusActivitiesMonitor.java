package activity;

import java.util.ArrayList;
import java.util.Arrays;

import app.diag.DebugLog;
import mobi.lannevel.client.camera.TeltedorCameraAppActivity;
import mobi.lannevel.client.launcher.FullVMLauncherActivity;
import mobi.lannevel.client.ui.SpiceCanvasActivity;
import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

/**
 * AudioFocusActivitiesMonitor is the list of activities that (sort of)
 * "hold" the audio focus, tracked from their resumed state.
 *
 */

public class AudioFocusActivitiesMonitor extends ActivityGroupMonitor {
    private static final String TAG = "AudioFocusActivitiesMonitor";
    /**
     * Created eagerly. Nothing is registered with the tracker until a group listener is added.
     */
    private static final AudioFocusActivitiesMonitor INSTANCE = new AudioFocusActivitiesMonitor();
    /**
     * AudioFocusActivitiesMonitor constructor, is private to prevent instantiation outside of our singleton model
     */
    private AudioFocusActivitiesMonitor() {
        DebugLog.debug(TAG, "Constructing");
        // Tracked at RESUMED, so the group is active only while one of these four activities is
        // resumed. A listed activity that is merely visible behind another does not count.
        initMonitoredActivities(new ArrayList<>(Arrays.asList(
                SpiceCanvasActivity.class.getCanonicalName(),
                TeltedorCameraAppActivity.class.getCanonicalName(),
                FullVMLauncherActivity.class.getCanonicalName(),
                DisplayConfigActivity.class.getCanonicalName()
        )), LifecycleStage.RESUMED);
    }

    /**
     * The _real_ interface to AudioFocusActivitiesMonitor is via this singleton operator
     *
     * @return instance of AudioFocusActivitiesMonitor
     */
    public static AudioFocusActivitiesMonitor getInstance() {
        return INSTANCE;
    }
}
