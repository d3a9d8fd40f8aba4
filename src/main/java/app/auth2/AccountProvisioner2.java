/*
 * Declares what an account provisioner exposes: its name, a provision step that takes the same
 * eight parameters as ProvisionSetup.completeProvisioning and returns a ProvisioningSuccess, an
 * account check that reports failure with AuthException, and access to SharedPreferences, saved
 * ProvisionContext values and ServerAuthToken lookup by type.
 */
package app.auth2;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import account.ServerAuthToken;
import account.TokenType;

import policy.ClientPolicies;

public interface AccountProvisioner2 {
    String getName();

    ProvisioningSuccess provision(Context context, SharedPreferences preferences, AccountManager accountManager, ProvisionContext provisionContext, String accountName, ServerAuthToken authToken, ClientPolicies clientPolicies, ServerAuthToken previousAuthToken);

    void checkAccount(String accountName) throws AuthException;

    SharedPreferences getPreferences(String name);

    void saveContext(SharedPreferences preferences, ProvisionContext provisionContext);

    void savePreference(SharedPreferences preferences, String key, String value);

    ServerAuthToken getAuthToken(String accountName, TokenType tokenType);
}
