/*
 * State in which the virtual display configuration is being matched. A no-change result moves on
 * to WaitingForInitialVisualState, and a reconfigured result restarts the virtual device and goes
 * back to ConnectingState. Cancel or disconnect report the error, return to AccountHomeState and
 * tell ConnectionManager the connect was cancelled.
 */
package app.state;

import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.network.ConnectionManager;
import ui2.UIController;

public final class DisplayMatchingState extends UserExperienceState {
    private static DisplayMatchingState instance;

    /**
     * Private, so initialize is the only way an instance is created.
     */
    private DisplayMatchingState() {
    }

    public static DisplayMatchingState getInstance() {
        DisplayMatchingState displayMatchingState = instance;
        if (displayMatchingState != null) {
            return displayMatchingState;
        }
        throw new RuntimeException("State isn't initialized yet");
    }

    public static synchronized void initialize() {
        DebugLog.debug("DisplayMatchingState", "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new DisplayMatchingState();
    }

    @Override
    public void onCancel(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("DisplayMatchingState", "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        ConnectionManager.getInstance().onConnectCancelled();
    }

    @Override
    public void onDisconnect(CentralCommand.ConnectionError connectionError) {
        DebugLog.debug("DisplayMatchingState", "Disconnect stimulus received");
        DebugLog.debug("DisplayMatchingState", "Message = " + connectionError);
        UIController.getInstance().handleUserNotice(connectionError);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        // Disconnect is handled the same way as cancel here, including onConnectCancelled, and
        // neither handler calls notifyInactive.
        ConnectionManager.getInstance().onConnectCancelled();
    }

    @Override
    public void onDisplayMatchNoChange() {
        DebugLog.verbose("DisplayMatchingState", "Display match no change stimulus received");
        UserExperienceStateMachine.getInstance().setState(WaitingForInitialVisualState.getInstance());
        // The unsubscribe follows the state change, so it runs with WaitingForInitialVisualState
        // already current.
        UserExperienceStateMachine.getInstance().unsubscribeUserExperience();
    }

    @Override
    public void onDisplayMatchReconfigured() {
        DebugLog.verbose("DisplayMatchingState", "Display match reconfigured stimulus received");
        UIController.getInstance().restartVirtualDevice();
        // Goes back to ConnectingState, so a reconfiguration repeats the connecting phase.
        UserExperienceStateMachine.getInstance().setState(ConnectingState.getInstance());
    }

    @Override
    public void onRequestPermissions(String str) {
        DebugLog.debug("DisplayMatchingState", "Request permissions stimulus received");
        // Opens the account activity but, unlike LaunchingState and PresentationState, stays in
        // this state instead of moving to PermissionsState.
        UIController.getInstance().startAccountActivity(str);
    }
}
