package app.state;

import android.content.ComponentName;

import app.diag.DebugLog;
import app.intent.CentralCommand.ConnectionError;
import app.network.ConnectionManager;
import ui2.UIController;

/**
 * The state object that waits for the initial visual change.
 */

public final class WaitingForInitialVisualState extends UserExperienceState {

    /**
     * Reacts to cancel, disconnect, request permissions and the first visual change; every other
     * stimulus falls through to the base class logging.
     */
    private static final String DEBUG_TAG = "WaitingForInitialVisualState";

    private static WaitingForInitialVisualState instance;

    public static WaitingForInitialVisualState getInstance() {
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
        instance = new WaitingForInitialVisualState();
    }

    private WaitingForInitialVisualState() {

    }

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
     * Opens the account activity without leaving this state.
     */
    @Override public void onRequestPermissions(String accountName) {
        DebugLog.debug(DEBUG_TAG, "Request permissions stimulus received");
        UIController.getInstance().startAccountActivity(accountName);
    }

    /**
     * Any visual change advances the state, whatever home and surprise hold. A later change
     * reaches WaitingForConnectingUIState, which does not override onVisualChange, so it is only
     * logged there.
     */
    @Override public void onVisualChange(ComponentName activity, boolean home, boolean surprise) {
        DebugLog.debug(DEBUG_TAG, "Visual Change stimulus received");
        UserExperienceStateMachine.getInstance().setState(WaitingForConnectingUIState.getInstance());
        // The update is recorded for UIController to show later. WaitingForConnectingUIState asks
        // it to refresh once ready to show visual.
        UIController.getInstance().recordVisualUpdate(home, surprise, activity);
    }
}
