/*
 * Creates an Android account from a ProvisionContext and the tokens and policies gathered for it.
 * provision writes the account's settings into the given SharedPreferences and adds the account
 * through AccountManager with its user data and a password that may be encrypted. It then stores
 * the auth and notification tokens and returns a ProvisioningSuccess holding the result bundle and
 * intent. getAuthToken parses and checks a token string, and checkAccount syncs the account's
 * database, reporting any failure as a DBSYNC AuthException. saveContext stores a CSR payload
 * under its certificate alias, and savePreference removes the entry under a given alias.
 */
package app.auth2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import account.OwnershipType;
import account.ServerAuthToken;
import account.SqliteTemplateSync;
import account.TokenType;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.diag.DebugLog;
import app.res.StringResIds;

import credentials.CertificateInfo;
import credentials.ClientCertConfig;
import credentials.CredentialStore;

import java.util.Date;

import mobi.lannevel.client.DCClientApplication;

import notifications.NotificationChannels;

import policy.ClientPolicies;

public final class AccountProvisioner implements AccountProvisioner2 {
    public static final Companion COMPANION = new Companion(null);
    public static final int SCHEMA_VERSION = 8;
    /**
     * Used only by getName; provision works with the Context passed to it instead.
     */
    private final Context context;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public AccountProvisioner(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // app.auth2.AccountProvisioner2
    public void checkAccount(String accountName) throws AuthException {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        try {
            SqliteTemplateSync.getAccount(accountName, "FullVM", true);
        } catch (Exception e) {
            Object[] arguments = {e};
            DebugLog.error("ProvisioningImpl", "Failed to sync DB for account : " + accountName, arguments);
            throw new AuthException(ProvisioningStage.DBSYNC, 400, "Failed to sync DB for account : " + accountName, null, null, null, 56, null);
        }
    }

    @Override // app.auth2.AccountProvisioner2
    public ServerAuthToken getAuthToken(String tokenString, TokenType authType) {
        Intrinsics.checkNotNullParameter(tokenString, "tokenString");
        Intrinsics.checkNotNullParameter(authType, "authType");
        ServerAuthToken token = ServerAuthToken.parse(tokenString);
        if (token != null && !token.validateFor(null, authType.type, null, null)) {
            DebugLog.warn("ProvisioningImpl", "token is invalid - did not verify");
            return null;
        }
        if (token != null && token.isExpired()) {
            DebugLog.debug("ProvisioningImpl", "Warning: Token may have expired (depending upon clock synchronization)");
        }
        return token;
    }

    @Override // app.auth2.AccountProvisioner2
    public void savePreference(SharedPreferences sharedPreferences, String accountName, String certAlias) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(certAlias, "certAlias");
        SharedPreferences.Editor shareEditor = sharedPreferences.edit();
        shareEditor.remove(certAlias);
        shareEditor.apply();
    }

