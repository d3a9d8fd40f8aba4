/*
 * Authenticates an account against its management server, syncs the device template for the token
 * it gets back, and stores that token in AccountManager. requestAuthResult picks the host and
 * port, with a redirect target URL winning over the configured host. For VM-type tokens it tries
 * the v3 call first and, on error code 18, requests the token and the policies separately. It then
 * refreshes push for any notification token and calls applyAuthToken before returning.
 * completeProvisioning takes such a token, the policies and the notification token, writes the
 * password, tokens and preferences, and builds the result bundle and intent. Failures surface as
 * AuthException with the AUTH stage, rethrown unchecked.
 */
package app.auth2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import account.AccountClient;
import account.OwnershipType;
import account.ServerAuthToken;
import account.SqliteTemplateSync;
import account.TokenType;

import app.diag.DebugLog;

import policy.ClientPolicies;

import java.net.URL;

import credentials.ClientCertConfig;
import credentials.CredentialStore;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.remote_notifications.NotificationHelper;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

import notifications.NotificationChannels;

import api.ApiClient;

public final class ProvisioningAuthImpl implements ProvisionSetup{
    public static final Companion Companion = new Companion(null);
    public static final int RETRY_LIMIT = 8;
    /**
     * Performs the authentication, the template sync and the client-policy requests.
     */
    private final AccountClient accountClient;
    /**
     * Used in this class only as the source of the unknown-error string for sync failures.
     */
    private final ApiClient httpClient;
    /**
     * Receives the notification token after authentication so that the account's remote
     * notifications are refreshed with it.
     */
    private final RemoteNotificationsManager remoteNotificationsManager;
    /**
     * Registers the account for push once completeProvisioning has stored a notification token.
     */
    private final NotificationChannels registerPushNotificationsUseCase;


    public ProvisioningAuthImpl(AccountClient ac, ApiClient httpClient, RemoteNotificationsManager remoteNotificationsManager, NotificationChannels registerPushNotificationsUseCase) {
        Intrinsics.checkNotNullParameter(ac, "ac");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(remoteNotificationsManager, "remoteNotificationsManager");
        Intrinsics.checkNotNullParameter(registerPushNotificationsUseCase, "registerPushNotificationsUseCase");
        this.accountClient = ac;
        this.httpClient = httpClient;
        this.remoteNotificationsManager = remoteNotificationsManager;
        this.registerPushNotificationsUseCase = registerPushNotificationsUseCase;
    }

