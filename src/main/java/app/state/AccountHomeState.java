/*
 * One state of the user-experience state machine: a singleton that reacts to stimuli by driving
 * UIController and, for some of them, handing control on through
 * UserExperienceStateMachine.setState. initialize must run exactly once before getInstance, or
 * getInstance throws. A connect moves to AllPermissionsState, account creation to NewAccountState
 * and opening an account to OpenAccountState, while re-open, choose-account and connect-account
 * keep this state.
 */
package app.state;

import android.os.Bundle;

import app.diag.DebugLog;
import app.navigation.contract.NotificationInfo;
import ui2.UIController;

public final class AccountHomeState extends UserExperienceState {
    private static AccountHomeState instance;

    public static AccountHomeState getInstance() {
        // Reads the static field once into a local, so the null check and the return use the same
        // value.
        AccountHomeState accountHomeState = instance;
        if (accountHomeState != null) {
            return accountHomeState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("AccountHomeState", "initializing");
        // A second call fails rather than replacing an instance that other code may already hold.
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new AccountHomeState();
    }

    @Override
    public void onShowLanding() {
        UIController.getInstance().showLanding();
    }

    @Override
    public void onAppReopen() {
        DebugLog.debug("AccountHomeState", "App re-open stimulus received");
        // Passes null as the connection error and stays in this state.
        UIController.getInstance().handleUserNotice(null);
    }

    @Override
    public void onChooseAccount() {
        DebugLog.debug("AccountHomeState", "Choose account stimulus received");
    }

    @Override
    public void onConnect() {
        DebugLog.debug("AccountHomeState", "Connect stimulus received");
        // The state is switched before the UI call, so if getAllPermissions leads back into the
        // state machine, AllPermissionsState handles it.
        UserExperienceStateMachine.getInstance().setState(AllPermissionsState.getInstance());
        UIController.getInstance().getAllPermissions();
    }

    @Override
    public void onConnectAccount(Bundle bundle, NotificationInfo notificationInfo) {
        DebugLog.debug("AccountHomeState", "Connect account stimulus received");
        UIController.getInstance().connectAccount(bundle, notificationInfo);
    }

    @Override
    public void onCreateAccount() {
        DebugLog.debug("AccountHomeState", "Create account failure stimulus received");
        UIController.getInstance().showAccountHome();
        UserExperienceStateMachine.getInstance().setState(NewAccountState.getInstance());
    }

    @Override
    public void onFinishAccountCreation(String str) {
        UIController.getInstance().createPendingAccount(str);
        UserExperienceStateMachine.getInstance().setState(NewAccountState.getInstance());
    }

    @Override
    public void onOpenAccount(Bundle bundle) {
        DebugLog.debug("AccountHomeState", "Open account stimulus received");
        UIController.getInstance().openAccount(bundle);
        UserExperienceStateMachine.getInstance().setState(OpenAccountState.getInstance());
    }
}
