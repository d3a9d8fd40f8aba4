/*
 * Declares the setup steps built around a ProvisionContext: completing provisioning with the same
 * eight inputs as AccountProvisioner2.provision, obtaining an AuthenticationResult for a context,
 * and applying a ServerAuthToken alongside that context.
 */
package app.auth2;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import account.ServerAuthToken;

import policy.ClientPolicies;

public interface ProvisionSetup {
    ProvisioningSuccess completeProvisioning(Context context, SharedPreferences preferences, AccountManager accountManager, ProvisionContext provisionContext, String accountName, ServerAuthToken authToken, ClientPolicies clientPolicies, ServerAuthToken previousAuthToken);

    AuthenticationResult requestAuthResult(Context context, ProvisionContext provisionContext);

    void applyAuthToken(Context context, ServerAuthToken authToken, ProvisionContext provisionContext);
}
