/*
 * Handles waiting for the account connection during a start-and-launch. A connected stimulus
 * returns the machine to idle, removes its account listener and then launches. A cancel stimulus
 * returns to idle and removes the listener without launching. Each process has one instance:
 * initialize creates it and getInstance returns it.
 */
package app.launchstate;

import app.diag.DebugLog;

public final class ConnectingState extends State
{
    private static final String TAG = "ConnectingState";

    private static  ConnectingState ms_the_instance;

    private ConnectingState (StartAndLaunchStateMachine sm)
    {
        super(sm);
    }

    @Override
    public void cancel()
    {
        DebugLog.debug(TAG, "Cancel stimulus received");

        stateMachine.setState(IdleState.getInstance());
        stateMachine.unregisterListener();
    }

    @Override
    public void connected()
    {
        DebugLog.debug(TAG, "Connected stimulus received");

        // The state goes back to idle and the listener is removed before launch runs, so anything
        // started by launch finds the machine idle with no listener attached.
        stateMachine.setState(IdleState.getInstance());
        stateMachine.unregisterListener();
        stateMachine.launch();
    }

    public static ConnectingState getInstance()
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
        // A second initialize throws, so only the first StartAndLaunchStateMachine constructed in
        // a process can own this state.
        if (null != ms_the_instance) {
            String msg = "Attempt to initialize state object multiple times";
            throw new RuntimeException(msg);
        }
        ms_the_instance = new ConnectingState(sm);
    }

}
