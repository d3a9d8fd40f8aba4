/*
 * State entered while the app gathers permissions before connecting. It either moves to the
 * background-location explanation state or, once permissions are done, starts the virtual-device
 * connection and moves to ConnectingState.
 */
package app.state;

import app.diag.DebugLog;
import app.network.ConnectionManager;
import ui2.UIController;
import mobi.lannevel.client.DCClientApplication;

public final class AllPermissionsState extends UserExperienceState {
    private static AllPermissionsState instance;

    public static AllPermissionsState getInstance() {
        AllPermissionsState allPermissionsState = instance;
        if (allPermissionsState != null) {
            return allPermissionsState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("AllPermissionsState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new AllPermissionsState();
    }

    @Override
    public void onShowBgLocationExplanation() {
        UIController.getInstance().showBackgroundLocation();
        // Leaves for ShowBackgroundLocationExplanationState, whose done handler sets this state
        // again.
        UserExperienceStateMachine.getInstance().setState(ShowBackgroundLocationExplanationState.getInstance());
    }

    @Override
    public void onPermissionsDone() {
        DebugLog.debug("AllPermissionsState", "Permissions done stimulus received");
        // In a background connect the connecting screen is skipped, but the connection and the
        // move to ConnectingState still happen.
        if (!DCClientApplication.isBackgroundConnect()) {
            UIController.getInstance().onConnecting();
        }
        ConnectionManager.getInstance().connectVirtualDevice();
        UserExperienceStateMachine.getInstance().setState(ConnectingState.getInstance());
    }
}
