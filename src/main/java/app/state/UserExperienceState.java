package app.state;

import android.content.ComponentName;
import android.os.Bundle;

import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.navigation.contract.NotificationInfo;
import app.ble.BleProto.ExperienceEvent.LaunchActivity.LaunchType;
import notification.LaunchNotification;

/**
 * Root state class.
 */
public abstract class UserExperienceState {

    /**
     * Base of every state. Each stimulus handler here only logs the current state and changes
     * nothing, so a concrete state reacts only to the stimuli it overrides and all others are
     * dropped.
     */
    private static final String DEBUG_TAG = "State";

    /**
     * Called when a visual update with a new component has occurred.
     *
     * @param activity   component that has become front most in the visual experience
     */
    public void onVisualChange(ComponentName activity, boolean home, boolean surprise) {
        // The booleans are concatenated with "" so they reach the %s format as strings.
        // getInstance() throws until the machine is initialized, so no state may receive a
        // stimulus before then.
        DebugLog.debug(DEBUG_TAG, "kk %s (home=%s, isSurprise=%s)",
                              UserExperienceStateMachine.getInstance().getState(), "" + home, "" + surprise);
    }

    /**
     * Called when the user opens a new account.
     */
    public void onOpenNewAccount() {
        // getState() takes the machine's lock, which the dispatching method already holds; Java
        // monitors are reentrant, so this does not block.
        DebugLog.debug(DEBUG_TAG, "Invalid open new account stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * The default ignores accountName; only overriding states use it.
     */
    public void onRequestPermissions(String accountName) {
        DebugLog.debug(DEBUG_TAG, "Invalid request permissions stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onResumeOpenAccount(String notificationUri) {
        DebugLog.debug(DEBUG_TAG, "Invalid resume open account stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * Called when the user opens a specific account.
     */
    public void onOpenAccount(Bundle extras) {
        DebugLog.debug(DEBUG_TAG, "Invalid open account stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * Called when the user requests the choose account menu.
     */
    public void onChooseAccount() {
        DebugLog.debug(DEBUG_TAG, "Invalid choose account stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * Called after updated permissions are granted by the user.
     */
    public void onPermissionsDone() {
        DebugLog.debug(DEBUG_TAG, "Invalid permissions done stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * Called when a laaunch occurs associated with a notification bundle.
     */
    public void onLaunchNotification(LaunchNotification launchNotification) {
        DebugLog.debug(DEBUG_TAG, "Invalid launch notification stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * Reached only with a non-null launch type source, because the machine drops a stimulus whose
     * source is null before dispatching.
     */
    public void onLaunch(LaunchType launchType, String name) {
        DebugLog.debug(DEBUG_TAG, "Invalid launch stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onLaunchFailure(ComponentName activity, String id) {
        DebugLog.debug(DEBUG_TAG, "Invalid launch failure stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * Called when account creation has finished.
     *
     * @param name Name of the created account.
     */
    public void onFinishAccountCreation(String name) {
        DebugLog.debug(DEBUG_TAG, "Invalid finish account creation stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * The ConnectionError is ignored by default; the waiting states pass it to the UI before
     * returning to AccountHomeState.
     */
    public void onReconnect(CentralCommand.ConnectionError error) {
        DebugLog.debug(DEBUG_TAG, "Invalid reconnect stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onCancel(CentralCommand.ConnectionError error) {
        DebugLog.debug(DEBUG_TAG, "Invalid cancel stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onDisconnect(CentralCommand.ConnectionError error) {
        DebugLog.debug(DEBUG_TAG, "Invalid disconnect stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onConnect() {
        DebugLog.debug(DEBUG_TAG, "Invalid connect stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * Called when the user choose to create an account
     */
    public void onCreateAccount() {
        DebugLog.debug(DEBUG_TAG, "Invalid create account stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onDisplayReport() {
        DebugLog.debug(DEBUG_TAG, "Invalid display report stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onDisplayMatchNoChange() {
        DebugLog.debug(DEBUG_TAG, "Invalid display match no change stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onDisplayMatchReconfigured() {
        DebugLog.debug(DEBUG_TAG, "Invalid display match reconfigured stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onClientHome() {
        DebugLog.debug(DEBUG_TAG, "Invalid client home stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onDisconnectAndExit() {
        DebugLog.debug(DEBUG_TAG, "Invalid disconnect and exit stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onReadyToShowVisual() {
        DebugLog.debug(DEBUG_TAG, "Invalid readyToShow VW stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onConnectAccount(Bundle extras, NotificationInfo notificationInfo) {
        DebugLog.debug(DEBUG_TAG, "Invalid connect account stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onConnectSuccess() {
        DebugLog.debug(DEBUG_TAG, "Invalid connect success stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onAppReopen() {
        DebugLog.debug(DEBUG_TAG, "Invalid app re-open stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onDoneConfiguringBgLocation() {
        DebugLog.debug(DEBUG_TAG, "Invalid done configuring background location stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onShowBgLocationExplanation() {
        DebugLog.debug(DEBUG_TAG, "Invalid show bg location explanation stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onShowLanding() {
        DebugLog.debug(DEBUG_TAG, "Invalid show landing stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    public void onReauthenticate() {
        DebugLog.debug(DEBUG_TAG, "Invalid re-authenticate stimulus from " + UserExperienceStateMachine.getInstance().getState());
    }

    /**
     * @return Returns just the class name of the current state.
     */
    @Override public String toString() {
        // getClass() returns the runtime subclass, so this yields names such as
        // "PresentationState". setState logs this name, and so does the "from" text of every
        // ignored stimulus.
        return super.getClass().getSimpleName();
    }
}
