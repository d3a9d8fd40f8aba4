package app.state;

import app.diag.DebugLog;
import app.intent.CentralCommand.ConnectionError;
import app.network.ConnectionManager;
import ui2.UIController;
import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint;

/**
 * The UX SM waits in this state for the display report.
 */

public final class WaitingForDisplayReportState extends UserExperienceState {

    /**
     * Reacts to cancel, disconnect, display report and request permissions; every other stimulus
     * falls through to the base class logging.
     */
    private static final String DEBUG_TAG = "WaitingForDisplayReportState";

    private static WaitingForDisplayReportState instance;

    public static WaitingForDisplayReportState getInstance() {
        if (instance == null) {
            throw new RuntimeException("State isn't initialized yet");
        }
        return instance;
    }

    public static synchronized void initialize() {
        DebugLog.debug(DEBUG_TAG, "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new WaitingForDisplayReportState();
    }

    private WaitingForDisplayReportState() {

    }

    @Override public void onCancel(ConnectionError error) {
        DebugLog.debug(DEBUG_TAG, "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(error);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        ConnectionManager.getInstance().onConnectCancelled();
    }

    /**
     * Same handling as cancel: the user notice is shown, the state returns to AccountHomeState,
     * and then the connection is cancelled.
     */
    @Override public void onDisconnect(ConnectionError error) {
        DebugLog.debug(DEBUG_TAG, "Disconnect stimulus received");
        UIController.getInstance().handleUserNotice(error);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        ConnectionManager.getInstance().onConnectCancelled();
    }

    /**
     * The state moves to DisplayMatchingState before requesting config. A VirtualDisplayNoChange
     * result, dispatched as displayMatchNoChange, then reaches the matching state instead of being
     * dropped here.
     */
    @Override public void onDisplayReport() {
        DebugLog.verbose(DEBUG_TAG, "Display report stimulus received");
        UserExperienceStateMachine.getInstance().setState(DisplayMatchingState.getInstance());
        DisplayConfigurationEndpoint.getInstance().selectRecommendedConfig();
    }

    /**
     * Opens the account activity without leaving this state.
     */
    @Override public void onRequestPermissions(String accountName) {
        DebugLog.debug(DEBUG_TAG, "Request permissions stimulus received");
        UIController.getInstance().startAccountActivity(accountName);
    }
}
