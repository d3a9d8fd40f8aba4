/*
 * State held while a new account is being created. Cancel and client-home both return to
 * AccountHomeState, the latter after sending the UI home, while opening an existing account or the
 * new one moves to OpenAccountState.
 */
package app.state;

import android.os.Bundle;

import app.diag.DebugLog;
import app.intent.CentralCommand;
import ui2.UIController;

public final class NewAccountState extends UserExperienceState {
    private static NewAccountState instance;

    public static NewAccountState getInstance() {
        NewAccountState newAccountState = instance;
        if (newAccountState != null) {
            return newAccountState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("NewAccountState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new NewAccountState();
    }

    @Override
    public void onCancel(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("NewAccountState", "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        // No ConnectionManager call is made here, unlike the cancel handlers of the connected
        // states.
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
    }

    @Override
    public void onClientHome() {
        DebugLog.debug("NewAccountState", "Client home stimulus received");
        UIController.getInstance().goHome();
        // The UI goes home before the state changes to AccountHomeState.
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
    }

    @Override
    public void onOpenAccount(Bundle bundle) {
        DebugLog.debug("NewAccountState", "Open account stimulus received");
        UIController.getInstance().openAccount(bundle);
        // Same transition as AccountHomeState.onOpenAccount: the bundle goes to the UI as given.
        UserExperienceStateMachine.getInstance().setState(OpenAccountState.getInstance());
    }

    @Override
    public void onOpenNewAccount() {
        DebugLog.debug("NewAccountState", "Open new account stimulus received");
        UIController.getInstance().onOpenNewAccount();
        // Reaches the same OpenAccountState as onOpenAccount, but through the UI's new-account
        // path with no bundle.
        UserExperienceStateMachine.getInstance().setState(OpenAccountState.getInstance());
    }
}
