package activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.diag.DebugLog;
import mobi.lannevel.client.camera.TeltedorCameraAppActivity;
import mobi.lannevel.client.ui.SpiceCanvasActivity;
import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

/**
 * CoverupActivitiesMonitor tracks the started state of {@link SpiceCanvasActivity} and the
 * activities that cover it.
 *
 */

public class CoverupActivitiesMonitor extends ActivityGroupMonitor {
    private static final String TAG = "CoverupActivitiesMonitor";
    private static final CoverupActivitiesMonitor INSTANCE = new CoverupActivitiesMonitor();
    private final List activityNames = new ArrayList<>(Arrays.asList(SpiceCanvasActivity.class.getCanonicalName(),
            TeltedorCameraAppActivity.class.getCanonicalName(),
            DisplayConfigActivity.class.getCanonicalName()
    ));

    /**
     * CoverupActivitiesMonitor is private to prevent instantiation outside of this class
     */
    private CoverupActivitiesMonitor() {
        DebugLog.debug(TAG, "Constructing");
        // Tracked at STARTED, so the group stays active while SpiceCanvasActivity is covered by
        // the camera or display configuration activity, as long as one of the three is started.
        initMonitoredActivities(activityNames, LifecycleStage.STARTED);
    }

    /**
     * The _real_ interface to CoverupActivitiesMonitor is via this singleton operator
     *
     * @return instance of CoverupActivitiesMonitor
     */
    public static CoverupActivitiesMonitor getInstance() {
        return INSTANCE;
    }
}
