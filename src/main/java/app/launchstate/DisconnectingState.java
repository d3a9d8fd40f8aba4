/*
 * Handles waiting for the current account to go inactive before switching to another account. A
 * disconnected stimulus moves to ConnectingState and starts the connection through
 * UserExperienceStateMachine, using the options that IdleState stored here. A cancel stimulus
 * drops back to idle and removes the listener. Like the other states, it is a single instance
 * created once by initialize.
 */
package app.launchstate;

import android.os.Bundle;

import app.diag.DebugLog;
import app.network.ConnectionManager;
import app.state.UserExperienceStateMachine;
import mobi.lannevel.client.DCClientApplication;

public final class DisconnectingState extends State
{
    private static final String TAG = "DisconnectingState";

    @Override
    public void cancel()
    {
        DebugLog.debug(TAG, "Cancel stimulus received");

        stateMachine.setState(IdleState.getInstance());
        stateMachine.unregisterListener();
    }

    @Override
    public void disconnected()
    {
        DebugLog.debug(TAG, "Disconnected stimulus received");

        // The state is set to connecting first, so an active callback raised after the connect or
        // open request reaches ConnectingState.connected, which launches.
        stateMachine.setState(ConnectingState.getInstance());
        // An already open account is connected; otherwise an account is opened with the stored
        // options.
        if (DCClientApplication.isAccountOpen())
            UserExperienceStateMachine.getInstance().connect();
        else
            UserExperienceStateMachine.getInstance().openAccount(options);
    }

    @Override
    public void startInDifferentAccount(Bundle options)
    {
        DebugLog.debug(TAG, "Start in different account stimulus received");
        // Stays in this same state and reports the cancelled connect to ConnectionManager; the
        // options argument is not stored, so the options field keeps what IdleState put there.
        stateMachine.setState(getInstance());
        ConnectionManager.getInstance().onConnectCancelled();
    }

    private DisconnectingState(StartAndLaunchStateMachine sm)
    {
        super(sm);
    }

    public static DisconnectingState getInstance()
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
        ms_the_instance = new DisconnectingState(sm);
    }

    private static  DisconnectingState ms_the_instance;

    /**
     * It is not cleared after use, so it holds the last value until IdleState overwrites it.
     */
    Bundle options; // the launch options that startInDifferentAccount was given, for the account it opens
}
