/*
 * Base class for connect steps; it holds the provisioning state machine and the shared
 * ConnectSettings, and subclasses implement execute.
 */
package app.connect;

import account.ProvisionStateMachine;

import android.content.Intent;

public abstract class ConnectStep
{
    protected ProvisionStateMachine connectSettings;
    protected ConnectSettings step;

    public ConnectStep(ProvisionStateMachine connectSettings, ConnectSettings step)
    {
        this.connectSettings = connectSettings;
        this.step = step;
    }

    /**
     * Returns the runtime class's canonical name, for example app.connect.LoginStep for a
     * LoginStep.
     */
    public String getStepName()
    {
        return getClass().getCanonicalName();
    }

    public abstract void execute();

    /**
     * Intent parsing and exception mapping both return null unless a subclass overrides them.
     */
    public String parseIntent(Intent intent)
    {
        return null;
    }

    public String mapException(Exception exception)
    {
        return null;
    }
}