    /**
     * Holds no state; the public constructor takes an unused marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Passes the account's credentials, server address, client cert config, and the token's
     * encoded form and virtual device type to the template sync. The boolean argument is true only
     * when the context is not performing a login. Any exception from the sync is logged and turned
     * into an AuthException.
     */
    @Override
    public void applyAuthToken(Context context, ServerAuthToken authToken, ProvisionContext pc) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(authToken, "authToken");
            Intrinsics.checkNotNullParameter(pc, "pc");
            // Filled only when the sync fails, and then turned into the AuthException's fields.
            ApiClient.ApiResponse apiResponse = new ApiClient.ApiResponse();
            try {
                SqliteTemplateSync.syncDeviceTemplate(context, this.accountClient, pc.getAccountName(), pc.getAuthPassword(), authToken.getVirtualDeviceType(), pc.getPerformingLogin() ? false : true, pc.getMgmtHost(), pc.getMgmtPort(), pc.getCryptoContext(), authToken.getEncodedToken(), apiResponse);
            } catch (Exception e) {
                DebugLog.error("ProvisioningAuthImpl", e, "Failed to sync the account information");
                // Code 28 together with the client's generic unknown-error string is what callers
                // see for a failed sync.
                apiResponse.errorCode = 28;
                apiResponse.errorString = this.httpClient.m_error_unknown;
                String message = String.valueOf(e.getLocalizedMessage());
                // An exception without a message yields the text "null" here, so this check passes
                // and the AuthException is still thrown.
                Intrinsics.checkNotNull(message);
                // Example: an IOException with message "timeout" gives the error message "timeout
                // (IOException)".
                apiResponse.errorMessage = message + " (" + e.getClass().getSimpleName() + ")";
                throw new AuthException(ProvisioningStage.AUTH, apiResponse.errorCode, apiResponse.errorString, apiResponse.errorMessage, apiResponse.authError, apiResponse.extras);
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so the AuthException and any other throwable reach
            // the caller without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The auth token must be non-null, while the policies and the notification token may be null.
     * Returns a ProvisioningSuccess holding the result bundle, an intent carrying the same extras,
     * the account name, and whether the ownership type is PERSONAL.
     */
    @Override
    public ProvisioningSuccess completeProvisioning(Context context, SharedPreferences prefs, AccountManager accountManager, ProvisionContext pc, String accountType, ServerAuthToken authToken, ClientPolicies clientPolicies, ServerAuthToken notificationToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(pc, "pc");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        // Account identity is the context's name plus the caller-given type, and every
        // AccountManager write below targets it.
        Account account = new Account(pc.getAccountName(), accountType);
        Bundle authResult = new Bundle();
        // The token parameter is nullable, so a missing token fails here with
        // IllegalStateException rather than with an AuthException.
        if (authToken == null) {
            throw new IllegalStateException("auth token is null");
        }
        DebugLog.debug("ProvisioningAuthImpl", "AuthToken captured for account '%s' with subject '%s' on server '%s:%d'", pc.getAccountName(), authToken.getSubject(), pc.getMgmtHost(), Integer.valueOf(pc.getMgmtPort()));
        NotificationHelper.setSyncStatus(pc.getAccountName(), 0);
        // Stays empty when the context holds no password; otherwise the stored value is decrypted
        // by the credential store under the "dc_accountmgr" name.
        String password = "";
        if (!TextUtils.isEmpty(pc.getAuthPassword())) {
            CredentialStore cs = CredentialStore.getInstance();
            String authPassword = pc.getAuthPassword();
            password = cs.decrypt(context, "dc_accountmgr", authPassword);
        }
        // The AccountManager password is rewritten only when it differs from the previous one and
        // the user chose to remember the password or the fingerprint. DEVICE_POLICY is read before
        // setPassword and written back afterward, so the stored policy is kept across the password
        // update.
        if (!Intrinsics.areEqual(pc.getAuthPassword(), pc.getPreviousAuthPassword()) && (pc.getRememberPassword() || pc.getRememberFingerPrint())) {
            String oldPolicy = accountManager.getUserData(account, "DEVICE_POLICY");
            accountManager.setPassword(account, password);
            DebugLog.debug("ProvisioningAuthImpl", "Password updated in AccountManager");
            if (oldPolicy != null) {
                accountManager.setUserData(account, "DEVICE_POLICY", oldPolicy);
            }
        }
        // Becomes the PERSONAL-ownership flag of the result; it starts true and is cleared below
        // for any other ownership type.
        boolean z = true;
        // The remember-password preference is written only when the choice differs from the old
        // one; apply() saves it asynchronously.
        if (!(pc.getRememberPassword() == pc.getOldRememberPassword())) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("remember-password", pc.getRememberPassword());
            editor.apply();
        }
        // The notification token is stored only when one was given, and the account's push
        // registration renewed with it; the VM token is always stored.
        if (notificationToken != null) {
            accountManager.setAuthToken(account, TokenType.NOTIFICATION_TYPE.type, notificationToken.getEncodedToken());
            this.registerPushNotificationsUseCase.registerAccount(pc.getAccountName(), false, true, false, false);
        }
        accountManager.setAuthToken(account, TokenType.VM_TYPE.type, authToken.getEncodedToken());
        // The bundle carries the decrypted password (never null), the account and server details,
        // the cert alias, the keystore type name (null when the context has no keystore) and the
        // ownership type.
        authResult.putString("authAccount", pc.getAccountName());
        authResult.putString("accountType", accountType);
        authResult.putString("authtoken", authToken.getEncodedToken());
        authResult.putString("USER_PASS", password != null ? password : "");
        authResult.putString("USER_NAME", pc.getUserName());
        authResult.putString("host", pc.getMgmtHost());
        authResult.putInt("port", pc.getMgmtPort());
        authResult.putString("alias", pc.getCertAlias());
        ClientCertConfig.KeyType keystore = pc.getKeystore();
        authResult.putString("keystore", keystore != null ? keystore.name() : null);
        authResult.putString("ownershiptype", pc.getOwnershipType().toString());
        // DEVICE_POLICY always ends up present: it holds the policy JSON, or "POLICY_ERROR" when
        // either the policies or their JSON are missing.
        if (clientPolicies != null) {
            String policyJson = clientPolicies.getPolicyJson();
            if (policyJson == null) {
                DebugLog.warn("ProvisioningAuthImpl", "Policy JSON is null");
                authResult.putString("DEVICE_POLICY", "POLICY_ERROR");
            } else {
                authResult.putString("DEVICE_POLICY", policyJson);
            }
        } else {
            authResult.putString("DEVICE_POLICY", "POLICY_ERROR");
        }
        Intent intent = new Intent();
        intent.putExtras(authResult);
        // resultBundle is a copy of the intent's extras plus authtoken.local, so only the returned
        // bundle, not the intent, carries that key.
        Bundle resultBundle = new Bundle(intent.getExtras());
        resultBundle.putString("authtoken.local", authToken.getEncodedToken());
        if (pc.getOwnershipType() != OwnershipType.PERSONAL) {
            z = false;
        }
        return new ProvisioningSuccess(resultBundle, intent, pc.getAccountName(), z);
    }

