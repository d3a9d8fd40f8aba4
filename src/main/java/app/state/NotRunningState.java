/*
 * State that PresentationState.onDisconnectAndExit returns to. Its account and connect handlers
 * mirror AccountHomeState, but choosing or resuming an account moves the machine into
 * AccountHomeState. Account creation and opening move to NewAccountState or OpenAccountState.
 */
package app.state;

import android.os.Bundle;

import app.command.CommandController;
import app.diag.DebugLog;
import app.navigation.contract.NotificationInfo;
import ui2.UIController;

public final class NotRunningState extends UserExperienceState {
    private static NotRunningState instance;

    public static NotRunningState getInstance() {
        NotRunningState notRunningState = instance;
        if (notRunningState != null) {
            return notRunningState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("NotRunningState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new NotRunningState();
    }

    @Override
    public void onShowLanding() {
        UIController.getInstance().showLanding();
    }

    @Override
    public void onChooseAccount() {
        DebugLog.debug("NotRunningState", "Choose account stimulus received");
        // Passes null as the connection error, then moves to AccountHomeState; AccountHomeState
        // handles the same stimulus by only logging.
        UIController.getInstance().handleUserNotice(null);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
    }

    @Override
    public void onConnect() {
        DebugLog.debug("NotRunningState", "Connect stimulus received");
        UserExperienceStateMachine.getInstance().setState(AllPermissionsState.getInstance());
        // As in AccountHomeState, the state switches to AllPermissionsState before the UI asks for
        // permissions.
        UIController.getInstance().getAllPermissions();
    }

    @Override
    public void onConnectAccount(Bundle bundle, NotificationInfo notificationInfo) {
        DebugLog.debug("NotRunningState", "Connect account stimulus received");
        // No state change: the connect-account request is passed to the UI and the machine stays
        // here.
        UIController.getInstance().connectAccount(bundle, notificationInfo);
    }

    @Override
    public void onCreateAccount() {
        DebugLog.debug("NotRunningState", "Create account stimulus received");
        UIController.getInstance().showAccountHome();
        UserExperienceStateMachine.getInstance().setState(NewAccountState.getInstance());
    }

    @Override
    public void onFinishAccountCreation(String str) {
        // Creates the pending account from the given string and moves to NewAccountState, as
        // AccountHomeState does.
        UIController.getInstance().createPendingAccount(str);
        UserExperienceStateMachine.getInstance().setState(NewAccountState.getInstance());
    }

    @Override
    public void onOpenAccount(Bundle bundle) {
        DebugLog.debug("NotRunningState", "Open account stimulus received");
        UIController.getInstance().openAccount(bundle);
        UserExperienceStateMachine.getInstance().setState(OpenAccountState.getInstance());
    }

    @Override
    public void onResumeOpenAccount(String str) {
        // The state becomes AccountHomeState before CommandController selects the account, so if
        // that selection feeds a stimulus back into the machine, it reaches AccountHomeState.
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        CommandController.getInstance().selectAccount(str);
    }
}