    @Override // app.auth2.AccountProvisioner2
    public SharedPreferences getPreferences(String accountName) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        SharedPreferences sharedPreferences = DCClientApplication.appState.getAccountPreferences(accountName);
        return sharedPreferences;
    }

    @Override // app.auth2.AccountProvisioner2
    public String getName() {
        String string = this.context.getString(StringResIds.token);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override // app.auth2.AccountProvisioner2
    public ProvisioningSuccess provision(Context context, SharedPreferences prefs, AccountManager accountMgr, ProvisionContext pc, String accountType, ServerAuthToken authToken, ClientPolicies clientPolicies, ServerAuthToken notificationToken) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(accountMgr, "accountManager");
        Intrinsics.checkNotNullParameter(pc, "pc");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        if (authToken != null) {
            DebugLog.debug("ProvisioningImpl", "AuthToken captured for account '%s' with subject '%s' on server '%s:%d'", pc.getAccountName(), authToken.getSubject(), pc.getMgmtHost(), Integer.valueOf(pc.getMgmtPort()));
        }
        Bundle userDataBundle = new Bundle();
        Bundle defaultUserData = new Bundle();
        // Ownership decides two things below: only a PERSONAL account keeps its user name in
        // USER_NAME, and the policy's remember-password flag counts only for personal accounts.
        boolean isPersonal = pc.getOwnershipType() == OwnershipType.PERSONAL;
        userDataBundle.putString("authAccount", pc.getAccountName());
        userDataBundle.putString("accountType", accountType);
        if (authToken != null) {
            userDataBundle.putString("authtoken", authToken.getEncodedToken());
        }
        ClientCertConfig cryptoContext = pc.getCryptoContext();
        // With no crypto context or no certificate info, alias and key type are both null, so the
        // alias, keystore and clientCert entries are written as null.
        CertificateInfo cryptoResult = cryptoContext != null ? cryptoContext.getCertificateInfo() : null;
        String alias = cryptoResult != null ? cryptoResult.getAlias() : null;
        ClientCertConfig cryptoContext2 = pc.getCryptoContext();
        CertificateInfo cryptoResult2 = cryptoContext2 != null ? cryptoContext2.getCertificateInfo() : null;
        ClientCertConfig.KeyType keyStoreType = cryptoResult2 != null ? cryptoResult2.getKeyType() : null;
        // Despite its name, this holds the user name. For PERSONAL ownership with user "jdoe" it
        // is "jdoe"; for any other ownership it is the empty string.
        String securityRealm = isPersonal ? pc.getUserName() : "";
        userDataBundle.putString("USER_NAME", securityRealm);
        userDataBundle.putString("host", pc.getMgmtHost());
        userDataBundle.putInt("port", pc.getMgmtPort());
        userDataBundle.putString("alias", alias);
        userDataBundle.putString("keystore", keyStoreType != null ? keyStoreType.name() : null);
        userDataBundle.putString("ownershiptype", pc.getOwnershipType().toString());
        // accountPending goes into the result bundle only when true; the preferences below record
        // it either way.
        if (pc.isPending()) {
            userDataBundle.putBoolean("accountPending", true);
        }
        // defaultUserData is what addAccountExplicitly receives as the account's user data;
        // userDataBundle goes only into the returned intent and bundle.
        defaultUserData.putString("ownershiptype", pc.getOwnershipType().toString());
        defaultUserData.putString("USER_NAME", securityRealm);
        // Three cases. With policies, the JSON goes into both bundles. Without policies and not
        // silent, the result bundle gets the POLICY_ERROR marker. A silent provision without
        // policies writes no policy key at all.
        if (clientPolicies != null) {
            userDataBundle.putString("DEVICE_POLICY", clientPolicies.getJSON());
            String stringValue = clientPolicies.getJSON();
            Intrinsics.checkNotNullExpressionValue(stringValue, "getJSON(...)");
            defaultUserData.putString("DEVICE_POLICY", stringValue);
        } else if (!pc.getSilentProvision()) {
            userDataBundle.putString("DEVICE_POLICY", "POLICY_ERROR");
        }
        String password;
        if (clientPolicies != null) {
            Boolean rememberPassword = clientPolicies.getRememberPassword();
            Intrinsics.checkNotNullExpressionValue(rememberPassword, "getRememberPassword(...)");
            // Because && binds tighter than ||, the password is kept when fingerprint remembering
            // is on, or when the policy allows remembering and the account is personal; in both
            // cases the password must also be non-empty. Example: a non-personal account with
            // remember-password true and fingerprint off gets "". A kept password is encrypted
            // through CredentialStore; without policies the password is always "".
            if ((pc.getRememberFingerPrint() || rememberPassword.booleanValue() && isPersonal) && pc.getAuthPassword().length() > 0) {
                password = CredentialStore.getInstance().encrypt(context, "dc_accountmgr", pc.getAuthPassword());
            } else {
                password = "";
            }
        } else {
            password = "";
        }
        // A silent provision leaves USER_PASS out of the result bundle, although the password is
        // still given to AccountManager.
        if (!pc.getSilentProvision()) {
            userDataBundle.putString("USER_PASS", password);
        }
        Intent accountIntent = new Intent();
        accountIntent.putExtras(userDataBundle);
        Account newAccount = new Account(pc.getAccountName(), accountType);
        DebugLog.debug("ProvisioningImpl", "addAccountExplicitly");
        // Preferences are applied before the account is added. apply is asynchronous, so readers
        // in this process see the values at once while the disk write follows later.
        SharedPreferences.Editor shareEditor = prefs.edit();
        // savedCertAlias is written only during a re-key; otherwise any earlier value stays.
        if (pc.isPerformingReKey()) {
            shareEditor.putString("savedCertAlias", pc.getSavedCertAlias());
        }
        shareEditor.putBoolean("legacyServer", pc.getLegacyServer());
        shareEditor.putString("user-name", pc.getUserName());
        shareEditor.putString("serverhost", pc.getMgmtHost());
        // The port is stored as a string here, while the result bundle and provPort hold it as an
        // int.
        shareEditor.putString("port", String.valueOf(pc.getMgmtPort()));
        shareEditor.putString("clientCert", alias);
        ClientCertConfig cryptoContext3 = pc.getCryptoContext();
        // The expiry is looked up by key type and alias. When none is found, clientCertExpires is
        // left untouched, so an earlier value survives.
        Date expiryDate = cryptoContext3 != null ? cryptoContext3.getExpiryDate(keyStoreType, alias) : null;
        if (expiryDate != null) {
            String isoDate = DateUtilsKt.formatIsoDate(expiryDate);
            DebugLog.debug("ProvisioningImpl", "cert expires on : " + isoDate);
            shareEditor.putString("clientCertExpires", isoDate);
        }
        shareEditor.putBoolean("accountPending", pc.isPending());
        // A pending account keeps the provisioning host, port, alias and re-key flag needed to
        // finish it later. Once it is not pending, host, port and alias are removed, while
        // performingReKey keeps its old value.
        if (pc.isPending()) {
            shareEditor.putBoolean("performingReKey", pc.isPerformingReKey());
            shareEditor.putString("provHost", pc.getProvisionHost());
            shareEditor.putInt("provPort", pc.getProvisionPort());
            shareEditor.putString("pendingAlias", pc.getCertAlias());
        } else {
            shareEditor.remove("provHost");
            shareEditor.remove("provPort");
            shareEditor.remove("pendingAlias");
        }
        shareEditor.putString("keystore", keyStoreType != null ? keyStoreType.name() : null);
        shareEditor.putString("ownershiptype", pc.getOwnershipType().toString());
        shareEditor.putBoolean("isAutoSelected", true);
        shareEditor.apply();
        // A failed add is logged; the account that exists (a pending account being finished) gets
        // the user data, the password and tokens are still set, and a success result is returned.
        if (!accountMgr.addAccountExplicitly(newAccount, password, defaultUserData)) {
            DebugLog.error("ProvisioningImpl", "addAccountExplicitly failed!  name = " + newAccount.name);
            for (String key : defaultUserData.keySet()) {
                accountMgr.setUserData(newAccount, key, defaultUserData.getString(key));
            }
        }
        // An empty password skips setPassword, so a password already stored for an existing
        // account is left as it is.
        if (password != null && password.length() > 0) {
            accountMgr.setPassword(newAccount, password);
        }
        if (authToken != null) {
            // The main token goes under the token type the context names, not a fixed type.
            accountMgr.setAuthToken(newAccount, pc.getAuthTokenType(), authToken.getEncodedToken());
        }
        // The notification token is stored under its own token type, separate from the main auth
        // token type; the account, stored now, is registered for push.
        if (notificationToken != null) {
            accountMgr.setAuthToken(newAccount, TokenType.NOTIFICATION_TYPE.type, notificationToken.getEncodedToken());
            new NotificationChannels(context).registerAccount(pc.getAccountName(), false, true, false, false);
        }
        // The result bundle copies the intent's extras and adds the encoded auth token a second
        // time, under authtoken.local.
        Bundle bundle = new Bundle(accountIntent.getExtras());
        if (authToken != null) {
            bundle.putString("authtoken.local", authToken.getEncodedToken());
        }
        return new ProvisioningSuccess(bundle, accountIntent, pc.getAccountName(), isPersonal);
    }

    @Override // app.auth2.AccountProvisioner2
    public void saveContext(SharedPreferences sharedPreferences, ProvisionContext pc) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(pc, "pc");
        SharedPreferences.Editor shareEditor = sharedPreferences.edit();
        shareEditor.putString(pc.getCertAlias(), pc.getCsrPayload());
        shareEditor.apply();
    }
}