    /**
     * Returns the VM token together with any policies and notification token, or throws an
     * AuthException carrying the error details collected in response.
     */
    @Override
    public AuthenticationResult requestAuthResult(Context context, ProvisionContext pc) {
        try {
            String mgmtHost;
            int mgmtPort;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(pc, "pc");
            DebugLog.debug("ProvisioningAuthImpl", "Authenticating thread started!");
            ApiClient.ApiResponse response = new ApiClient.ApiResponse();
            if (pc.getRedirectTargetUrl().length() > 0) {
                String url = pc.getRedirectTargetUrl();
                mgmtHost = new URL(url).getHost();
                Intrinsics.checkNotNull(mgmtHost);
            } else {
                mgmtHost = pc.getMgmtHost();
            }
            String mgmtIp = mgmtHost;
            if (pc.getRedirectTargetUrl().length() > 0) {
                String url2 = pc.getRedirectTargetUrl();
                URL redirectUrl = new URL(url2);
                mgmtPort = redirectUrl.getPort() != -1 ? redirectUrl.getPort() : pc.getMgmtPort();
            } else {
                mgmtPort = pc.getMgmtPort();
            }
            int mgmtPort2 = mgmtPort;
            ServerAuthToken vmToken = null;
            ServerAuthToken notificationToken;
            ClientPolicies clientPolicies;
            // fromName may return null. A null or non-VM token type skips the v3 path and uses
            // plain authenticate, with no policies or notification token.
            TokenType tokenType = TokenType.Companion.fromName(pc.getAuthTokenType());
            if (tokenType != null && tokenType.matches(TokenType.VM_TYPE)) {
                AccountClient.AuthResult authResult;
                // A v3 failure is logged and treated as a null result so the fallback below can
                // run; any error the call wrote into response stays there for that check.
                try {
                    authResult = this.accountClient.authenticateV3(context, mgmtIp, mgmtPort2, pc.getAccountName(), pc.getUserName(), pc.getAuthPassword(), pc.getRequestHeaders(), pc.getAdditionalAuthValues(), pc.getUsedFingerprint(), pc.getCryptoContext(), tokenType, response);
                } catch (Throwable e) {
                    DebugLog.error("ProvisioningAuthImpl", e, "v3 auth failed");
                    authResult = null;
                }
                ServerAuthToken v3NotificationToken;
                if (authResult != null) {
                    // After a successful v3 call through a redirect, the redirect host and port
                    // are saved to the account's preferences as serverhost and port.
                    if (pc.getRedirectTargetUrl().length() > 0) {
                        SharedPreferences prefs = DCClientApplication.appState.getPreferences(pc.getAccountName());
                        DebugLog.debug("ProvisioningAuthImpl", "For account " + pc.getAccountName() + ", Changing auth host to Saving redirect target host: " + mgmtIp + " and port: " + mgmtPort2);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("serverhost", mgmtIp).putInt("port", mgmtPort2);
                        editor.apply();
                    }
                    vmToken = authResult.getVmToken();
                    v3NotificationToken = authResult.getNotificationToken();
                    clientPolicies = authResult.getClientPolicies();
                } else {
                    clientPolicies = null;
                    v3NotificationToken = null;
                }
                // Error code 18: request the tokens and the policies separately
                if (vmToken == null && response.errorCode == 18) {
                    // The fallback gets the VM token first, and policies and a notification token
                    // are requested only if it succeeds. The notification request uses its own
                    // response object, so its failure leaves response untouched. A missing
                    // notification token falls back to any one from v3.
                    vmToken = this.accountClient.authenticate(context, mgmtIp, mgmtPort2, pc.getAccountName(), pc.getUserName(), pc.getAuthPassword(), pc.getAdditionalAuthValues(), pc.getUsedFingerprint(), pc.getCryptoContext(), tokenType, response);
                    if (vmToken != null) {
                        clientPolicies = this.accountClient.fetchClientPolicies(context, mgmtIp, mgmtPort2, pc.getAccountName(), pc.getUserName(), pc.getAuthPassword(), pc.getCryptoContext());
                        ApiClient.ApiResponse response2 = new ApiClient.ApiResponse();
                        notificationToken = this.accountClient.authenticate(context, mgmtIp, mgmtPort2, pc.getAccountName(), pc.getUserName(), pc.getAuthPassword(), pc.getAdditionalAuthValues(), pc.getUsedFingerprint(), pc.getCryptoContext(), TokenType.NOTIFICATION_TYPE, response2);
                        if (notificationToken == null) {
                            DebugLog.warn("ProvisioningAuthImpl", "Did not fetch the notification authtoken. Error is %s", response2.errorString);
                            notificationToken = v3NotificationToken;
                        }
                    } else {
                        notificationToken = v3NotificationToken;
                    }
                } else {
                    notificationToken = v3NotificationToken;
                }
            } else {
                vmToken = this.accountClient.authenticate(context, mgmtIp, mgmtPort2, pc.getAccountName(), pc.getUserName(), pc.getAuthPassword(), pc.getAdditionalAuthValues(), pc.getUsedFingerprint(), pc.getCryptoContext(), tokenType, response);
                notificationToken = null;
                clientPolicies = null;
            }
            // The refresh runs before the template sync, so push is updated even if applyAuthToken
            // throws afterward.
            if (notificationToken != null) {
                this.remoteNotificationsManager.refreshAccountByName(pc.getAccountName(), notificationToken);
            }
            // The template sync must succeed before a result is returned; a sync failure surfaces
            // as the AuthException from applyAuthToken.
            if (vmToken != null) {
                applyAuthToken(context, vmToken, pc);
                return new AuthenticationResult(vmToken, clientPolicies, notificationToken);
            }
            // With no VM token, the error fields written by the last authenticate call that ran
            // are reported.
            throw new AuthException(ProvisioningStage.AUTH, response.errorCode, response.errorString, response.errorMessage, response.authError, response.extras);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
