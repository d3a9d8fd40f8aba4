/*
 * The resting state, and the only one from which StartAndLaunchStateMachine accepts a new
 * start-and-launch. It either goes straight to ConnectingState and opens an account, or, when
 * another account is wanted, goes to DisconnectingState, stores the options there and cancels the
 * current connection with USER_DISCONNECT.
 */
package app.launchstate;

import android.os.Bundle;

import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.state.UserExperienceStateMachine;

public final class IdleState extends State
{
    private static final String TAG = "IdleState";

    @Override
    public void startAndLaunch(Bundle options)
    {
        DebugLog.debug(TAG, "Start and launch stimulus received");

        stateMachine.setState(ConnectingState.getInstance());
        // The listener is added before openAccount, so an active callback raised during or after
        // it reaches ConnectingState.
        stateMachine.registerListener();
        UserExperienceStateMachine.getInstance().openAccount(options);
    }

    @Override
    public void startInDifferentAccount(Bundle options)
    {
        DebugLog.debug(TAG, "Start in different account stimulus received");

        stateMachine.setState(DisconnectingState.getInstance());
        // Stored on the disconnecting state because its disconnected handler needs them later to
        // open the account.
        DisconnectingState.getInstance().options = options;
        UserExperienceStateMachine.getInstance().cancel(CentralCommand.ConnectionError.USER_DISCONNECT);
        // The listener is added only after cancel returns, so any callback raised inside cancel
        // itself is not delivered to the machine.
        stateMachine.registerListener();
    }

    private IdleState(StartAndLaunchStateMachine sm)
    {
        super(sm);
    }

    public static IdleState getInstance()
    {
        if (null == ms_the_instance) {
            String msg = "State isn't initialized yet";
            throw new RuntimeException(msg);
        }
        return ms_the_instance;
    }

    public static synchronized void initialize(StartAndLaunchStateMachine sm)
    {
        DebugLog.debug(TAG, "initializing");
        if (null != ms_the_instance) {
            String msg = "Attempt to initialize state object multiple times";
            throw new RuntimeException(msg);
        }
        ms_the_instance = new IdleState(sm);
    }

    private static IdleState ms_the_instance;
}
