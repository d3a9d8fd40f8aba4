/*
 * Connect step whose execute only asks the shared settings for session info.
 */
package app.connect;

import account.ProvisionStateMachine;

public class ProxyConnectStep extends ConnectStep
{
    public ProxyConnectStep(ProvisionStateMachine connectSettings, ConnectSettings s)
    {
        super(connectSettings, s);
    }

    @Override
    public void execute()
    {
        step.getSessionInfo();
        throw null;
    }
}
