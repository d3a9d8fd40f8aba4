/*
 * Connect step that marks the shared settings completed, then asks them for session info.
 */
package app.connect;

import account.ProvisionStateMachine;

public class RetryConnectStep extends ConnectStep
{
    public RetryConnectStep(ProvisionStateMachine connectSettings, ConnectSettings s)
    {
        super(connectSettings, s);
    }

    @Override
    public void execute()
    {
        step.completed = true;
        step.getSessionInfo();
        throw null;
    }
}
