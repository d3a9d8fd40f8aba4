/*
 * Base of the launch states. Each stimulus defaults to logging an invalid-stimulus message and
 * doing nothing, so each state overrides just the stimuli it accepts. The machine reference is a
 * static field shared by every state and reassigned by each constructor, so all states use the
 * machine passed to whichever state was constructed last.
 */
package app.launchstate;

import android.os.Bundle;

import app.diag.DebugLog;

public abstract class State
{
    private static final String TAG = "State";

    protected void cancel()
    {
        DebugLog.debug(TAG, "Invalid Cancel stimulus from " + stateMachine.getState());
    }

    protected void connected()
    {
        DebugLog.debug(TAG, "Invalid Connected stimulus from " + stateMachine.getState());
    }

    protected void disconnected()
    {
        DebugLog.debug(TAG, "Invalid Disconnected stimulus from " + stateMachine.getState());
    }

    protected void startAndLaunch(Bundle options)
    {
        DebugLog.debug(TAG, "Invalid Start and Launch stimulus from " + stateMachine.getState());
    }

    protected void startInDifferentAccount(Bundle options)
    {
        DebugLog.debug(TAG, "Invalid Start In Different Account stimulus from " + stateMachine.getState());
    }

    protected State(StartAndLaunchStateMachine stateMachine)
    {
        this.stateMachine = stateMachine;
    }

    protected static StartAndLaunchStateMachine stateMachine;
}
