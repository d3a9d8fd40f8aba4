package app.state;

import app.diag.DebugLog;
import app.intent.CentralCommand.ConnectionError;
import app.network.ConnectionManager;
import account.AceAccountManager;
import ui2.UIController;

/**
 * State object where we are waiting for ConnectUI
 */

public final class WaitingForConnectingUIState extends UserExperienceState {

    /**
     * Reacts to cancel, disconnect and ready to show visual; every other stimulus falls through to
     * the base class logging.
     */
    private static final String DEBUG_TAG = "WaitingForConnectingUIState";

    private static WaitingForConnectingUIState instance;

    public static WaitingForConnectingUIState getInstance() {
        if (instance == null) {
            throw new RuntimeException("State isn't initialized yet");
        }
        return instance;
    }

    public static synchronized void initialize() {
        DebugLog.debug(DEBUG_TAG, "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize state object multiple times");
        }
        instance = new WaitingForConnectingUIState();
    }

    private WaitingForConnectingUIState() {

    }

    /**
     * Cancel and disconnect behave identically. The state moves to AccountHomeState before
     * onConnectCancelled, so anything that reaches the machine from that call sees the home state.
     */
    @Override public void onCancel(ConnectionError error) {
        DebugLog.debug(DEBUG_TAG, "Cancel stimulus received");
        UIController.getInstance().handleUserNotice(error);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        ConnectionManager.getInstance().onConnectCancelled();
    }

    @Override public void onDisconnect(ConnectionError error) {
        DebugLog.debug(DEBUG_TAG, "Disconnect stimulus received");
        UIController.getInstance().handleUserNotice(error);
        UserExperienceStateMachine.getInstance().setState(AccountHomeState.getInstance());
        ConnectionManager.getInstance().onConnectCancelled();
    }

    /**
     * PresentationState is set before notifyActive, so a listener querying the machine from
     * onActive sees isInLaunchingState() as true.
     */
    @Override public void onReadyToShowVisual() {
        UserExperienceStateMachine.getInstance().setState(PresentationState.getInstance());
        UIController.getInstance().refreshVisualUpdate();
        UserExperienceStateMachine.getInstance().notifyActive();
        AceAccountManager.getInstance().onPresentationStarted();
    }
}
