/*
 * Keeps the one account session per process that turns an Android account and its authenticator
 * results into a connection. It selects the account, applies the device policy, checks and, when
 * needed, re-signs the auth token, then has CommandController either go to the foreground or
 * disconnect with a reason. Results reach it in two ways. addAccount and requestAuthToken get them
 * from AccountManager and post them to a main-looper Handler, where message 0 goes to
 * handleAddAccount and message 1 to handleAuthToken. connect() instead hands over a bundle that
 * already holds the token. initialize(Context) must run once before getInstance(), and all paths
 * rewrite the inherited authToken, serverInfo, devicePolicy, account and accountName.
 */
package account;

import app.res.StringResIds;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AccountsException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.security.keystore.UserNotAuthenticatedException;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.security.GeneralSecurityException;
import java.util.Objects;

import app.command.CommandController;
import app.crash.CrashReporter;
import app.di.ServiceLocator;
import app.diag.DebugLog;
import app.intent.CentralCommand;
import app.launcher.ShortcutAwareAppsProvider;
import app.launcher.SqliteAppsProvider;
import app.launcher2.LauncherServicesEndpoint;
import policy.ClientPolicies;
import app.policy.PolicyState;
import tokens.TokenMetadata;
import auth.result.AccountFailure;
import auth.result.ConnectionErrorReason;
import auth.result.ObservableController;
import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.launcher.AppRepository;
import mobi.lannevel.client.launcher.RemoteApplicationsProvider;
import mobi.lannevel.remote_notifications.FcmRegisterAccountWorker;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

public final class AceAccountManager extends AccountSession {

    private static final String TAG = "ACEAccountManager";

    /**
     * Thrown by getAccountPreferences2 when no account is selected and there is not exactly one
     * account to fall back to. Its message is read through the static appContext, so it can only
     * be built after initialize has stored a context.
     */
    public static class AccountNotSetException extends RuntimeException {
        public AccountNotSetException() {
            super(appContext.getResources()
                    .getString(StringResIds.account_not_set_error));
        }
    }

    /**
     * Set once by initialize; getInstance throws until then, and a second initialize throws
     * instead of replacing it.
     */
    private static AceAccountManager instance;
    private static Context appContext;
    private ObservableController eventPublisher;
    /**
     * Main-looper handler: message 0 carries an addAccount result to handleAddAccount and message
     * 1 carries a getAuthToken result to handleAuthToken, so both handlers run on the main thread
     * whichever thread produced the bundle.
     */
    private Handler handler = null;
    /**
     * Rebuilt or reused by each successful setAccount2; both getRemoteAppsProvider and
     * getLauncherProvider return this same object, and it is null until the first successful
     * selection.
     */
    private RemoteApplicationsProvider remoteAppsProvider;
    /** Token re-signed with the biometric key, or null when the token needs none. */
    private String biometricToken;
    /** Set once the user has been through the biometric prompt for this connection. */
    private boolean biometricPrompted = false;
    /** The bundle of the last connect(), which already carries the auth token. */
    private Bundle pendingBundle;
    /**
     * Copied from the inherited offlineAllowed flag by setAccount2; true selects the SQLite-backed
     * apps provider.
     */
    private boolean publishedAppsMode = false;

