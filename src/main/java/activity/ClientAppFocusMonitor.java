package activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.diag.DebugLog;
import mobi.lannevel.accountmgr.LoginActivity;
import mobi.lannevel.accountmgr.OnboardingActivity;
import mobi.lannevel.client.camera.TeltedorCameraAppActivity;
import mobi.lannevel.client.camera.VideoCamera;
import mobi.lannevel.client.launcher.AppSearchActivity;
import mobi.lannevel.client.launcher.FullVMLauncherActivity;
import mobi.lannevel.client.launcher.SeamlessAppsLauncherActivity;
import mobi.lannevel.client.ui.AppLaunchActivity;
import mobi.lannevel.client.ui.BackgroundLocationActivity;
import mobi.lannevel.client.ui.EngModeActivity;
import mobi.lannevel.client.ui.NetworkUsageLogActivity;
import mobi.lannevel.client.ui.SpiceCanvasActivity;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;
import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;
import mobi.lannevel.help.HelpActivity;
import mobi.lannevel.preferences.AccountPreferencesActivity;

/**
 * ClientAppFocusMonitor is the list of activities that (sort of)
 * "holds" the idea of our client application's focus.  The current concept is that when there
 * are no started activities in the group, we're "in the background" and when an activity is present
 * we're in the "foreground".
 *
 */

public class ClientAppFocusMonitor extends ActivityGroupMonitor {
    private static final String TAG = "ClientAppFocusMonitor";
    private static final ClientAppFocusMonitor INSTANCE = new ClientAppFocusMonitor();
    /**
     * An instance field, so it is initialised before the constructor body runs, even though
     * INSTANCE is created during static initialisation.
     */
    private final List activityNames = new ArrayList<>(Arrays.asList(SpiceCanvasActivity.class.getCanonicalName(),
            TeltedorCameraAppActivity.class.getCanonicalName(),
            VideoCamera.class.getCanonicalName(),
            FullVMLauncherActivity.class.getCanonicalName(),
            SeamlessAppsLauncherActivity.class.getCanonicalName(),
            DisplayConfigActivity.class.getCanonicalName(),
            ChooseAccountActivity.class.getCanonicalName(),
            AppLaunchActivity.class.getCanonicalName(),
            EngModeActivity.class.getCanonicalName(),
            OnboardingActivity.class.getCanonicalName(),
            BackgroundLocationActivity.class.getCanonicalName(),
            LoginActivity.class.getCanonicalName(),
            AppSearchActivity.class.getCanonicalName(),
            NetworkUsageLogActivity.class.getCanonicalName(),
            AccountPreferencesActivity.class.getCanonicalName(),
            HelpActivity.class.getCanonicalName()
    ));

    /**
     * ClientAppFocusMonitor constructor, is private to prevent instantiation outside of
     * our singleton model
     */
    private ClientAppFocusMonitor() {
        DebugLog.debug(TAG, "Constructing");
        // STARTED rather than RESUMED. When moving between two listed activities, Android starts
        // the next one before stopping the previous one. The count therefore never reaches zero,
        // and the app does not appear to go to the background in between.
        initMonitoredActivities(activityNames, LifecycleStage.STARTED);
    }

    /**
     * The _real_ interface to ClientAppFocusMonitor is via this singleton operator
     *
     * @return instance of ClientAppFocusMonitor
     */
    public static ClientAppFocusMonitor getInstance() {
        return INSTANCE;
    }
}
