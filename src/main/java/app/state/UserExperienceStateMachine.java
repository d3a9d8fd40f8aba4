package app.state;

import endpoints.versioning.Version;

import android.content.ComponentName;
import android.os.Bundle;

import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.launcher2.LauncherHost;
import app.navigation.contract.NotificationInfo;
import app.network.ConnectionManager;
import app.ble.BleProto.ExperienceEvent.LaunchActivity.LaunchType;
import notification.LaunchNotification;
import proto.geometry.Decorations;
import proto.geometry.DisplayReport;
import proto.geometry.Rotation;
import proto.geometry.Side;

import java.util.ArrayList;
import java.util.List;

import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint;
import mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint;

/**
 * Process-wide machine holding the current state. Every public stimulus method forwards to that
 * state, nearly all under this object's lock, so a state handler runs locked and may call setState
 * and other synchronized methods reentrantly.
 */
public final class UserExperienceStateMachine {

    private static final String DEBUG_TAG = "UserExperienceStateMachine";

    /**
     * Assigned once by initialize(); getInstance() throws until then.
     */
    private static UserExperienceStateMachine instance;

    private UserExperienceState state;
    private final List listeners;
    private final DisplayConfigCallbacks displayConfigListener;
    private final LauncherHost experienceCallbacks;
    /**
     * Set when the display endpoint reports valid virtual display info, and cleared when the host
     * starts. It gates processDisplayReady.
     */
    private boolean displayValid = false;

    public static UserExperienceStateMachine getInstance() {
        if (instance == null) {
            throw new RuntimeException("User Experience SM isn't initialized yet");
        }
        return instance;
    }

