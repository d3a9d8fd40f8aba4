/*
 * Connect step that, when the shared settings are verbose, stores the settings' clientCert under
 * the app's saved path through CredentialStore, then queries session info.
 */
package app.connect;

import account.ProvisionStateMachine;

import credentials.CredentialStore;

import mobi.lannevel.client.DCClientApplication;

public class DiagnosticReportStep extends ConnectStep
{
    public DiagnosticReportStep(ProvisionStateMachine connectSettings, ConnectSettings s)
    {
        super(connectSettings, s);
    }

    @Override
    public void execute()
    {
        if(step.verbose)
        {
            CredentialStore.store(DCClientApplication.getAppContext(), step.clientCert, DCClientApplication.getSavedPath());
        }
        step.getSessionInfo();
        throw null;
    }
}
