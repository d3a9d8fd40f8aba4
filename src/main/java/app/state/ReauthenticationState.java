/*
 * State entered from ConnectingState when the connection needs re-authentication. Connect shows
 * the connecting UI, starts the virtual-device connection and returns to ConnectingState, and
 * cancel reports the error and returns to AccountHomeState.
 */
package app.state;

import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.network.ConnectionManager;
import ui2.UIController;

public final class ReauthenticationState extends UserExperienceState {
    private static ReauthenticationState instance;

    public static ReauthenticationState getInstance() {
        ReauthenticationState reauthenticationState = instance;
        if (reauthenticationState != null) {
            return reauthenticationState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("ReauthenticationState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new ReauthenticationState();
    }

    @Override
    public void onCancel(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("ReauthenticationState", "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        // No connection call follows a cancel here.
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
    }

    @Override
    public void onConnect() {
        DebugLog.debug("ReauthenticationState", "Connect stimulus received");
        // The connecting UI is shown unconditionally, without the background-connect check that
        // AllPermissionsState makes.
        UIController.getInstance().onConnecting();
        ConnectionManager.getInstance().connectVirtualDevice();
        // The state is set only after connectVirtualDevice has been called.
        UserExperienceStateMachine.getInstance().setState(ConnectingState.getInstance());
    }
}