    private AceAccountManager() {
        super();

        eventPublisher = ServiceLocator.get(ObservableController.class);

        DebugLog.debug(TAG, "Constructing");
        loadAccounts(false);
        policyState = new PolicyState();

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: {
                        handleAddAccount(msg.getData());
                        break;
                    }
                    case 1: {
                        handleAuthToken(msg.getData());
                        break;
                    }
                }
            }
        };
    }
    
    /**
     * Writes the flag with an asynchronous apply into the selected account's preferences. When no
     * account can be resolved, the write is dropped and only logged.
     */
    private void setBackgroundLocationOptOut(boolean optin){
    	try {
            getAccountPreferences2().edit().putBoolean("background-location-opt-out" , optin).apply();
        } catch (AccountNotSetException ex) {
            DebugLog.error(TAG, ex, "Failed to opt out of background location");
        }
    }

    /**
     * Decides which policy becomes devicePolicy. A parsed policy replaces the current one, and is
     * persisted to the account's DEVICE_POLICY user data, only when there is no current policy or
     * its version or server checksums differ. For example, current version 4 and new version 5
     * with equal checksums replace and persist, while both at 4 with equal checksums keep the
     * current object. A null or unparseable string leaves the current policy in place, but the
     * POLICY_ERROR sentinel is never parsed and always throws.
     */
    private void applyPolicy(Account account, Bundle authResult) throws GeneralSecurityException {

        ClientPolicies newPolicies = null;
        ClientPolicies oldPolicies = devicePolicy;
        String policyStr = authResult.getString("DEVICE_POLICY");

        if (policyStr == null) {
            DebugLog.warn(TAG, new Throwable().fillInStackTrace(), "Did not receive a policy string (null) from the authenticator");
        } else if ("POLICY_ERROR".equals(policyStr)) {
            DebugLog.warn(TAG, "No policy file was returned from the authenticator");
        } else {
            newPolicies = ClientPolicies.parse(account.name, policyStr);
            if (newPolicies == null) {
                DebugLog.warn(TAG, "Policy is corrupted! '%s'", policyStr);
            }
        }
        if (newPolicies != null) {

            if (oldPolicies != null) {

                // if we already have a policy, check and see if we've seen this policy before

                boolean serverChecksumsChanged =
                        !Objects.equals(newPolicies.getServerChecksums(), oldPolicies.getServerChecksums());
                boolean policyVersionChanged =
                        !Objects.equals(newPolicies.getPolicyVersion(), oldPolicies.getPolicyVersion());

                if (policyVersionChanged || serverChecksumsChanged) {
                    devicePolicy = newPolicies;

                    // now write this new device policy out to the account manager
                    accountManager.setUserData(account, "DEVICE_POLICY", policyStr);
                } else {
                    DebugLog.verbose(TAG, "Not applying policy - it is old or the same");
                }
            } else {

                // otherwise we save the new policy - this may be the first
                // time we downloaded the policy or the cached version is corrupted
                devicePolicy = newPolicies;
                // now write this new device policy out to the account manager
                accountManager.setUserData(account, "DEVICE_POLICY", policyStr);
            }
        } else if ("POLICY_ERROR".equals(policyStr)) {

            /*
             * "POLICY_ERROR" marks an unrecoverable error while getting the auth token:
             * no policy came back and none was stored for the account. No recovery can
             * be done at this point.
             */

            throw new GeneralSecurityException("Missing device policy!");
        }

        // Covers a null or unparseable string when no earlier policy had been loaded.
        if (devicePolicy == null) { // it is important for us to actually have a device policy.
            throw new GeneralSecurityException("Missing or corrupt device policy!");
        }

        // Applied against this.account, not the account argument, so the caller must select the
        // account first.
        policyState.apply(this.account, devicePolicy);
    }

    /**
     * Parses authToken into serverInfo and, for biometric tokens, produces biometricToken before
     * calling onForeground. Biometric failures and a null token end in handleDisconnect with a
     * specific reason and return normally. An unparseable token throws instead, so callers
     * invalidate it and report BAD_POLICY.
     */
    private void applyAuthToken() throws GeneralSecurityException {
        if(authToken != null) {
            DebugLog.warn(TAG, "Device is savory - tastes great");
            serverInfo = ServerAuthToken.parse(authToken);
            if (serverInfo != null) {

                TokenMetadata metaInfo = serverInfo.getMetadata();

                if (metaInfo != null && metaInfo.getAuthType() == TokenMetadata.AuthType.BIOMETRIC) {
                    // With the prompt bypassed, the token is signed by the inherited
                    // getSignedBiometricToken without consulting biometricPrompted.
                    if (DCClientApplication.isBiometricPromptBypassed()) {
                        biometricToken = getSignedBiometricToken();
                    } else {
                        // Until setBiometricPrompted(true) has been called, a token that requires
                        // biometrics disconnects with NEEDS_BIOMETRIC instead of being signed, and
                        // onForeground is not reached.
                        if (!biometricPrompted && serverInfo.requiresBiometric()) {
                            DebugLog.debug(TAG, "Forcing a prompt for biometric screen!!!");
                            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.NEEDS_BIOMETRIC);
                            return;
                        }
                        DebugLog.debug(TAG, "Attempting to resign auth token using biometric key");
                        try {
                            // The key alias comes from the account's clientCert preference and
                            // defaults to dcclient. An AccountNotSetException here lands in the
                            // generic catch and becomes BIOMETRIC_SIGNING_ERROR.
                            String keyAlias = getAccountPreferences2()
                                    .getString("clientCert", "dcclient");
                            biometricToken = serverInfo.getBiometricEnvelope(keyAlias);
                            if(biometricToken != null) {
                                DebugLog.debug(TAG, "Successfully resigned auth token using biometric key " + biometricToken.length());
                            }
                            else{
                                DebugLog.debug(TAG, "Did not resigned auth token using biometric key because authToken does not need to be resigned for biometric.");
                            }
                        } catch (UserNotAuthenticatedException ex) {
                            // The key needs fresh user authentication, so this sends the user back
                            // through the prompt instead of reporting a signing error.
                            DebugLog.warn(TAG, "Unable to sign using biometric key - UserNotAuthenticatedException");
                            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.NEEDS_BIOMETRIC);
                            return;
                        } catch(Exception ex) {
                            DebugLog.error(TAG, ex, "Unable to sign using biometric key");
                            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.BIOMETRIC_SIGNING_ERROR);
                            return;
                        }
                    }
                } else {
                    // Cleared for non-biometric tokens so no re-signed token from an earlier
                    // connection carries into this one.
                    biometricToken = null;
                }
                // Reached only after the token parsed and biometric signing either succeeded or
                // was not needed.
                CommandController.getInstance().onForeground();

            } else {
                DebugLog.warn(TAG, "token did not parse/not valid. Oh my!");
                throw new GeneralSecurityException("Invalid Token Received from the Authentication Server");
            }
        } else {
            // A null token disconnects without throwing, so callers do not invalidate anything on
            // this path.
            DebugLog.warn(TAG, "auth token is null - cancelling attempt to connect to the virtual device");
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.INVALID_TOKEN);
        }
    }

    /**
     * Asks AccountManager for a token of the given type. It blocks on the future in a new thread
     * and posts the result to the main-thread handler as message 1. The listener stays installed
     * on AccountClient until that post succeeds. For a shared account, the current token is
     * invalidated first, so the request does not start from the cached one.
     */
    private void requestAuthToken(final Account account, final String authToken, Bundle optionFlags, AccountClient.ConnectionListener connectListener, Activity notifyActivity) {

        AccountClient.setConnectionListener(connectListener);

        if(isCurrentAccountShared()){
            invalidateAuthToken();
        }

        final AccountManagerFuture<Bundle> future = accountManager.getAuthToken(
                account,      // account
                authToken,    // authToken type
                optionFlags,  // options
                notifyActivity,// activity context
                null,         // AccountCallback
                null);        // Handler

        // now create a thread (since we can't block on future.getResult()),
        // but send the bundle containing the token to the main thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Bundle authResult = future.getResult();

                    // The sentinel written below is what applyPolicy turns into a
                    // GeneralSecurityException. A missing policy with nothing stored therefore
                    // ends as BAD_POLICY once handleAuthToken applies it.
                    if (authResult.getString("DEVICE_POLICY") == null) {
                        // without a policy from the authenticator, fall back to the stored one
                        // or mark the result as an unrecoverable error

                        String policyStr = accountManager.getUserData(account, "DEVICE_POLICY");
                        if (policyStr == null) {
                            policyStr = "POLICY_ERROR"; // special key to denote an unrecoverable error
                        }

                        authResult.putString("DEVICE_POLICY", policyStr);
                    }

                    Message authMessage = new Message();
                    authMessage.what = 1;
                    authMessage.setData(authResult);
                    handler.sendMessage(authMessage);

                    AccountClient.clearConnectionListener();

                } catch (OperationCanceledException ex) {
                    // Cancellation is reported as USER_DISCONNECT; both failure reports run on
                    // this worker thread, not through the handler.
                    DebugLog.debug(TAG, "Authentication cancelled");
                    CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.USER_DISCONNECT);
                } catch (Exception ex) {
                    // Any other failure from getResult, such as an authenticator or I/O error, is
                    // treated as an invalid token.
                    DebugLog.warn(TAG, ex, "Exception getting auth token: %s", ex.getLocalizedMessage());
                    CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.INVALID_TOKEN);
                }
            }
        }).start();
    }

    public static AceAccountManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("ACEAccountManager isn't initialized yet");
        }
        return instance;
    }

    /**
     * Handles a newly added account on the main thread. It resolves the account and refuses shared
     * or still-provisioning accounts. It then selects the account, applies the stored policy,
     * creates notification channels, registers the account with CommandController, queues FCM
     * registration, and finally applies the token peeked from the cache.
     */
    private void handleAddAccount(Bundle data) {
        DebugLog.debug(TAG, "handleAddAccount");

        String accountName = data.getString(AccountManager.KEY_ACCOUNT_NAME);
        if (accountName == null) {
            // Handle disconnect
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.BAD_ACCOUNT_NAME);
            return;
        }

        Account account = findAccount(accountName);

        if (account == null) {
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.BAD_ACCOUNT_NAME);
            return;
        }

        // peekAuthToken only reads the cache, so this is null when no token is stored, and
        // applyAuthToken then disconnects with INVALID_TOKEN.
        authToken = accountManager.peekAuthToken(account, authTokenType);
        String policyStr = accountManager.getUserData(account, "DEVICE_POLICY");
        boolean accountShared = "SHARED".equalsIgnoreCase(accountManager.getUserData(account, "ownershiptype"));
        // The accountPending flag in the account's preferences marks an account whose provisioning
        // is not finished.
        boolean accountProvisioning = DCClientApplication.getAccountPreferences(accountName).getBoolean("accountPending", false);

        loadAccounts(false);

        // Shared or pending accounts stop here with a disconnect that carries no reason, before
        // any policy or token is applied.
        if (accountShared || accountProvisioning) {
            CommandController.getInstance().handleDisconnect(null);
            return;
        }

        // A failed selection is only logged; the steps below still run against whatever this.account
        // holds.
        if (!setAccount2(accountName)) {
            DebugLog.error(TAG, "just failed to setAccount for accountName = " + accountName);
        }

        try {
            CommandController.getInstance().cancelPermissions();

            // apply the device policy
            Bundle authResult = new Bundle(data);
            // The stored policy overrides any DEVICE_POLICY in the result. With none stored,
            // applyPolicy keeps whatever devicePolicy already holds and throws if that is null.
            authResult.putString("DEVICE_POLICY", policyStr);

            applyPolicy(this.account, authResult);

            // create notification channels
            createNotificationChannels(accountName);

            CommandController.getInstance().selectAccountName(accountName);

            // register the account name through FcmRegisterAccountWorker once the network is connected
            Data.Builder builder = new Data.Builder().putString("registerAccountName", this.account.name);
            // The worker gets the account name as registerAccountName input, and WorkManager holds
            // it until a network connection is available.
            OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(FcmRegisterAccountWorker.class)
                    .setInputData(builder.build()).setConstraints(
                            new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build();
            WorkManager.getInstance(appContext).enqueue(work);

            // The token is applied last, so a token failure comes after policy, channels and FCM
            // registration are already in place.
            applyAuthToken();

        } catch (GeneralSecurityException gse) {
            DebugLog.error(TAG, gse, "Exception applying policy: %s", gse.getLocalizedMessage());
            invalidateAuthToken();
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.BAD_POLICY);
        } catch (Exception ex) {
            // Other exceptions are only logged: no disconnect is sent and the account stays
            // selected.
            DebugLog.error(TAG, ex, "Unexpected Exception: %s", ex.getLocalizedMessage());
        }
    }

    /**
     * called when getAuthToken() is completed.
     */
    private void handleAuthToken(Bundle data) {
        DebugLog.debug(TAG, "handleAuthToken");
        // Handles the bundle from requestAuthToken, whose DEVICE_POLICY has already been filled
        // from the stored policy or the POLICY_ERROR sentinel. The checks run in order: token
        // present, account selected, token parsed, token within validity.
        authToken = data.getString(AccountManager.KEY_AUTHTOKEN);
        String accountName = data.getString(AccountManager.KEY_ACCOUNT_NAME);

        if (authToken == null) {
            // Handle disconnect
            DebugLog.debug(TAG, "Null AuthToken: %s", data.getString(AccountManager.KEY_ERROR_MESSAGE));
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.INVALID_TOKEN);
            return;
        }

        // The token is applied only after its account has been selected, because applyPolicy works
        // on this.account.
        if (!setAccount2(accountName)) {
            DebugLog.error(TAG, "failed to setAccount() in handleAuthToken()!");
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.BAD_ACCOUNT_NAME);
            return;
        }

        serverInfo = ServerAuthToken.parse(authToken);

        if (serverInfo == null) {
            DebugLog.debug(TAG, "failed base64 conversion for mAuthTokenStr: %s", data.getString(AccountManager.KEY_ERROR_MESSAGE));
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.INVALID_TOKEN);
            return;
        }

        boolean tokenIsValid = serverInfo.isWithinValidity();
        DebugLog.debug(TAG, "tokenIsValid: " + tokenIsValid);
        // An expired token is dropped and the account name is handed back to
        // CommandController.selectAccount; without a name the attempt ends with INVALID_TOKEN.
        if( !tokenIsValid ) {
            DebugLog.debug(TAG, "Invalid token, canceling connection and trying again.");
            // Invalidate the auth token so that we don't keep using an invalid one.
            invalidateAuthToken();
            // Get a new token
            if(accountName != null && !accountName.isEmpty()) {
                DebugLog.debug(TAG, "reopening account : accountName = " + accountName);
                CommandController.getInstance().selectAccount(accountName);
            }
            else
                CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.INVALID_TOKEN);
            return;
        }

        DebugLog.debug(TAG, "token is valid");

        try {
            // apply the device policy
            applyPolicy(account, data);

            // The policy is applied first, so a rejected policy stops the connection before any
            // biometric prompt or onForeground.
            applyAuthToken();

        } catch (GeneralSecurityException gse) {
            DebugLog.error(TAG, gse, "Exception applying policy: %s", gse.getLocalizedMessage());
            invalidateAuthToken();
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.BAD_POLICY);
        }
    }

    /**
     * Synchronized so two racing callers cannot both create the instance. appContext is stored
     * before construction so AccountNotSetException can read its resources.
     */
    public static synchronized void initialize(Context context) {
        DebugLog.debug(TAG, "initializing");
        if (instance != null) {
            throw new RuntimeException("Attempt to initialize ACE Account Manager multiple times");
        }
        appContext = context;
        instance = new AceAccountManager();
    }

    // Called from connect() with a bundle that already carries the auth token
    private void startConnection(Bundle data) {
        DebugLog.debug(TAG, "startConnection");

        // Unlike handleAuthToken, this path neither selects the account, applies a policy nor
        // checks token validity. It relies on the bundle's token and any pre-signed
        // signedBiometricToken.
        authToken = data.getString(AccountManager.KEY_AUTHTOKEN);

        if (authToken == null) {
            // Handle disconnect
            DebugLog.debug(TAG, "Null AuthToken: %s", data.getString(AccountManager.KEY_ERROR_MESSAGE));
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.INVALID_TOKEN);
            return;
        }

        serverInfo = ServerAuthToken.parse(authToken);

        if (serverInfo == null) {
            DebugLog.debug(TAG, "failed base64 conversion for mAuthTokenStr: %s", data.getString(AccountManager.KEY_ERROR_MESSAGE));
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.INVALID_TOKEN);
            return;
        }

        // Reset per connection so a bundle without a signed token does not reuse an earlier one;
        // applyAuthToken may replace this value again while re-signing.
        biometricToken = null;

        TokenMetadata metaInfo = serverInfo.getMetadata();

        if (metaInfo != null && metaInfo.getAuthType() == TokenMetadata.AuthType.BIOMETRIC) {
            DebugLog.debug(TAG, "Attempting to resign auth token using biometric key");
            if(data.containsKey("signedBiometricToken"))
                biometricToken = data.getString("signedBiometricToken");
            else
                DebugLog.error(TAG, "bundle does not contain signedBiometricToken!");

        }

        try {
            applyAuthToken();
        } catch (GeneralSecurityException gse) {
            DebugLog.error(TAG, gse, "Exception applying policy: %s", gse.getLocalizedMessage());
            invalidateAuthToken();
            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.BAD_POLICY);
        }
    }


    @Override
    public Bundle buildConnectionBundle() {
        // Starts from the inherited bundle. Only when the auth server is bypassed does it add
        // host, port and seamless-app-mode from the account's preferences. The port is stored as a
        // string: a saved 8443 becomes the int 8443, the default is 443, and a non-numeric value
        // throws NumberFormatException. Reading the preferences can throw AccountNotSetException.
        Bundle connectionBundle = super.buildConnectionBundle();
        if (DCClientApplication.isAuthServerBypassed()) {
            SharedPreferences settings = getAccountPreferences2();
            connectionBundle.putBoolean("bypass_auth_server", true);
            connectionBundle.putString("serverhost", settings.getString("serverhost", "server.example.com"));
            connectionBundle.putInt("port", Integer.parseInt(settings.getString("port", Integer.toString(443))));
            connectionBundle.putBoolean("seamless-app-mode", settings.getBoolean("seamless-app-mode", false));
        }
        return connectionBundle;
    }

    @Override
    public boolean setAccount2(String accountName) {
        // Only a successful selection rebuilds launcher state; on failure it returns false and
        // leaves the provider and mode unchanged.
        boolean ret = super.setAccount2(accountName);
        if(ret) {
            // The account's cached device type ("PublishedApp", from its token) sets the mode.
            setPublishedAppsMode(offlineAllowed);
            DebugLog.verbose(TAG, "mIsPublishedAppsMode = " + publishedAppsMode);
            // Published-apps mode always builds a new SQLite provider and loads its items at once.
            if (publishedAppsMode) {
                SqliteAppsProvider p = new SqliteAppsProvider(this.accountName);
                p.loadItems();
                remoteAppsProvider = p;
            } else if (remoteAppsProvider == null ||
                    !(remoteAppsProvider instanceof ShortcutAwareAppsProvider) ||
                    !remoteAppsProvider.getName().equals(this.accountName)) {
                // A shortcut-aware provider is reused only when it belongs to the same account
                // name. Switching accounts or leaving published-apps mode creates a new one.
                DebugLog.verbose(TAG, "Creating a new RemoteApplicationsProviderWithShortcuts");
                remoteAppsProvider = new ShortcutAwareAppsProvider(this.accountName);
            } else {
                DebugLog.verbose(TAG, "Will reuse the existing RemoteApplicationsProviderWithShortcuts");
            }
            if (remoteAppsProvider != null) {
                DebugLog.verbose(TAG, "Will setup Remote Applications Sync");
                // Launcher service updates are routed to the provider of the account just
                // selected.
                LauncherServicesEndpoint.getInstance().setListener(remoteAppsProvider);
            } else {
                DebugLog.error(TAG, "No Remote Applications Provider");
            }
        }
        return ret;
    }
    
    /**
     * Set to true once the user has passed the prompt, so the next applyAuthToken signs the token
     * instead of forcing NEEDS_BIOMETRIC; onPresentationStarted resets it.
     */
    public void setBiometricPrompted(boolean prompted) {
        biometricPrompted = prompted;
    }

    /**
     * The session is on screen: the next connection prompts for biometrics again, and the
     * notifications held back while it was launching are dismissed.
     */
    public void onPresentationStarted() {
        biometricPrompted = false;
        RemoteNotificationsManager.getInstance().clearPendingNotifications();
    }

    /**
     * Records the opt-out for the selected account only; with no resolvable account it only logs.
     */
    public void optOutOfBackgroundLocation(){
    	setBackgroundLocationOptOut(true);
    }


    /**
     * Entry point for a caller that already holds a token bundle. It keeps the bundle, takes
     * accountName from it without running setAccount2, registers the crash reporter under that
     * name, and starts the connection. A bundle without accountName throws NullPointerException
     * after pendingBundle is set but before accountName changes.
     */
    public void connect(Bundle data) {
        pendingBundle = data;
        accountName = Objects.requireNonNull(
                        data.getString("accountName", null),
                        "accountName is null while connecting to account!");
        CrashReporter.register(DCClientApplication.getAppContext(), accountName);
        startConnection(data);
    }

    /**
     * Answers false when no account can be resolved, the same as when the flag was never stored.
     */
    public boolean isBackgroundLocationOptedOut(){
        try {
            return getAccountPreferences2().getBoolean("background-location-opt-out" , false);
        } catch (AccountNotSetException ex) {
            DebugLog.error(TAG, ex, "Failed to check if user opted out of background location");
        }
        return false;
    }
    
    /**
     * With no account selected and exactly one account present, that account is selected through
     * setAccount2 first, which also rebuilds the launcher provider. With zero or several accounts
     * this throws AccountNotSetException, which only the background-location methods catch here.
     */
    public SharedPreferences getAccountPreferences2() {
        // With no account selected, fall back to the only account if there is exactly one.
        if (accountName == null) {
            if (getAccountCount() == 1) {
                setAccount2(getAccountNameAt(0));
            } else {
                DebugLog.error(TAG, "getAccountPreferences() - mAccountName is null!!!");
                throw new AccountNotSetException();
            }
        }
        return DCClientApplication.getAccountPreferences(accountName);
    }

    /**
     * Null until the first successful setAccount2.
     */
    public RemoteApplicationsProvider getRemoteAppsProvider() {
        return remoteAppsProvider;
    }

    public AppRepository getLauncherProvider() {
        return remoteAppsProvider;
    }

    public boolean isPublishedAppsMode() {
        return publishedAppsMode;
    }
    /**
     * False when no account is selected. Otherwise ownershiptype is compared case-insensitively,
     * so SHARED and shared both count.
     */
    public boolean isCurrentAccountShared() {
        if(accountManager != null && account != null)
            return "SHARED".equalsIgnoreCase(accountManager.getUserData(account, "ownershiptype"));
        else
            return false;
    }
    public boolean isSharedAccount(Account account) {
        return "SHARED".equalsIgnoreCase(accountManager.getUserData(account, "ownershiptype"));
    }
    /**
     * Builds an Account from the name and the app's account type rather than looking it up among
     * the loaded accounts.
     */
    public boolean isSharedAccountName(String accountName) {
        Account sharedAccount = new Account(accountName, DCClientApplication.getAccountType());
        return "SHARED".equalsIgnoreCase(accountManager.getUserData(sharedAccount, "ownershiptype"));
    }

    public void setPublishedAppsMode(boolean newMode) {
        DebugLog.verbose(TAG, "setPublishedAppsMode = " + newMode);
        publishedAppsMode = newMode;
    }

    /**
     * Starts the authenticator's add-account flow for the app's account type; the callback posts
     * the result to the handler as message 0, which leads to handleAddAccount. AccountsException,
     * the parent of cancellation and authenticator errors, is reported as USER_DISCONNECT;
     * anything else, such as an I/O error, is reported as NEW_ACCOUNT_FAILED.
     */
    public void addAccount(Bundle options, Activity activity) {
        accountManager.addAccount(
                DCClientApplication.getAccountType(),  // accountType
                authTokenType,       // authTokenType
                null,                // requiredFeatures
                options,             // addAccountOptions
                activity,            // activity
                new AccountManagerCallback<Bundle>() {
                    @Override
                    public void run(AccountManagerFuture<Bundle> future) {
                        try {
                            Bundle result = future.getResult();
                            Message msg = new Message();
                            msg.what = 0;
                            msg.setData(result);
                            handler.sendMessage(msg);
                        } catch (AccountsException ex) {
                            DebugLog.error(TAG, ex, "Account Creation failed: %s", ex.getMessage());
                            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.USER_DISCONNECT);
                        } catch (Exception ex) {
                            DebugLog.error(TAG, ex, "Unexpected Exception: %s", ex.getMessage());
                            CommandController.getInstance().handleDisconnect(CentralCommand.ConnectionError.NEW_ACCOUNT_FAILED);
                        }
                    }
                },
                null);
    }

    /**
     * Handles a user-driven sign-in for the selected account. It clears pendingBundle, nests any
     * automated parameters under AutomatedUserAuthParameters, removes the stored stage, and
     * reloads devicePolicy from the stored policy before requesting a token. The reload matters
     * because applyPolicy compares the incoming policy with devicePolicy to decide whether to
     * replace and persist it.
     */
    public void startAuthentication(AccountClient.ConnectionListener listener, Activity activity,
                                    Bundle authParams) {

        CrashReporter.register(DCClientApplication.getAppContext(), accountName);

        pendingBundle = null;

        Bundle bundle = buildServerBundle();
        if(authParams != null) {
            bundle.putBundle("AutomatedUserAuthParameters", authParams);
        }

        // clear any stored stage value before a user-driven authentication

        getAccountPreferences2()
                .edit()
                .remove("stage")
                .commit();

        // The stage removal uses a synchronous commit, so it is finished before the request
        // starts. getAccountPreferences2 sits outside this try, so its AccountNotSetException
        // reaches the caller instead of being published.
        try {
            String policyStr = accountManager.getUserData(account, "DEVICE_POLICY");
            if (policyStr != null) {
                // A corrupt stored string parses to null, which applyPolicy then treats like
                // having no earlier policy.
                devicePolicy = ClientPolicies.parse(accountName, policyStr);
            } else {
                devicePolicy = null;
            }
            requestAuthToken(account, authTokenType, bundle, listener, activity);
        } catch (Exception e){
            // Any failure while reading the policy or starting the request is published as an
            // authentication failure rather than sent as a disconnect.
            eventPublisher.publishResult(
                    new AccountFailure.ConnectionFailure(accountName,
                            ConnectionErrorReason.AUTHENTICATION_ERROR, null, null));
        }
    }
}
