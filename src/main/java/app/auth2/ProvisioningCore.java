/*
 * Declares the provisioning steps: requesting a certificate from the provisioning server,
 * importing a returned key, naming a certificate, and replacing a certificate from a CSR result.
 */
package app.auth2;

import android.app.Activity;

import credentials.ClientCertConfig;

import mobi.lannevel.accountmgr.newui.ProvisioningCsrResult;

public interface ProvisioningCore {
    ProvisioningResponse provision(ProvisionContext provisionContext);

    ImportResultResponse importKey(Activity activity, ProvisionContext provisionContext, ProvisioningResponse.ResultResponse provResult, ClientCertConfig clientCertConfig);

    String buildCertName(String accountName, String host, String pkcs12Alias);

    ImportResultResponse replaceCertificate(ClientCertConfig config, ProvisioningCsrResult result);
}