    /**
     * Must run exactly once; a second call throws.
     */
    public static synchronized void initialize() {
        DebugLog.debug(DEBUG_TAG, "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize User Experience State Machine multiple "
                                                       + "times");
        }
        instance = new UserExperienceStateMachine();
    }

    /**
     * Every state singleton is initialized before the start state is read, because each
     * getInstance() throws until then. The endpoint listeners are registered last, so any callback
     * arriving after registration finds every state in place.
     */
    private UserExperienceStateMachine() {
        DebugLog.debug(DEBUG_TAG, "Constructing");
        listeners = new ArrayList();
        displayConfigListener = new DisplayConfigCallbacks();
        experienceCallbacks = new ExperienceCallbacks();
        NotRunningState.initialize();
        NewAccountState.initialize();
        AccountHomeState.initialize();
        OpenAccountState.initialize();
        AllPermissionsState.initialize();
        ReauthenticationState.initialize();
        ConnectingState.initialize();
        ShowBackgroundLocationExplanationState.initialize();
        WaitingForDisplayReportState.initialize();
        DisplayMatchingState.initialize();
        WaitingForInitialVisualState.initialize();
        WaitingForConnectingUIState.initialize();
        PresentationState.initialize();
        LaunchingState.initialize();
        PermissionsState.initialize();
        state = NotRunningState.getInstance();
        UserExperienceEndpoint.fromApplication().addListener(experienceCallbacks);
        subscribeDisplayConfiguration();
    }

    private void subscribeDisplayConfiguration() {
        DisplayConfigurationEndpoint.getInstance().subscribe(displayConfigListener);
    }

    // Package Access
    //

    synchronized void setState(UserExperienceState newState) {
        // Listeners are not notified here. Callers that change activity call notifyActive or
        // notifyInactive themselves, after the transition.
        DebugLog.debug(DEBUG_TAG, "Setting new state - " + newState);
        state = newState;
    }

    public synchronized void readyToShowVisual() {
        state.onReadyToShowVisual();
    }

    public synchronized void openNewAccount() {
        state.onOpenNewAccount();
    }

    public synchronized void reauthenticate() {
        state.onReauthenticate();
    }

    public synchronized void requestPermissions(String accountName) {
        state.onRequestPermissions(accountName);
    }

    public synchronized void resumeOpenAccount(String accountName) {
        state.onResumeOpenAccount(accountName);
    }

    public synchronized void openAccount(Bundle extras) {
        state.onOpenAccount(extras);
    }

    public synchronized void showBgLocationExplanation() {
        state.onShowBgLocationExplanation();
    }

    public synchronized void showLanding() {
        state.onShowLanding();
    }

    public synchronized void chooseAccount() {
        state.onChooseAccount();
    }

    public synchronized void finishAccountCreation(String accountName) {
        state.onFinishAccountCreation(accountName);
    }

    public synchronized void permissionsDone() {
        state.onPermissionsDone();
    }

    public synchronized void launch(CentralCommand.LaunchSource launchSource, String name) {
        // A null source is dropped here with a log, and the current state never sees it.
        if(launchSource == null) {
            DebugLog.debug(DEBUG_TAG, "Launch stimulus provided without the launch type bundle parameter. Dropping stimulus");
            return;
        }

        LaunchType launchType = launchSource.getSpiceType();
        state.onLaunch(launchType, name);
    }

    public synchronized void launchNotification(LaunchNotification launchNotification) {
        state.onLaunchNotification(launchNotification);
    }

    public synchronized void launchFailure(ComponentName activity, String id) {
        state.onLaunchFailure(activity, id);
    }

    public synchronized void visualChange(ComponentName activity, boolean home, boolean surprise) {
        state.onVisualChange(activity, home, surprise);
    }

    public synchronized void addListener(UserExperienceListener listener) {
        // The new listener is told the current activity right away instead of waiting for the next
        // transition. ArrayList keeps duplicates, so a listener added twice is notified twice.
        listeners.add(listener);
        if ((state instanceof PresentationState) || (state instanceof LaunchingState)) {
            listener.onActive();
        } else {
            listener.onInactive();
        }
    }

    public synchronized boolean isInActiveState() {
        return state == AllPermissionsState.getInstance();
    }

    public synchronized boolean removeListener(UserExperienceListener listener) {
        // Removes one occurrence and returns false if the listener was not registered.
        return listeners.remove(listener);
    }

    public synchronized void appReopen() {
        state.onAppReopen();
    }

    public synchronized void resetToInitial() {
        ConnectionManager.getInstance().resetCommService();
        // Assigns the state directly instead of calling setState, so no "Setting new state" log is
        // written.
        state = NotRunningState.getInstance();
    }

    public synchronized void enterIdle() {
        state = AccountHomeState.getInstance();
        ConnectionManager.getInstance().resetConnection2();
    }

    public synchronized void doneConfiguringBgLocation() {
        state.onDoneConfiguringBgLocation();
    }

    void unsubscribeUserExperience() {
        UserExperienceEndpoint.fromApplication().replayStateTo(experienceCallbacks);
    }

    public synchronized void cancel(CentralCommand.ConnectionError error) {
        state.onCancel(error);
    }

    /**
     * Not synchronized itself. The shown caller, WaitingForConnectingUIState.onReadyToShowVisual,
     * already holds the lock through readyToShowVisual.
     */
    void notifyActive() {
        for (Object listener : listeners.toArray()) {
            ((UserExperienceListener) listener).onActive();
        }
    }

    void notifyInactive() {
        for (Object listener : listeners.toArray()) {
            ((UserExperienceListener) listener).onInactive();
        }
    }

    public synchronized void notifyPermissionsUpdated(String accountName, boolean permissionsNeeded) {
        // Listeners are updated before the state reacts to onPermissionsDone.
        for (Object listener : listeners.toArray()) {
            ((UserExperienceListener) listener).onPermissionsUpdated(accountName, permissionsNeeded);
        }
        state.onPermissionsDone();
    }

    public synchronized void reconnect(CentralCommand.ConnectionError error) {
        state.onReconnect(error);
    }

    public synchronized void displayMatchReconfigured() {
        state.onDisplayMatchReconfigured();
    }

    public synchronized void displayMatchNoChange() {
        state.onDisplayMatchNoChange();
    }

    public synchronized void clientHome() {
        state.onClientHome();
    }

    public synchronized void connect() {
        state.onConnect();
    }

    public synchronized void connectSuccess() {
        state.onConnectSuccess();
    }

    public synchronized void disconnect(CentralCommand.ConnectionError error) {
        state.onDisconnect(error);
    }

    public synchronized void disconnectAndExit() {
        state.onDisconnectAndExit();
    }

    public synchronized UserExperienceState getState() { return state; }

    public void displayReport() {
        // Called on VirtualDisplayInfoIsValid and from processDisplayReady. Outside the waiting
        // state the stimulus is only logged.
        state.onDisplayReport();
    }

    void processDisplayReady() {
        // Only report once the virtual display info has been validated.
        if (displayValid) {
            displayReport();
        }
    }

    public synchronized boolean isInLaunchingState() {
        // True in any of these three states, not just LaunchingState.
        return state == PresentationState.getInstance()
               || state == LaunchingState.getInstance()
               || state == PermissionsState.getInstance();
    }

    public synchronized boolean isInNotificationState() {
        return state == AccountHomeState.getInstance();
    }

    public synchronized boolean isInInitialState() {
        return state == NotRunningState.getInstance();
    }

    public synchronized void connectAccount(Bundle extras, NotificationInfo notificationInfo) {
        state.onConnectAccount(extras, notificationInfo);
    }

    public synchronized void createAccount() {
        state.onCreateAccount();
    }

    private class DisplayConfigCallbacks implements DisplayConfigurationEndpoint.DisplayConfigListener {
        @Override public void onDisplayEvent(DisplayConfigurationEndpoint.DisplayConfigListener.DisplayEvent event) {

            DebugLog.debug(DEBUG_TAG, "onDisplayConfigurationEvent()");
            // VirtualDisplayReconfigured is only logged and sends no stimulus. Events without a
            // case are ignored.
            switch (event) {
                case VirtualDisplayReconfigured: {
                    DebugLog.debug(DEBUG_TAG, "VirtualDisplayReconfigured");
                    break;
                }
                case VirtualDisplayInfoIsValid: {
                    DebugLog.debug(DEBUG_TAG, "VirtualDisplayInfoIsValid");
                    // The flag is set first so that a later processDisplayReady also reports.
                    displayValid = true;
                    displayReport();
                    break;
                }
                case VirtualDisplayNoChange: {
                    DebugLog.debug(DEBUG_TAG, "VirtualDisplayMatchingComplete");
                    displayMatchNoChange();
                    break;
                }
            }
        }
    }

    /**
     * Listener for events that come through the {@link mobi.lannevel.client.the_informant.endpoints.user_experience.UserExperienceEndpoint}.
     */
    private class ExperienceCallbacks implements LauncherHost {
        //region Implementation of LauncherHost
        //
        @Override public void onComponentChanged(ComponentName activity, String id) {
            // A component change from the host is turned into a launch failure stimulus.
            launchFailure(activity, id);
        }

        @Override public void onHostStarted() {
            // The lock keeps the ConnectionManager notice from interleaving with a state
            // transition.
            synchronized (UserExperienceStateMachine.this) {
                ConnectionManager.getInstance().onAgentDisconnected();
            }
            // Host restart invalidates earlier display info, so processDisplayReady waits for a
            // fresh VirtualDisplayInfoIsValid.
            displayValid = false;
        }
        @Override public void onHostStopped() { }

        @Override public void onLayoutChanged(Rotation rotation,
                                              DisplayReport display,
                                              Decorations.ExperienceUi.ExperienceStep.Decoration modding,
                                              Side octant,
                                              Decorations.ExperienceUi.ExperienceStep.Decoration dismissal,
                                              Side dismissalOctant,
                                              boolean home,
                                              int layoutVersion,
                                              ComponentName activity,
                                              boolean surprise)
        {
            DebugLog.verbose(DEBUG_TAG, "Experience state change");
            // Only activity, home and surprise are forwarded. The other layout parameters are
            // unused here.
            visualChange(activity, home, surprise);
        }

        @Override public void onItemsChanged(Version protocolVersion, List items) {
            // Arrival of an item list is treated as the agent being connected; the version and
            // items are unused.
            synchronized (UserExperienceStateMachine.this) {
                ConnectionManager.getInstance().onAgentConnected();
            }
        }

        @Override public void onVisibilityChanged(boolean newState) {
        }
        //
        //endregion
    }
}
