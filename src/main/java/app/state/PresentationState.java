/*
 * Central state of a running session, entered from ConnectingState and from the launch,
 * permissions and display-matching states. Launches move to LaunchingState and permission requests
 * to PermissionsState, and both return here; a display reconfiguration restarts the virtual device
 * and goes back to ConnectingState. Cancel and disconnect leave the session for AccountHomeState
 * and disconnect-and-exit for NotRunningState, each marking the machine inactive, while reconnect
 * hands over to OpenAccountState.
 */
package app.state;

import android.content.ComponentName;

import app.ble.BleProto.ExperienceEvent.LaunchActivity.LaunchType;
import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.network.ConnectionManager;
import account.AceAccountManager;
import ui2.UIController;
import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint;
import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import notification.LaunchNotification;

public final class PresentationState extends UserExperienceState {
    private static PresentationState instance;

    /**
     * Private constructor; only initialize creates the instance.
     */
    private PresentationState() {
    }

    public static PresentationState getInstance() {
        PresentationState presentationState = instance;
        if (presentationState != null) {
            return presentationState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("PresentationState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new PresentationState();
    }

    @Override
    public void onVisualChange(ComponentName componentName, boolean z, boolean z2) {
        DebugLog.debug("PresentationState", "Visual Change stimulus received");
        UIController.getInstance().updateVisualState(z, z2, componentName);
        // getInstance here is this class's own, so the machine is set to PresentationState again
        // rather than moved elsewhere.
        UserExperienceStateMachine.getInstance().setState(getInstance());
    }

    @Override
    public void onAppReopen() {
        DebugLog.debug("PresentationState", "App re-open stimulus received");
        UIController.getInstance().onAppReopen();
        // Disconnects the comm service but, unlike LaunchingState.onAppReopen, makes no state
        // change since the machine is already here.
        ConnectionManager.getInstance().disconnectCommService();
    }

    @Override
    public void onCancel(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("PresentationState", "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        // Cancel reports the error, resets to AccountHomeState, notifies ConnectionManager and
        // marks the machine inactive; onDisconnect below skips the ConnectionManager call.
        ConnectionManager.getInstance().onConnectCancelled();
        UserExperienceStateMachine.getInstance().notifyInactive();
    }

    @Override
    public void onClientHome() {
        DebugLog.debug("PresentationState", "Client home stimulus received");
        // Sends the UI home while keeping the session in this state.
        UIController.getInstance().goHome();
    }

    @Override
    public void onDisconnect(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("PresentationState", "Disconnect stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        UserExperienceStateMachine.getInstance().notifyInactive();
    }

    @Override
    public void onDisconnectAndExit() {
        UIController.getInstance().showAppLaunch();
        // Shows the app-launch screen and moves to NotRunningState, then reports the cancelled
        // connect and marks the machine inactive.
        UserExperienceStateMachine.getInstance().setState(NotRunningState.getInstance());
        ConnectionManager.getInstance().onConnectCancelled();
        UserExperienceStateMachine.getInstance().notifyInactive();
    }

    @Override
    public void onDisplayMatchReconfigured() {
        DebugLog.verbose("PresentationState", "Display match reconfigured stimulus received");
        UIController.getInstance().restartVirtualDevice();
        // Same transition as DisplayMatchingState.onDisplayMatchReconfigured: restart, then back
        // to ConnectingState.
        UserExperienceStateMachine.getInstance().setState(ConnectingState.getInstance());
    }

    @Override
    public void onDisplayReport() {
        DebugLog.debug("PresentationState", "Display report stimulus received, checking virtual display configuration match");
        // Only asks the display configuration endpoint to pick its recommended config; the state
        // stays the same.
        DisplayConfigurationEndpoint.getInstance().selectRecommendedConfig();
    }

    @Override
    public void onLaunch(LaunchType launchType, String str) {
        DebugLog.debug("PresentationState", "Launch stimulus received");
        UserExperienceEndpoint.getService().sendLaunch(launchType, str);
        UIController.getInstance().launchingActivity(str);
        // The launch is sent and shown before the move to LaunchingState, which handles the visual
        // change or failure that follows.
        UserExperienceStateMachine.getInstance().setState(LaunchingState.getInstance());
    }

    @Override
    public void onLaunchFailure(ComponentName componentName, String str) {
        DebugLog.debug("PresentationState", "Launch Failure stimulus received");
        UIController.getInstance().onLaunchFailure(componentName, str);
        // Sets this same state again after the UI reports the failure.
        UserExperienceStateMachine.getInstance().setState(getInstance());
    }

    @Override
    public void onLaunchNotification(LaunchNotification launchNotification) {
        DebugLog.debug("PresentationState", "Launch notification stimulus received");
        // Acknowledged under the current account name, with no state change, as in LaunchingState.
        RemoteNotificationsManager.getInstance().acknowledgeNotification(AceAccountManager.getInstance().getAccountName(), launchNotification);
        UIController.getInstance().onNotificationLaunching();
    }

    @Override
    public void onReconnect(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("PresentationState", "Reconnect stimulus received");
        UIController.getInstance().handleUserNoticeAndOpenAccount(connectionError);
        // A reconnect shows the error and opens the account, then moves to OpenAccountState, whose
        // connect handler starts the permissions step again.
        UserExperienceStateMachine.getInstance().setState(OpenAccountState.getInstance());
    }

    @Override
    public void onRequestPermissions(String str) {
        DebugLog.debug("PresentationState", "Request permissions stimulus received");
        UIController.getInstance().startAccountActivity(str);
        UserExperienceStateMachine.getInstance().setState(PermissionsState.getInstance());
    }
}
