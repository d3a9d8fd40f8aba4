/*
 * State held while the virtual-device connection is being set up. Success moves to
 * WaitingForDisplayReportState, and ready-to-show moves straight to PresentationState and marks
 * the machine active. Cancel or disconnect return to AccountHomeState, and a re-authenticate
 * stimulus opens the account screen and moves to ReauthenticationState, whose connect handler
 * comes back here.
 */
package app.state;

import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.network.ConnectionManager;
import ui2.UIController;

public final class ConnectingState extends UserExperienceState {
    private static ConnectingState instance;

    public static ConnectingState getInstance() {
        ConnectingState connectingState = instance;
        if (connectingState != null) {
            return connectingState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("ConnectingState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new ConnectingState();
    }

    @Override
    public void onAppReopen() {
        // Only logs: a re-open while connecting neither changes state nor touches the UI.
        DebugLog.debug("ConnectingState", "Re-opening app while we are connecting");
    }

    @Override
    public void onCancel(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("ConnectingState", "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        // The state is set to AccountHomeState before the connection is cancelled, and the null
        // argument is passed as is.
        ConnectionManager.getInstance().cancelConnect(null);
    }

    @Override
    public void onConnectSuccess() {
        UIController.getInstance().onWaitingForSync();
        // The new state is set before processDisplayReady, so if that call dispatches to the
        // current state, WaitingForDisplayReportState handles it.
        UserExperienceStateMachine.getInstance().setState(WaitingForDisplayReportState.getInstance());
        UserExperienceStateMachine.getInstance().processDisplayReady();
        DebugLog.debug("ConnectingState", "Connect Success stimulus received");
    }

    @Override
    public void onDisconnect(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("ConnectingState", "Disconnect stimulus received");
        DebugLog.debug("ConnectingState", "Message = " + connectionError);
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        // Unlike onCancel, no cancel call goes to ConnectionManager; the machine is only marked
        // inactive.
        UserExperienceStateMachine.getInstance().notifyInactive();
    }

    @Override
    public void onReadyToShowVisual() {
        UserExperienceStateMachine.getInstance().setState(PresentationState.getInstance());
        UIController.getInstance().refreshVisualUpdate();
        UserExperienceStateMachine.getInstance().notifyActive();
    }

    @Override
    public void onReauthenticate() {
        DebugLog.debug("ConnectingState", "Re-authenticate stimulus received");
        // Opens the account screen with a null bundle before moving to ReauthenticationState.
        UIController.getInstance().openAccount(null);
        UserExperienceStateMachine.getInstance().setState(ReauthenticationState.getInstance());
    }
}
