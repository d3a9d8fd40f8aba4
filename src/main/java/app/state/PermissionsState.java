/*
 * State entered from PresentationState or LaunchingState when an activity needs permissions. When
 * permissions are done it launches the pending bypass and returns to PresentationState. Cancel and
 * disconnect report the error, fall back to AccountHomeState and mark the machine inactive.
 */
package app.state;

import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.network.ConnectionManager;
import ui2.UIController;

public final class PermissionsState extends UserExperienceState {
    private static PermissionsState instance;

    /**
     * Private constructor; only initialize creates the instance.
     */
    private PermissionsState() {
    }

    public static PermissionsState getInstance() {
        PermissionsState permissionsState = instance;
        if (permissionsState != null) {
            return permissionsState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("PermissionsState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new PermissionsState();
    }

    @Override
    public void onCancel(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("PermissionsState", "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        // Cancel also reports the cancelled connect to ConnectionManager; onDisconnect does not.
        ConnectionManager.getInstance().onConnectCancelled();
        UserExperienceStateMachine.getInstance().notifyInactive();
    }

    @Override
    public void onDisconnect(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("PermissionsState", "Disconnect stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        // Disconnect only resets the state and marks the machine inactive after the notice.
        UserExperienceStateMachine.getInstance().notifyInactive();
    }

    @Override
    public void onPermissionsDone() {
        DebugLog.debug("PermissionsState", "Permissions done stimulus received");
        // Unlike AllPermissionsState.onPermissionsDone, this starts no connection: the pending
        // bypass is launched and control goes back to PresentationState.
        UIController.getInstance().launchPendingBypass();
        UserExperienceStateMachine.getInstance().setState(PresentationState.getInstance());
    }
}
