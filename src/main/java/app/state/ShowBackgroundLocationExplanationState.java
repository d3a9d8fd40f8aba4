/*
 * State held while the background-location explanation is shown, entered from AllPermissionsState.
 * Finishing the configuration hands back to AllPermissionsState and signals permissions done again
 * through CommandController, while a permissions-done stimulus received here connects directly and
 * moves to ConnectingState.
 */
package app.state;

import app.command.CommandController;
import app.diag.DebugLog;
import app.network.ConnectionManager;
import ui2.UIController;

public final class ShowBackgroundLocationExplanationState extends UserExperienceState {
    private static ShowBackgroundLocationExplanationState instance;

    public static ShowBackgroundLocationExplanationState getInstance() {
        ShowBackgroundLocationExplanationState showBackgroundLocationExplanationState = instance;
        if (showBackgroundLocationExplanationState != null) {
            return showBackgroundLocationExplanationState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("ShowBackgroundLocationExplanationState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new ShowBackgroundLocationExplanationState();
    }

    @Override
    public void onDoneConfiguringBgLocation() {
        DebugLog.debug("ShowBackgroundLocationExplanationState", "done configuring background location stimulus received");
        // AllPermissionsState is set before CommandController.onPermissionsDone, so if that call
        // feeds a permissions-done stimulus back into the machine, AllPermissionsState handles it
        // rather than this state.
        UserExperienceStateMachine.getInstance().setState(AllPermissionsState.getInstance());
        CommandController.getInstance().onPermissionsDone();
    }

    @Override
    public void onPermissionsDone() {
        DebugLog.debug("ShowBackgroundLocationExplanationState", "Permissions done stimulus received");
        // Shows the connecting UI without AllPermissionsState's background-connect check.
        UIController.getInstance().onConnecting();
        ConnectionManager.getInstance().connectVirtualDevice();
        UserExperienceStateMachine.getInstance().setState(ConnectingState.getInstance());
    }
}
