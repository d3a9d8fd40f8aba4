/*
 * State held while an activity launch requested from PresentationState is in progress. A visual
 * change or a launch failure ends the launch and returns to PresentationState, and an app re-open
 * disconnects the comm service and does the same. Cancel or disconnect report the error, fall back
 * to AccountHomeState and mark the machine inactive. Further launches and notification launches
 * are handled without leaving this state, and a permissions request moves to PermissionsState.
 */
package app.state;

import android.content.ComponentName;

import app.ble.BleProto.ExperienceEvent.LaunchActivity.LaunchType;
import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.network.ConnectionManager;
import account.AceAccountManager;
import ui2.UIController;
import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;
import notification.LaunchNotification;

public final class LaunchingState extends UserExperienceState {
    private static LaunchingState instance;

    /**
     * Private constructor; instances come only from initialize.
     */
    private LaunchingState() {
    }

    public static LaunchingState getInstance() {
        LaunchingState launchingState = instance;
        if (launchingState != null) {
            return launchingState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("LaunchingState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new LaunchingState();
    }

    @Override
    public void onVisualChange(ComponentName componentName, boolean z, boolean z2) {
        DebugLog.debug("LaunchingState", "Visual Change stimulus received");
        // The launching activity is marked complete before the visual state is updated and the
        // machine returns to PresentationState.
        UIController.getInstance().onLaunchingActivityComplete();
        // The two flags keep their order; only the component name moves to the last argument.
        UIController.getInstance().updateVisualState(z, z2, componentName);
        UserExperienceStateMachine.getInstance().setState(PresentationState.getInstance());
    }

    @Override
    public void onAppReopen() {
        DebugLog.debug("LaunchingState", "App re-open stimulus received");
        UIController.getInstance().onAppReopen();
        // Disconnects the comm service and returns to PresentationState without waiting for the
        // launch to finish.
        ConnectionManager.getInstance().disconnectCommService();
        UserExperienceStateMachine.getInstance().setState(PresentationState.getInstance());
    }

    @Override
    public void onCancel(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("LaunchingState", "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        // Cancel also tells ConnectionManager the connect was cancelled; onDisconnect below skips
        // that call.
        ConnectionManager.getInstance().onConnectCancelled();
        UserExperienceStateMachine.getInstance().notifyInactive();
    }

    @Override
    public void onDisconnect(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("LaunchingState", "Disconnect stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        UserExperienceStateMachine.getInstance().notifyInactive();
    }

    @Override
    public void onLaunch(LaunchType launchType, String str) {
        DebugLog.debug("LaunchingState", "Launch stimulus received");
        // A new launch while one is in progress is sent to the endpoint and shown in the UI, but
        // the state stays LaunchingState.
        UserExperienceEndpoint.getService().sendLaunch(launchType, str);
        UIController.getInstance().launchingActivity(str);
    }

    @Override
    public void onLaunchFailure(ComponentName componentName, String str) {
        DebugLog.debug("LaunchingState", "Launch Failure stimulus received");
        UIController.getInstance().onLaunchFailure(componentName, str);
        UserExperienceStateMachine.getInstance().setState(PresentationState.getInstance());
    }

    @Override
    public void onLaunchNotification(LaunchNotification launchNotification) {
        DebugLog.debug("LaunchingState", "Launch notification stimulus received");
        // Acknowledges the notification under the current account name from AceAccountManager; no
        // state change follows.
        RemoteNotificationsManager.getInstance().acknowledgeNotification(AceAccountManager.getInstance().getAccountName(), launchNotification);
        UIController.getInstance().onNotificationLaunching();
    }

    @Override
    public void onRequestPermissions(String str) {
        DebugLog.debug("LaunchingState", "Request permissions stimulus received");
        UIController.getInstance().startAccountActivity(str);
        // Leaves for PermissionsState, whose onPermissionsDone returns to PresentationState rather
        // than here.
        UserExperienceStateMachine.getInstance().setState(PermissionsState.getInstance());
    }
}
