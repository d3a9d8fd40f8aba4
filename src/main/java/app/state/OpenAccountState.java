/*
 * State held while an account is being opened. Cancel reports the error and returns to
 * AccountHomeState with no connection call, and connect starts the same permissions step as
 * AccountHomeState by moving to AllPermissionsState.
 */
package app.state;

import app.diag.DebugLog;
import app.intent.CentralCommand;
import ui2.UIController;

public final class OpenAccountState extends UserExperienceState {
    private static OpenAccountState instance;

    public static OpenAccountState getInstance() {
        OpenAccountState openAccountState = instance;
        if (openAccountState != null) {
            return openAccountState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("OpenAccountState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new OpenAccountState();
    }

    @Override
    public void onCancel(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("OpenAccountState", "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        // Unlike PresentationState.onCancel, neither ConnectionManager nor notifyInactive is
        // called.
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
    }

    @Override
    public void onConnect() {
        DebugLog.debug("OpenAccountState", "Connect stimulus received");
        // The state is set first, then the UI permissions request is made, in the same order as
        // the other connect handlers.
        UserExperienceStateMachine.getInstance().setState(AllPermissionsState.getInstance());
        UIController.getInstance().getAllPermissions();
    }
}
