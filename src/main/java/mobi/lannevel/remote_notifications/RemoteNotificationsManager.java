/*
 * Manages notifications for each account: an in-memory map links each Android account to its
 * settings, the device's Firebase Cloud Messaging (FCM) token is registered with or unregistered
 * from the account's management server, and periodic content sync is used when push cannot be set
 * up. Settings come from per-account shared preferences in loadAccounts and from configureAccount,
 * which also sets the sync framework and notification channels. Registration fetches the sender
 * ID, fetches the FCM token, subscribes to topics and then registers the device with the server,
 * choosing v1 or v2 requests from the account's policies. Auth tokens come from AccountManager
 * through blocking calls, and a login notification is posted when the user must sign in. Incoming
 * notifications are queued per account until clearPendingNotifications dismisses them.
 */
package mobi.lannevel.remote_notifications;

import app.remote.notifications.NotificationUnids;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.StringResIds;

import account.AceAccountManager;
import account.ServerAuthToken;
import account.TokenType;

import app.account4.ClientContext;

import app.diag.DebugLog;

import app.state.UserExperienceStateMachine;

import notification.LaunchNotification;

import policy.ClientPolicies;

import domain.AccountSupport;

import api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import credentials.ClientCertConfig;
import credentials.CredentialStore;

import channels.NotificationChannels;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AccountsException;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import lombok.SneakyThrows;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.notifications.NotificationsEndpoint;

import prefs.ClientVersionConstants;
import prefs.PrefUtils;

/**
 * Implementing ClientVersionConstants brings clientVersionCode and clientVersionName into scope;
 * they serve as preference defaults in loadAccounts and in the certificate and auth-bundle
 * lookups.
 */
public final class RemoteNotificationsManager implements ClientVersionConstants {
    private final AccountSupport accountInfoStore;
    private final ApiClient apiClient;
    private final Context context;

    public static String accountNameKey = "notifications-account-name";
    /**
     * accountKey names the Account extra that showLoginRequest puts on the login intent.
     */
    public static String accountKey = "notifications-account";
    public static String disableFcmKey = "notifications-disable-fcm";
    public static String registerWithMgmtKey ="notifications-register-with-management-server";
    public static String unregisterWithMgmtKey ="notifications-unregister-with-management-server";
    public static String forceLoginKey = "notifications-force-login";

    /**
     * Each topic here is subscribed in subscribeFcmTopics when push is set up and unsubscribed in
     * unsubscribeFcmTopics when it is torn down; the topic string is passed through unchanged.
     */
    private static final String[] fcmTopics = {"teltedor"};

    /**
     * The Query variants end in '?', so the string from ApiClient.buildQueryString becomes the
     * query once it is inserted after them. registerPathV2 is used for both v2 registration with
     * PUT and v2 unregistration with DELETE.
     */
    private final String registerPathV2 = "/api/v2/pushnotifications/register";
    private final String registerPathV2Query = registerPathV2 + "?";
    /**
     * fetchSenderId picks between these two paths with usesV2Api.
     */
    private final String senderInfoPathV1 = "/api/v1/pushnotifications/pushsenderinfo/android";
    private final String senderInfoPathV2 = "/api/v2/pushnotifications/pushsenderinfo/android";
    private final String registerPathV1Query = "/api/v1/pushnotifications/register" + "?";
    private final String unregisterPathV1Query = "/api/v1/pushnotifications/unregister" + "?";
    private final String clientNotificationsPathQuery = "/api/v1/clientnotifications" + "?";
    private final String clientNotificationsPath = "/api/v1/clientnotifications";

    private static final String TAG = "RemoteNotificationsManager";
    /**
     * Maps each Account to its AccountConfig. loadAccounts, refreshAccount, configureAccount,
     * removeAccount and getConfigByName take configLock around their map access; the other lookups
     * iterate the map without taking it.
     */
    private HashMap accountConfigs = new HashMap();
    /**
     * Serialises loading, configuring and removing accounts, so two callers cannot both add an
     * entry for the same account or change one while another reads it.
     */
    private Object configLock = new Object();

    /**
     * Package-private, so instances are created inside this package. The constructor only stores
     * its collaborators; accounts are added later by loadAccounts or configureAccount.
     */
    RemoteNotificationsManager(final Context context, final ApiClient apiClient,
                               final AccountSupport accountInfoStore) {

        DebugLog.debug(TAG,"Constructing");
        this.context = context;
        this.apiClient = apiClient;
        this.accountInfoStore = accountInfoStore;
    }

    /**
     * Looks the instance up through the application's client context on each call; this class
     * keeps no static reference of its own.
     */
    public static RemoteNotificationsManager getInstance() {
        return DCClientApplication.getInstance().getClientContext().getRemoteNotifications();
    }

    /**
     * Pairs the outcome of fetchSenderId with the sender ID. senderId is null whenever result is
     * not SUCCESS, and it can also be null on SUCCESS when the server sends no senderId.
     */
    private class SenderIdResult {
        public RegistrationResult result;
        public String senderId;
        SenderIdResult(RegistrationResult result, String senderId) {
            this.result = result;
            this.senderId = senderId;
        }
    }

    /**
     * Synchronized on the class so that concurrent first calls run one after another; it asks
     * ClientContext for the instance and discards the reference.
     */
    public static synchronized void initialize(final Context context) {
        DebugLog.debug(TAG, "initializing");
        ClientContext.from(context).getRemoteNotifications();
    }

    /**
     * authToken is non-null only when status is SUCCESS; every other status comes with a null
     * token.
     */
    private class AuthFetchResult {
        public AuthStatus status;
        public ServerAuthToken authToken;

        AuthFetchResult(AuthStatus status, ServerAuthToken authToken) {
            this.status = status;
            this.authToken = authToken;
        }
    }

    /**
     * LOGIN_REQUIRED_NOTIFICATION_POSTED is returned for a background fetch where the
     * authenticator wanted user interaction and a login notification was posted.
     * LOGIN_REQUIRED_NO_ACTION is returned for the same case when the fetch came from settings.
     * Callers in this class act only on SUCCESS.
     */
    private enum AuthStatus {
        SUCCESS, ERROR, LOGIN_REQUIRED_NO_ACTION, LOGIN_REQUIRED_NOTIFICATION_POSTED
    }

    /**
     * TOKEN_INVALID follows a 401 or 403 answer (only 401 for the sender-info request), after the
     * auth token has been invalidated in AccountManager. Because of that, a caller that fetches a
     * token again gets a fresh one.
     */
    public enum RegistrationResult {
        SUCCESS, JSON_ERROR, GENERIC_ERROR, TOKEN_INVALID, SERVER_ERROR
    }

    /**
     * True when any config in the map, including the caller's own, has push enabled and this
     * sender ID; a null sender ID is never shared. The caller's own entry counts when its
     * pushEnabled is set.
     */
    private boolean isSenderIdShared(final String senderId) {

        if (senderId == null) {
            return false;
        }
        boolean shared = false;
        Iterator iterator = accountConfigs.values().iterator();
        while (iterator.hasNext()) {
            AccountConfig config = (AccountConfig)iterator.next();
            if (config.pushEnabled && senderId.equals(config.senderId)) {
                shared = true;
                break;
            }
        }
        return shared;
    }

    /**
     * Like isSenderIdShared, but the given account's own entry never counts.
     */
    private boolean isSenderIdSharedByOther(final Account account, final String senderId) {
        if (senderId == null) {
            return false;
        }
        Iterator iterator = accountConfigs.keySet().iterator();
        while (iterator.hasNext()) {
            Account other = (Account)iterator.next();
            AccountConfig config = (AccountConfig)accountConfigs.get(other);
            // Accounts are compared with Account.equals, which compares both name and type.
            if (!other.equals(account) && config.pushEnabled && senderId.equals(config.senderId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Polling is possible when notifications are on and the interval is positive. For example,
     * enabled with 900 gives true, while enabled with 0 gives false, and acknowledgeNotification
     * and handleIncomingNotification then skip their sync. The push flag plays no part here.
     */
    private boolean isSyncEnabled(final Account account) {
        if (!accountConfigs.containsKey(account)) {
            DebugLog.error(TAG, "Unable to find the account (%s) that just logged in", account.name);
            return false;
        }

        AccountConfig config = (AccountConfig)accountConfigs.get(account);
        return config.notificationsEnabled && config.pollIntervalSeconds > 0;
    }

    /**
     * The name is resolved through the loaded accounts, so an account that has not been loaded
     * counts as disabled. A null name is logged with a fresh stack trace, which shows where the
     * call came from.
     */
    private boolean isAccountEnabled(final String accountName) {
        if (accountName == null) {
            DebugLog.error(TAG, new Throwable().fillInStackTrace(), "Account name is null");
            return false;
        }

        Account account = findAccountByName(accountName);
        if (account == null) {
            DebugLog.error(TAG, "Account '%s' not found - no notifications for it", accountName);
            return false;
        }

        return isSyncEnabled(account);
    }

    /**
     * An account uses v2 only when its policies exist and report apiVersion "v2"; missing policies
     * mean v1. This choice sets the paths, methods and payloads of the register, unregister and
     * sender-info requests.
     */
    private boolean usesV2Api(final Account account) {
        ClientPolicies policies = accountInfoStore.getPolicies(account.name);

        if (policies != null) {
            return "v2".equals(policies.getApiVersion());
        }

        return false;
    }

    /**
     * registerWithManagement marks a retry. A call with false may recurse once with true after
     * TOKEN_INVALID, and a call with true never recurses, so the depth is at most two.
     * fromSettings and activity go to fetchAuthToken, which decides whether login can be shown on
     * screen.
     */
    protected void registerForAccount(final Account account, final boolean fromSettings,
                                      final Activity activity, boolean registerWithManagement) {

        // Precondition: the account is already a key in accountConfigs. The config is read here
        // without configLock.
        AccountConfig config = (AccountConfig)accountConfigs.get(account);
        // Registration goes ahead even when notifications are off; the warning only records
        // whether an old push token exists.
        if (!config.notificationsEnabled) {
            if (config.pushAuthToken != null) {
                DebugLog.warn(TAG, "Looks like we are unregistering for push notifications");
            } else {
                DebugLog.warn(TAG, "Push notifications aren't enabled, yet we're trying to register for them!");
            }
        }

        AuthFetchResult result = fetchAuthToken(account, fromSettings, activity);

        if (result.status == AuthStatus.SUCCESS) {
            ServerAuthToken authToken = result.authToken;

            // When the account has an AccountManager password, it is copied into the
            // CredentialStore under a fixed alias before any server call. registerMgmtServer and
            // unregisterMgmtServer repeat this step.
            final AccountManager accountManager = AccountManager.get(context);
            String rcPass = accountManager.getPassword(account);

            if (!TextUtils.isEmpty(rcPass)) {
                final CredentialStore keyStore = CredentialStore.getInstance();
                keyStore.storePassword(context, "dc_accountmgr", rcPass);
            }

            // Any push token already recorded for the account is unregistered before a new one is
            // registered. When no token was recorded, config.pushAuthToken is null and that null
            // is sent as the device token.
            final RegistrationResult unregisterResult = unregisterDevice(account, authToken, config.pushAuthToken);

            // A rejected auth token triggers one retry through a nested call;
            // sendUnregisterRequest has already invalidated the old token, so the nested call
            // fetches a new one. When the nested call returns, this call goes on to
            // enablePushNotifications with its own token.
            if (unregisterResult ==  RegistrationResult.TOKEN_INVALID) {
                if (!registerWithManagement) {
                    registerForAccount(account, fromSettings, activity, true);
                }
            }
            RegistrationResult enableResult = enablePushNotifications(account, authToken, config);

            // Worked case: with registerWithManagement false, TOKEN_INVALID leads to the nested
            // retry and polling is left unchanged here. With true, the same result reaches the
            // else branch and the account switches to polling, as does any other failure.
            if (enableResult == RegistrationResult.TOKEN_INVALID && !registerWithManagement) {
                registerForAccount(account, fromSettings, activity, true);
            } else if (enableResult != RegistrationResult.SUCCESS) {
                DebugLog.warn(TAG, "Failed to register with mgmt");
                String authority = DCClientApplication.getSyncAuthority();
                // Polling example: pollIntervalSeconds 900 adds a periodic sync every 900 seconds
                // and turns automatic sync on. A value of 0 turns automatic sync off, which leaves
                // the account with neither push nor polling.
                if (config.pollIntervalSeconds > 0) {
                    DebugLog.debug(TAG, "Reverting to polling at interval %d", config.pollIntervalSeconds);
                    ContentResolver.addPeriodicSync(account, authority, new Bundle(), config.pollIntervalSeconds);
                    ContentResolver.setSyncAutomatically(account, authority, true);
                } else {
                    DebugLog.debug(TAG, "Can't revert to polling - no interval set, no polling");
                    ContentResolver.setSyncAutomatically(account, authority, false);
                }
            }
        }
    }

    /**
     * Returns false only when AccountManager gives no bundle, asks for user interaction, or the
     * account has no config. A null or unparseable token, a failed registration, and an
     * AccountsException or IOException all still return true. fromSettings is passed as the
     * notifyAuthFailure flag of getAuthToken, so true lets AccountManager post its own
     * notification when login is needed.
     */
    protected boolean registerMgmtServer(final Account account, final boolean fromSettings) {
        DebugLog.debug(TAG, "Registering mgmt server: %s", account.name);

        final AccountManager accountManager = AccountManager.get(context);
        try {
            final Bundle options = buildAuthBundle(account);
            // getResult blocks until the authenticator answers, so this path must run off the main
            // thread.
            final Bundle result = accountManager.getAuthToken(account, TokenType.NOTIFICATION_TYPE.type, options, fromSettings,
                    null, null).getResult();
            if (result == null) {
                DebugLog.warn(TAG, "Got a null result for getAuthToken during register - maybe no account name");
                return false;
            }

            // A KEY_INTENT in the bundle means the authenticator needs the user to log in, and no
            // token comes with it.
            final Intent intent = (Intent) result.get(AccountManager.KEY_INTENT);
            if (intent != null) {
                DebugLog.warn(TAG, "Got a non-null intent during register - maybe no account");
                return false;
            } else {
                final String rcPass = accountManager.getPassword(account);

                if (!TextUtils.isEmpty(rcPass)) {
                    final CredentialStore keyStore = CredentialStore.getInstance();
                    keyStore.storePassword(context, "dc_accountmgr", rcPass);
                }

                final String authToken = result.getString(AccountManager.KEY_AUTHTOKEN);
                final String accountId = result.getString(AccountManager.KEY_ACCOUNT_NAME);

                if (authToken != null) {
                    ServerAuthToken token = ServerAuthToken.parse(authToken);
                    if (token == null) {
                        DebugLog.warn(TAG, "token for account %s did not parse/not valid.", accountId);
                    } else {
                        final AccountConfig config = (AccountConfig)accountConfigs.get(account);
                        if (config == null) {
                            DebugLog.warn(TAG, "No config to perform the unregister");
                            return false;
                        }
                        // The registration result is not checked; the method returns true either
                        // way.
                        enablePushNotifications(account, token, config);
                    }
                } else {
                    DebugLog.warn(TAG, "Null AuthToken: %s", result.getString(AccountManager.KEY_ERROR_MESSAGE));
                }
            }
        } catch (final AccountsException e) {
            DebugLog.error(TAG, e, "Error getting mAuthToken for sync(%s)", e.getLocalizedMessage());
        } catch (final IOException e) {
            DebugLog.error(TAG, e, "Error getting mAuthToken for sync(%s)", e.getLocalizedMessage());
        }

        return true;
    }


    /**
     * Follows the same steps as registerMgmtServer, with the same rules for the return value, but
     * ends by unregistering the stored push token through getInstance. That call's result is
     * ignored. removeAccount calls this method before it drops the account's map entry, because
     * the config lookup below needs that entry.
     */
    protected boolean unregisterMgmtServer(final Account account, final boolean fromSettings) {
        DebugLog.debug(TAG, "Unregistering from mgmt server: %s", account.name);

        final AccountManager accountManager = AccountManager.get(context);
        try {
            final Bundle options = buildAuthBundle(account);
            final Bundle result = accountManager.getAuthToken(account, TokenType.NOTIFICATION_TYPE.type, options, fromSettings,
                    null, null).getResult();
            if (result == null) {
                DebugLog.warn(TAG, "Got a null result for getAuthToken during unregister - maybe no account name");
                return false;
            }

            final Intent intent = (Intent) result.get(AccountManager.KEY_INTENT);
            if (intent != null) {
                DebugLog.warn(TAG, "Got a non-null intent during unregister - maybe no account");
                return false;
            } else {
                final String rcPass = accountManager.getPassword(account);

                if (!TextUtils.isEmpty(rcPass)) {
                    final CredentialStore keyStore = CredentialStore.getInstance();
                    keyStore.storePassword(context, "dc_accountmgr", rcPass);
                }

                final String authToken = result.getString(AccountManager.KEY_AUTHTOKEN);
                final String accountId = result.getString(AccountManager.KEY_ACCOUNT_NAME);

                if (authToken != null) {
                    ServerAuthToken token = ServerAuthToken.parse(authToken);
                    if (token == null) {
                        DebugLog.warn(TAG, "token for account %s did not parse/not valid.", accountId);
                    } else {
                        final AccountConfig config = (AccountConfig)accountConfigs.get(account);
                        if (config == null) {
                            DebugLog.warn(TAG, "No config to perform the unregister");
                            return false;
                        }
                        getInstance().unregisterDevice(account, token, config.pushAuthToken);
                    }
                } else {
                    DebugLog.warn(TAG, "Null AuthToken: %s", result.getString(AccountManager.KEY_ERROR_MESSAGE));
                }
            }
        } catch (final AccountsException e) {
            DebugLog.error(TAG, e, "Error getting mAuthToken for sync(%s)", e.getLocalizedMessage());
        } catch (final IOException e) {
            DebugLog.error(TAG, e, "Error getting mAuthToken for sync(%s)", e.getLocalizedMessage());
        }

        return true;
    }


    /**
     * Requests an immediate sync for every loaded account; requestSync itself skips accounts whose
     * notifications are off.
     */
    protected void syncAllAccounts() {
        Iterator iterator = accountConfigs.keySet().iterator();
        while (iterator.hasNext()) {
            Account account = (Account)iterator.next();
            requestSync(account.name);
        }
    }

    /**
     * Runs the full registerForAccount path without user interaction (not from settings, no
     * activity) for each account with both notifications and push on. If login is needed, a
     * notification is posted instead of a login screen.
     */
    protected void reregisterAccounts() {
        Iterator iterator = accountConfigs.keySet().iterator();
        while (iterator.hasNext()) {
            Account account = (Account)iterator.next();
            AccountConfig config = (AccountConfig)accountConfigs.get(account);
            if (config.notificationsEnabled && config.pushEnabled) {
                registerForAccount(account, false, null, false);
            }
        }
    }

    /**
     * Loads the accounts not yet in the map (at start all of them, later an account added since).
     * Account prefs default both notifications and push to enabled. Under the config lock, as the
     * account home and the registration of a new account may load at once.
     */
    public void loadAccounts() {
        synchronized (configLock) {
            int numAccounts = AceAccountManager.getInstance().getAccountCount();
            for (int i=0; i < numAccounts; i++) {
                String accountName = AceAccountManager.getInstance().getAccountNameAt(i);
                // An account counts as loaded when its name is already a key, so repeat calls only
                // add new accounts and never reread the preferences of known ones.
                if (accountName != null && findAccountByName(accountName) != null) {
                    DebugLog.debug(TAG, "Account %s already loaded", accountName);
                } else if (accountName != null) {
                    AceAccountManager.getInstance().findAccount(accountName);
                    Account nextAccount = AceAccountManager.getInstance().findAccount(accountName);

                    SharedPreferences sp = DCClientApplication.getAccountPreferences(accountName);
                    boolean notificationsEnabled = sp.getBoolean("notification-enable", true);
                    boolean pushEnabled = sp.getBoolean("push-notifications-enable", true);
                    int pollInterval = PrefUtils.readIntPref(sp, "notification-interval", clientVersionCode);

                    // The stored push token and sender ID, null when absent, restore state saved
                    // by earlier runs. This lets the sender-sharing checks and
                    // disablePushNotifications act before any new registration.
                    String authToken = sp.getString("notification-auth-token", null);
                    String senderId = sp.getString("notification-sender-id", null);

                    // fcmRegistered starts false even when a push token was stored, so
                    // refreshAccount registers again after a login.
                    AccountConfig config = new AccountConfig(notificationsEnabled, pushEnabled, pollInterval);
                    config.pushAuthToken = authToken;
                    config.senderId = senderId;

                    // The entry is added before configureAccount runs, so configureAccount takes
                    // its existing-entry branch. Worked case: preferences both true and an account
                    // that is not shared give oldPushEnabled and newPushEnabled both true, so
                    // neither enable nor disable is set; only the channel update and the sync
                    // settings apply.
                    accountConfigs.put(nextAccount, config);

                    configureAccount(nextAccount, notificationsEnabled, pushEnabled, pollInterval, false);
                } else {
                    DebugLog.warn(TAG, "Account name is null for account # %s", i);
                }
            }
        }
    }

    /**
     * Takes a server token (or null) and aligns FCM registration with the config. It registers
     * when push is wanted and fcmRegistered is false, unregisters when fcmRegistered is true but
     * push or notifications are off, and otherwise does nothing. Only the map lookup holds
     * configLock; the network calls run outside it.
     */
    public void refreshAccount(final Account account, final ServerAuthToken authToken) {
        AccountConfig config;
        synchronized (configLock) {
            if (!accountConfigs.containsKey(account)) {
                DebugLog.error(TAG, "Unable to find the account (%s) that just logged in", account.name);
                return;
            }
            config = (AccountConfig)accountConfigs.get(account);
        }

        if (config.notificationsEnabled && config.pushEnabled && !config.fcmRegistered) {
            RegistrationResult enableResult = null;
            // A null token skips the first attempt. A TOKEN_INVALID attempt has already
            // invalidated the token in AccountManager, so the fetch below gets a new one. Other
            // failures are only logged and are not retried.
            if (authToken != null) {
                enableResult = enablePushNotifications(account, authToken, config);

                if (enableResult != RegistrationResult.SUCCESS) {
                    DebugLog.debug(TAG, "Failed to setup push notifications");
                }
            }

            if (authToken == null || enableResult == RegistrationResult.TOKEN_INVALID) {
                // This fetch is non-interactive: if login is needed, a notification is posted and
                // nothing else happens, including no polling fallback.
                AuthFetchResult result = fetchAuthToken(account, false, null);

                if (result.status == AuthStatus.SUCCESS) {
                    RegistrationResult backupResult = enablePushNotifications(account, result.authToken, config);

                    if (backupResult != RegistrationResult.SUCCESS) {
                        DebugLog.debug(TAG, "Failed to setup push notifications. Falling back to polling");
                        DebugLog.warn(TAG, "Failed to register '%s' with mgmt", account.name);
                        String authority = DCClientApplication.getSyncAuthority();
                        if (config.pollIntervalSeconds > 0) {
                            DebugLog.debug(TAG, "No push notifications - Reverting to polling at interval %d", config.pollIntervalSeconds);
                            ContentResolver.addPeriodicSync(account, authority, new Bundle(), config.pollIntervalSeconds);
                            ContentResolver.setSyncAutomatically(account, authority, true);
                        } else {
                            DebugLog.debug(TAG, "No push notifications and NO interval to sync");
                            ContentResolver.setSyncAutomatically(account, authority, false);
                        }
                    }
                }
            }
        } else if (config.fcmRegistered && !(config.pushEnabled && config.notificationsEnabled)) {
            // Server unregistration needs an auth token, so with a null authToken only the local
            // FCM teardown runs.
            if (authToken != null
                    && unregisterDevice(account, authToken, config.pushAuthToken) == RegistrationResult.TOKEN_INVALID) {
                DebugLog.warn(TAG, "Failed to unregister with mgmt");
            }

            // The FCM token and topics belong to the whole app, so they are torn down only when no
            // other account with push enabled has the same sender ID.
            if (!isSenderIdSharedByOther(account, config.senderId)) {
                getInstance().disablePushNotifications(account);
            }

            config.fcmRegistered = false;
        }
    }

    /**
     * Resolves the name among the loaded accounts; a null or unknown name is logged and ignored.
     */
    public void refreshAccountByName(final String accountName, final ServerAuthToken authToken) {
        if (accountName == null) {
            DebugLog.error(TAG, new Throwable().fillInStackTrace(), "Account name is null");
            return;
        }

        Account account = findAccountByName(accountName);
        if (account == null) {
            DebugLog.error(TAG, "Account '%s' not found - no notifications for it", accountName);
            return;
        }

        refreshAccount(account, authToken);
    }


    /**
     * Registers with the v2 endpoint directly, outside the enablePushNotifications flow, and
     * fetches the FCM token itself; resourceName is sent as accountName. Accounts not on v2 get
     * SUCCESS without any request. A 401 or 403 invalidates the auth token and returns
     * TOKEN_INVALID. A null result or any other non-200 status is logged, and the method returns
     * SUCCESS.
     */
    public RegistrationResult registerV2Device(final Account account,
            final ServerAuthToken token, final String resourceName) {

        final ClientPolicies clientPolicies = accountInfoStore.getPolicies(account.name);
        if (clientPolicies == null || !"v2".equals(clientPolicies.getApiVersion())) {
            return RegistrationResult.SUCCESS; // nothing to do
        }
        DebugLog.debug(TAG, "Registering with mgmt server for account %s", account.name);

        final SharedPreferences sp = DCClientApplication.getAccountPreferences(account.name);

        // The client certificate alias and keystore name come from the account preferences, with
        // fixed defaults, and reach ApiClient as a ClientCertConfig. The same lookup is repeated
        // in each request method below.
        final String clientCertAlias = sp.getString("clientCert", "dcclient");
        final String clientCertKeyStore = sp.getString("keystore", clientVersionName);
        final ClientCertConfig certConfig = new ClientCertConfig(clientCertKeyStore, clientCertAlias);

        final HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        headers.put("X-Auth-Token", token.getEncodedToken());

        final ApiClient.ApiResponse apiResp = new ApiClient.ApiResponse();
        final String json;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceType", "Android");
            jsonObject.put("accountId", account.name);
            jsonObject.put("deviceOSVersion", android.os.Build.VERSION.SDK_INT);
            // fetchFcmToken blocks and, through SneakyThrows, throws an unchecked-looking
            // IOException when the token task fails; the catch below reports that as JSON_ERROR
            // too.
            jsonObject.put("deviceToken", fetchFcmToken());
            jsonObject.put("accountName", resourceName);
            json = jsonObject.toString();
        } catch (final Exception e) {
            DebugLog.warn(TAG, "Internal json parameter build error");
            return RegistrationResult.JSON_ERROR;
        }

        // Worked URL: with a built query string Q, the final URL is the v2 register path, then
        // "?", then Q.
        final StringBuilder url = apiClient.buildQueryString(DCClientApplication.getAppContext());
        url.insert(0, registerPathV2Query);
        final String urlPath = registerPathV2;
        final String method = "PUT";

        String result = apiClient.sendRequest(method, DCClientApplication.getAppContext(), token.getHost(), token.getPort(),
                token.getSubject(), null, null, certConfig, urlPath, url.toString(), headers, apiResp, false, json);

        if (result == null) {
            DebugLog.error(TAG, "Push notifications registration error = %s", apiResp.errorMessage);
        } else if (apiResp.statusCode == HttpURLConnection.HTTP_FORBIDDEN || apiResp.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            final AccountManager accountManager = AccountManager.get(context);
            accountManager.invalidateAuthToken(account.type, token.getEncodedToken());
            return RegistrationResult.TOKEN_INVALID;
        } else if (apiResp.statusCode != HttpURLConnection.HTTP_OK){
            DebugLog.warn(TAG, "Error from the notification service: %d", apiResp.statusCode);
        }

        return RegistrationResult.SUCCESS;
    }

    /**
     * Any result other than SUCCESS means FCM cannot be used. The error is logged only when the
     * user cannot resolve the problem; a Play Services install that needs an update, which is
     * user-resolvable, returns false without that log.
     */
    private boolean isPlayServicesAvailable() {
        // Check for Play Services availability for FCM
        final GoogleApiAvailability gai = GoogleApiAvailability.getInstance();
        int result = gai.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            if (!gai.isUserResolvableError(result)) {
                DebugLog.error(TAG, "This device is not supported.");
            }

            return false;
        }

        return true;
    }

    /**
     * The steps run in order: sender ID from the server, FCM token, saving both, then device
     * registration with the FCM token as the device token. A failure returns at once, so no later
     * step runs. For example, a TOKEN_INVALID sender lookup leaves the config untouched, and the
     * caller can retry with a new auth token.
     */
    private RegistrationResult enablePushNotifications(final Account account, final ServerAuthToken authToken,
            AccountConfig config) {
        SenderIdResult senderIdResult = fetchSenderId(account, authToken);

        if (senderIdResult.result == RegistrationResult.SUCCESS) {
            // config.senderId is overwritten before the FCM step, so it keeps the new value even
            // when that step fails.
            config.senderId = senderIdResult.senderId;
            // Blocks until the FCM token task has completed.
            String authToken2 = registerFcmToken(config.senderId);
            if (authToken2 == null) {
                DebugLog.warn(TAG, "Failed to enable FCM");
                return RegistrationResult.GENERIC_ERROR;
            }
            config.pushAuthToken = authToken2;
            // fcmRegistered becomes true as soon as the token is obtained, before the server
            // registration below.
            config.fcmRegistered = true;

            SharedPreferences preferences = DCClientApplication.getAccountPreferences(account.name);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("notification-sender-id", config.senderId);
            editor.putString("notification-auth-token", config.pushAuthToken);
            // commit writes synchronously, so loadAccounts on a later start reads these values.
            editor.commit();

            RegistrationResult result = registerDevice(account, authToken, authToken2);

            return result;
        } else if (senderIdResult.result ==  RegistrationResult.TOKEN_INVALID) {
            DebugLog.error(TAG, "Can't authenticate account %s with to get Mgmt Server senderID", account.name);
            return senderIdResult.result;
        } else {
            DebugLog.error(TAG, "Can't get the server id for %s (%s)- can't register for notifications", account.name, "" + senderIdResult.result);
            return senderIdResult.result;
        }
    }

    /**
     * The subscription tasks are started but not awaited, so they finish asynchronously and their
     * failures are not reported here.
     */
    private void subscribeFcmTopics(final String token) {
        final FirebaseMessaging fm = FirebaseMessaging.getInstance();

        for (String topic : fcmTopics) {
            fm.subscribeToTopic(topic);
        }
    }

    // Blocks the calling thread until the given task has completed.
    private static class FcmTokenWaiter {
        /**
         * The completion listener sets done. It and the waiting loop both hold waitLock, so a
         * notify cannot fall between the loop's check and its wait.
         */
        boolean done = false;
        Object waitLock = new Object();

        /**
         * SneakyThrows lets await throw the checked IOException without declaring it.
         * registerFcmToken and registerV2Device catch Exception, which covers it; fetchFcmToken
         * lets it pass through.
         */
        @SneakyThrows
        <T> void await(final Task<T> t) {
            // The listener is attached before the lock is taken. If the task is already complete,
            // isComplete is true and the loop never waits.
            t.addOnCompleteListener(new OnCompleteListener<T>() {
                @Override
                public void onComplete(final Task<T> task) {
                    synchronized (waitLock) {
                        done = true;
                        waitLock.notify();
                    }
                }
            });
            synchronized (waitLock) {
                while (!t.isComplete()) {
                    if (done) {
                        break;
                    }
                    try {
                        DebugLog.debug(TAG, "Waiting for FCM task to complete");
                        // An interrupt is swallowed and the loop waits again, so await returns
                        // only once the task is complete.
                        waitLock.wait();
                    } catch (final InterruptedException ignored) {
                    }
                }
                DebugLog.debug(TAG, "FCM task is complete");
                // Failure is checked after the wait: a failed or cancelled task becomes an
                // IOException whose cause is the task's exception.
                if (!t.isSuccessful()) {
                    throw new IOException("FCM Task unsuccessful", t.getException());
                }
            }
        }
    }

    /**
     * Blocks the calling thread until Firebase returns the token. getResult then returns the token
     * directly, because await has already thrown on failure.
     */
    private String fetchFcmToken() {
        DebugLog.debug(TAG, "Getting FCM token");
        FcmTokenWaiter tw = new FcmTokenWaiter();
        final Task<String> token = FirebaseMessaging.getInstance().getToken();

        tw.await(token);

        return(String)token.getResult();
    }

    /**
     * Returns null when Play Services are unavailable or fetching the token throws; senderId is
     * used only in the log line.
     */
    private String registerFcmToken(final String senderId) {
        if (!isPlayServicesAvailable()) return null;

        String token;
        try {
            token = fetchFcmToken();

            DebugLog.verbose(TAG, "FCM Registration Token received");

            subscribeFcmTopics(token);
        } catch (Exception e) {
            DebugLog.warn(TAG, "Failed to register for FCM: %s", e);
            return null;
        }

        DebugLog.info(TAG, "Successfully registered for FCM: %s", senderId);

        return token;
    }

    /**
     * Works like subscribeFcmTopics in reverse; the unsubscribe tasks are not awaited either.
     */
    protected void unsubscribeFcmTopics(final String authToken) {
        final FirebaseMessaging fm = FirebaseMessaging.getInstance();

        for (String topic : fcmTopics) {
            fm.unsubscribeFromTopic(topic);
        }
    }

    /**
     * Blocks until Firebase has deleted the token and throws IOException on failure;
     * disablePushNotifications catches that.
     */
    private void deleteFcmToken() {
        DebugLog.debug(TAG, "Deleting FCM token");
        FcmTokenWaiter tw = new FcmTokenWaiter();
        final Task<Void> token = FirebaseMessaging.getInstance().deleteToken();
        tw.await(token);
    }

    /**
     * Tears down FCM for an account. It returns early when there is no config, no stored push
     * token, no sender ID, or no Play Services. pushAuthToken is cleared and saved only after the
     * token deletion succeeds; a failure leaves both the field and the preference unchanged.
     */
    protected void disablePushNotifications(final Account account) {
        final AccountConfig config = (AccountConfig)accountConfigs.get(account);
        if (config == null) {
            return;
        }

        if (config.pushAuthToken == null) {
            DebugLog.debug(TAG, "Push notifications already disabled.");
            return;
        }

        if (config.senderId == null) {
            DebugLog.debug(TAG, "No sender ID to disabled FCM for.");
            return;
        }

        if (!isPlayServicesAvailable()) return;

        try {
            unsubscribeFcmTopics(config.pushAuthToken);
            deleteFcmToken();

            DebugLog.debug(TAG, "FCM Registration token deleted");

            config.pushAuthToken = null;

            SharedPreferences.Editor editor = DCClientApplication.getAccountPreferences(account.name).edit();
            // putString with a null value removes the key, so loadAccounts later reads null.
            editor.putString("notification-auth-token", config.pushAuthToken);
            editor.commit();
        } catch (Exception e) {
            DebugLog.warn(TAG, e, "Failed to complete token refresh");
            return;
        }

        DebugLog.debug(TAG, "Successfully unregistered with FCM");
    }

    /**
     * Tag null and ID 0 are used for every account, so each login request replaces the previous
     * one. The channel is the account's channel 0 from AceAccountManager.
     */
    protected void postNotification(final Account account, final Intent intent) {
        final Resources res =  context.getResources();
        final String id = AceAccountManager.getInstance().getChannelId(account.name, 0);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id)
                .setSmallIcon(DrawableIds.notificationIcon)
                .setColor(ContextCompat.getColor(context, ColorIds.notificationColor));

        // loginRequiredText is a format string that takes the account name as its argument.
        String text = String.format(res.getText(StringResIds.loginRequiredText).toString(), account.name);
        String title = res.getText(StringResIds.loginRequiredTitle).toString();
        NotificationCompat.BigTextStyle big = new NotificationCompat.BigTextStyle()
                .bigText(text)
                .setBigContentTitle(title);

        builder.setStyle(big);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setTicker(text);
        builder.setPriority(1); // High priority (default is 0, low is -1, high is 1, and max is 2).
        builder.setAutoCancel(true);

        // The request code is 0 for every account. The intents from showLoginRequest differ by
        // their data URI, which intent matching compares, so each account gets its own
        // PendingIntent. FLAG_IMMUTABLE stops the intent from being changed by whoever fires it.
        final PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pi);
        Notification n = builder.build();

        final NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.notify(null, 0, n);
    }

    /**
     * Builds a content URI whose path segments are the account name, the account type and the
     * token type, so each account's intent is distinct. The login activity receives the Account
     * itself under accountKey.
     */
    private void showLoginRequest(final Account account) {
        Uri notificationUri;
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("content");
        builder.authority("dc-notification");
        builder.appendPath(account.name);
        builder.appendPath(account.type);
        builder.appendPath(TokenType.NOTIFICATION_TYPE.type);
        notificationUri = builder.build();

        Intent intent = new Intent(context, RemoteNotificationsLoginActivity.class);
        intent.setData(notificationUri);
        intent.putExtra(RemoteNotificationsManager.accountKey, account);

        postNotification(account, intent);
    }

    /**
     * fromSettings picks the getAuthToken overload. With the host activity, AccountManager starts
     * any login screen itself. Without it, notifyAuthFailure is false, a needed login comes back
     * as KEY_INTENT, and that is turned into a posted notification. SUCCESS carries a parsed
     * token; a null bundle, a null or unparseable token, or an AccountsException or IOException
     * give ERROR.
     */
    private AuthFetchResult fetchAuthToken(final Account account, final boolean fromSettings, final Activity host) {
        Bundle options;
        String authToken;
        final AccountManager accountManager = AccountManager.get(context);
        try {
            options = buildAuthBundle(account);
            AccountManagerFuture<Bundle> resultFuture;

            if (fromSettings) {
                resultFuture = accountManager.getAuthToken(account, TokenType.NOTIFICATION_TYPE.type, options, host, null, null);
            } else {
                resultFuture = accountManager.getAuthToken(account, TokenType.NOTIFICATION_TYPE.type, options, false, null, null);
            }

            final Bundle result = resultFuture.getResult();
            if (result == null) {
                return new AuthFetchResult(AuthStatus.ERROR, null);
            } else {
                final Intent intent = (Intent) result.get(AccountManager.KEY_INTENT);
                if (intent != null) {
                    if (!fromSettings) {
                        showLoginRequest(account);
                        return new AuthFetchResult(AuthStatus.LOGIN_REQUIRED_NOTIFICATION_POSTED, null);
                    }
                    // Reached when fromSettings is true but the bundle still holds an intent, as
                    // getAuthToken returns when the activity passed in is null.
                    DebugLog.error(TAG, "Should not get a user interaction intent for a force authentication.");
                    return new AuthFetchResult(AuthStatus.LOGIN_REQUIRED_NO_ACTION, null);
                }

                authToken = result.getString(AccountManager.KEY_AUTHTOKEN);
                if (authToken != null) {
                    ServerAuthToken authToken2 = ServerAuthToken.parse(authToken);

                    if (authToken2 == null) {
                        DebugLog.warn(TAG, "token for account %s did not parse/not valid. Oh my!", account.name);
                        return new AuthFetchResult(AuthStatus.ERROR, null);
                    } else {
                        return new AuthFetchResult(AuthStatus.SUCCESS, authToken2);
                    }
                } else {
                    DebugLog.warn(TAG, "Null AuthToken: %s", result.getString(AccountManager.KEY_ERROR_MESSAGE));
                }
            }
        } catch (final AccountsException e) {
            DebugLog.error(TAG, e, "Error getting mAuthToken for sync(%s)", e.getLocalizedMessage());
            return new AuthFetchResult(AuthStatus.ERROR, null);
        } catch (final IOException e) {
            DebugLog.error(TAG, e, "Error getting mAuthToken for sync(%s)", e.getLocalizedMessage());
            return new AuthFetchResult(AuthStatus.ERROR, null);
        }

        return new AuthFetchResult(AuthStatus.ERROR, null);
    }

    /**
     * Reads the authenticator options from the account preferences, with defaults. The port is
     * stored as a string and parsed, with 443 as the default, so a non-numeric value throws
     * NumberFormatException out of this method.
     */
    private Bundle buildAuthBundle(final Account account) {
        Bundle options = new Bundle();
        SharedPreferences sp = DCClientApplication.getAccountPreferences(account.name);
        options.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        options.putString("host", sp.getString("serverhost", "server.example.com"));
        options.putInt("port", Integer.parseInt(sp.getString("port", String.valueOf(443))));
        options.putString("alias", sp.getString("clientCert", "dcclient"));
        options.putString("keystore", sp.getString("keystore", clientVersionName));
        options.putString("ownershiptype", sp.getString("ownershiptype", "PERSONAL"));
        return options;
    }

    /**
     * Whether to use v1 or v2 is decided on each call from the account's policies.
     */
    private RegistrationResult registerDevice(
            final Account account,
            final ServerAuthToken token,
            final String deviceToken) {

        boolean triedV2 = usesV2Api(account);
        return sendRegisterRequest(account, token, deviceToken, triedV2);
     }

    /**
     * v1 POSTs deviceType, deviceToken and accountId to the v1 register path. v2 PUTs the same
     * fields plus deviceOSVersion and the account's display name to the v2 path. A null result
     * gives SERVER_ERROR; 401 or 403 invalidates the token and gives TOKEN_INVALID; any other
     * non-200 status gives SERVER_ERROR; 200 gives SUCCESS.
     */
    private RegistrationResult sendRegisterRequest(
            final Account account,
            final ServerAuthToken token,
            final String deviceToken,
            final Boolean tryV2Api) {

        final SharedPreferences sp = DCClientApplication.getAccountPreferences(account.name);
        final String clientCertAlias = sp.getString("clientCert", "dcclient");
        final String clientCertKeyStore = sp.getString("keystore", clientVersionName);
        final ClientCertConfig certConfig = new ClientCertConfig(clientCertKeyStore, clientCertAlias);

        final JSONObject jsonObject;
        final String accountId = account.name;
        final HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        headers.put("X-Auth-Token", token.getEncodedToken());
        final String json;
        final ApiClient.ApiResponse apiResp = new ApiClient.ApiResponse();
        try {
            jsonObject = new JSONObject();
            jsonObject.put("deviceType", "Android");
            jsonObject.put("deviceToken", deviceToken);
            jsonObject.put("accountId", accountId);
            if (tryV2Api) {
                jsonObject.put("deviceOSVersion", android.os.Build.VERSION.SDK_INT);
                jsonObject.put("accountName", AceAccountManager.getInstance().getAccountDisplayName(account));
            }
            json = jsonObject.toString();
        } catch (final Exception e) {
            DebugLog.warn(TAG, "Internal json parameter build error");
            return RegistrationResult.JSON_ERROR;
        }

        final StringBuilder url = this.apiClient.buildQueryString(DCClientApplication.getAppContext());
        final String queryPath =
            tryV2Api ? registerPathV2Query
            : registerPathV1Query;
        url.insert(0, queryPath);

        final String method = tryV2Api ? "PUT" : "POST";

        // The query-path constant, which ends in '?', is passed as the request path as well as
        // being the URL prefix.
        String result = this.apiClient.sendRequest(method, DCClientApplication.getAppContext(), token.getHost(),
                token.getPort(), token.getSubject(), null, null, certConfig, queryPath, url.toString(), headers,
                apiResp, false, json);

        if (result == null) {
            DebugLog.error(TAG, "Push notifications registration error = %s", apiResp.errorMessage);
            return RegistrationResult.SERVER_ERROR;
        } else if (apiResp.statusCode == HttpURLConnection.HTTP_FORBIDDEN || apiResp.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            final AccountManager accountManager = AccountManager.get(context);
            accountManager.invalidateAuthToken(account.type, token.getEncodedToken());
            return RegistrationResult.TOKEN_INVALID;
        } else if (apiResp.statusCode != HttpURLConnection.HTTP_OK){
            DebugLog.warn(TAG, "Error from the notification service: %d", apiResp.statusCode);
            return RegistrationResult.SERVER_ERROR;
        }

        return RegistrationResult.SUCCESS;
    }

    /**
     * As with registration, v1 or v2 is chosen on each call from the account's policies.
     */
    private RegistrationResult unregisterDevice(
            final Account account,
            final ServerAuthToken token,
            final String deviceToken) {
        boolean tryV2 = usesV2Api(account);
        return sendUnregisterRequest(account, token, deviceToken, tryV2);
    }

    /**
     * Only the status code is checked; the response body is ignored. A 401 or 403 invalidates the
     * auth token and returns TOKEN_INVALID. Every other status, including non-200 ones, returns
     * SUCCESS after a log line.
     */
    private RegistrationResult sendUnregisterRequest(
            final Account account,
            final ServerAuthToken token,
            final String deviceToken,
            final Boolean tryV2) {
        DebugLog.warn(TAG, "unregistering with a null fcm token (%s)", account.name);

        final SharedPreferences sp = DCClientApplication.getAccountPreferences(account.name);
        final String clientCertAlias = sp.getString("clientCert", "dcclient");
        final String clientCertKeyStore = sp.getString("keystore", clientVersionName);
        final ClientCertConfig certConfig = new ClientCertConfig(clientCertKeyStore, clientCertAlias);

        final JSONObject jsonObject;
        final String accountId = account.name;
        final HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        headers.put("X-Auth-Token", token.getEncodedToken());
        final ApiClient.ApiResponse apiResp = new ApiClient.ApiResponse();
        final String json;
        if (!tryV2) {
            try {
                jsonObject = new JSONObject();
                jsonObject.put("deviceType", "Android");
                jsonObject.put("deviceToken", deviceToken);
                jsonObject.put("accountId", accountId);
                json = jsonObject.toString();
            } catch (final Exception e) {
                DebugLog.warn(TAG, "Internal json parameter build error");
                return RegistrationResult.JSON_ERROR;
            }
        } else {
            // v2 sends no request body.
            json = null;
        }

        final StringBuilder url = apiClient.buildQueryString(DCClientApplication.getAppContext());
        final String queryPath;

        // The v2 API takes the device parameters in the query string of a DELETE request
        if (tryV2) {
            // The device token and account name are URI-encoded because they go into the URL; for
            // example, an account name "a b" is sent as "a%20b".
            url.append("&deviceType=Android&deviceToken=" + Uri.encode(deviceToken)
                    + "&accountId=" + Uri.encode(account.name)
                    + "&deviceOSVersion=" + android.os.Build.VERSION.SDK_INT);
            queryPath = registerPathV2Query;
        } else {
            queryPath = unregisterPathV1Query;
        }
        url.insert(0, queryPath);

        final String method = tryV2 ? "DELETE" : "POST";

        apiClient.sendRequest(method, DCClientApplication.getAppContext(), token.getHost(), token.getPort(),
                token.getSubject(), null, null, certConfig, queryPath, url.toString(), headers, apiResp, false, json);

        if (apiResp.statusCode == HttpURLConnection.HTTP_FORBIDDEN || apiResp.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            final AccountManager accountManager = AccountManager.get(context);
            accountManager.invalidateAuthToken(account.type, token.getEncodedToken());
            return RegistrationResult.TOKEN_INVALID;
        } else if (apiResp.statusCode != HttpURLConnection.HTTP_OK){
            DebugLog.warn(TAG, "Error from the notification service: %d", apiResp.statusCode);
        }

        return RegistrationResult.SUCCESS;
    }

    /**
     * Asks the server which push service and sender ID to use, with a GET that has no body. The
     * response decides the outcome: GENERIC_ERROR, JSON_ERROR, TOKEN_INVALID, SERVER_ERROR or
     * SUCCESS.
     */
    private SenderIdResult fetchSenderId(final Account account, final ServerAuthToken authToken) {

        final SharedPreferences sp = DCClientApplication.getAccountPreferences(account.name);
        final String clientCertAlias = sp.getString("clientCert", "dcclient");
        final String clientCertKeyStore = sp.getString("keystore", clientVersionName);
        final ClientCertConfig certConfig = new ClientCertConfig(clientCertKeyStore, clientCertAlias);

        final HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        headers.put("X-Auth-Token", authToken.getEncodedToken());
        final ApiClient.ApiResponse apiResp = new ApiClient.ApiResponse();
        // There is no JSON to go up for this request so just use null
        String json = null;

        final StringBuilder url = apiClient.buildQueryString(DCClientApplication.getAppContext());

        String apiVersion = usesV2Api(account) ? senderInfoPathV2 : senderInfoPathV1;
        String result = apiClient.sendRequestWithTimeout("GET", DCClientApplication.getAppContext(), authToken.getHost(),
                authToken.getPort(), authToken.getSubject(), null, null, certConfig, apiVersion, url.toString(),
                headers, apiResp, false, json, 0);

        String senderId = null;
        // Any body is parsed, whatever the status. pushServiceName must equal "GCM", or the
        // account is rejected with GENERIC_ERROR; a missing senderId still gives SUCCESS with a
        // null ID.
        if (result != null) {
            try {
                JSONObject retVal = new JSONObject(result);
                String serviceName = retVal.optString("pushServiceName", null);
                if (!"GCM".equals(serviceName)) {
                    DebugLog.error(TAG, "Account not registered as GCM-eligible.");
                    return new SenderIdResult(RegistrationResult.GENERIC_ERROR, null);
                }
                senderId = retVal.optString("senderId", null);
            } catch (JSONException e) {
                DebugLog.error(TAG, e, "Error decoding JSON notification string");
                return new SenderIdResult(RegistrationResult.JSON_ERROR, null);
            }
        } else if (apiResp.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            final AccountManager accountManager = AccountManager.get(context);
            accountManager.invalidateAuthToken(account.type, authToken.getEncodedToken());
            return new SenderIdResult(RegistrationResult.TOKEN_INVALID, null);
        } else if ( apiResp.statusCode != HttpURLConnection.HTTP_OK) {
            DebugLog.warn(TAG, "Error from notification service: %s -> %d", account.name, apiResp.statusCode);
            return new SenderIdResult(RegistrationResult.SERVER_ERROR, null);
        }

        DebugLog.verbose(TAG, "senderID = %s", senderId);

        return new SenderIdResult(RegistrationResult.SUCCESS, senderId);
    }

    /**
     * Sends a manual sync for an account that is loaded and has notifications on. Manual requests
     * run even when configureAccount has turned automatic sync off, so accounts using push are
     * still fetched on demand.
     */
    public void requestSync(final String accountName) {
        Iterator iterator = accountConfigs.keySet().iterator();
        Account foundAccount = findAccountByName(accountName);

        if (foundAccount == null) {
            DebugLog.error(TAG, "Unable to find the account (%s) we want to sync", accountName);
            return;
        }

        AccountConfig recvConfig = (AccountConfig)accountConfigs.get(foundAccount);
        if (!recvConfig.notificationsEnabled) {
            DebugLog.error(TAG, "Received notification sync for account (%s) that does not enable notifications", accountName);
            return;
        }

        String authority = DCClientApplication.getSyncAuthority();
        Bundle options = new Bundle();
        options.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true); // Indicate that this is "do sync now"

        ContentResolver.requestSync(foundAccount, authority, options);
        return;
    }

    /**
     * Applies settings to the map, the notification channels and the sync framework under
     * configLock. A new account gets a fresh config from the arguments as given. An existing
     * account has its flags updated, shared accounts forced off, and the channels told whether
     * push is being enabled or disabled and whether the sender is unregistered. resetRC is passed
     * straight to the channel update.
     */
    public void configureAccount(final Account account,
                          final boolean notificationsEnable,
                          final boolean pushEnable,
                          final int pollIntervalSeconds,
                          final boolean resetRC) {

        boolean isSharedAccount = AceAccountManager.getInstance().isSharedAccount(account);
        DebugLog.debug(TAG, "Configure notifications for account %s",  account.name);
        DebugLog.debug(TAG, "  notifications enable = " + notificationsEnable + ", push notifications enable = " +
                pushEnable + ", poll interval = " + pollIntervalSeconds + ", shared = " + isSharedAccount);

        AccountConfig config = null;

        synchronized (configLock) {
            if (!accountConfigs.containsKey(account)) {
                config = new AccountConfig(notificationsEnable, pushEnable, pollIntervalSeconds);
                accountConfigs.put(account, config);
            } else {
                config = (AccountConfig) accountConfigs.get(account);
                // The interval is stored as given, for shared accounts too.
                config.pollIntervalSeconds = pollIntervalSeconds;

                boolean enable = false;
                boolean disable = false;
                boolean unregister = false;

                // Worked case: an existing config with push on, notifications on, not shared and
                // fcmRegistered true, called with pushEnable false, gives newPushEnabled false.
                // disable is then set, fcmRegistered cleared, and unregister set unless another
                // push-enabled account shares the sender ID. Turning push back on later gives old
                // false and new true, so enable is set.
                boolean oldPushEnabled = config.pushEnabled && config.notificationsEnabled && !isSharedAccount;
                boolean newPushEnabled = pushEnable && notificationsEnable && !isSharedAccount;

                config.pushEnabled = pushEnable && !isSharedAccount;
                config.notificationsEnabled = notificationsEnable && !isSharedAccount;

                // We are turning off notifications or push, and we are currently registered for them.
                if (!newPushEnabled && config.fcmRegistered) {
                    DebugLog.debug(TAG, "Launch FCM unregistration service");
                    disable = true;
                    config.fcmRegistered = false;

                    // Only other accounts' entries count here.
                    unregister = !isSenderIdSharedByOther(account, config.senderId);
                } else if (!oldPushEnabled && newPushEnabled) {
                    enable = true;
                }

                // A new NotificationChannels object is made on each call; the three flags computed
                // above tell it what to change.
                NotificationChannels notificationChannels = new NotificationChannels(context);
                notificationChannels.update(account.name, resetRC, enable, disable, unregister);
            }

            // Continue configuration of background options
            String authority = DCClientApplication.getSyncAuthority();
            if (!isSharedAccount) {
                // setIsSyncable takes an int, and the interval itself is passed. A positive
                // interval makes the account syncable, 0 makes it not syncable, and a negative
                // value leaves it unknown.
                ContentResolver.setIsSyncable(account, authority, pollIntervalSeconds);
            }

            // Sync policy: shared accounts and accounts with notifications off get no automatic
            // sync. With push on, automatic sync is off and one immediate manual sync runs if an
            // interval is set. Otherwise a positive interval installs periodic polling, and 0
            // turns automatic sync off.
            if (isSharedAccount || !notificationsEnable) {
                DebugLog.debug(TAG, "Disabling notification sync for %s",  account.name);
                ContentResolver.setSyncAutomatically(account, authority, false);
            } else if (pushEnable) {
                DebugLog.debug(TAG, "Disabling notification sync due to push notifications for %s",  account.name);
                ContentResolver.setSyncAutomatically(account, authority, false);
                Bundle oneTimeSync = new Bundle();
                oneTimeSync.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL,true);

                // Request one immediate sync instead of periodic polling
                if (pollIntervalSeconds > 0) {
                    ContentResolver.requestSync(account, authority, oneTimeSync);
                }
            } else if (pollIntervalSeconds > 0) {
                DebugLog.debug(TAG, "Enabling notification sync with poll interval %d for %s", pollIntervalSeconds, account.name);
                ContentResolver.addPeriodicSync(account, authority, new Bundle(), pollIntervalSeconds);
                ContentResolver.setSyncAutomatically(account, authority, true);
            } else {
                DebugLog.debug(TAG, "Disabling notification sync due to no poll interval for %s",  account.name);
                ContentResolver.setSyncAutomatically(account, authority, false);
            }
        }
    }

    /**
     * Per-account state held in accountConfigs. The flags are read and written by several methods
     * without a lock of their own; only pendingNotifications is guarded, by pendingLock.
     */
    class AccountConfig {
        AccountConfig(boolean enabled, boolean pushEnabled, int interval) {
            this.notificationsEnabled = enabled;
            this.pushEnabled = pushEnabled;
            this.pollIntervalSeconds = interval;
        }

        public boolean notificationsEnabled = true;
        public boolean pushEnabled;
        public int pollIntervalSeconds;
        /**
         * The FCM registration token last obtained for this account, saved as
         * notification-auth-token. It is sent as the device token when unregistering and cleared
         * by disablePushNotifications.
         */
        public String pushAuthToken = null;
        /**
         * Set to true by enablePushNotifications once it has an FCM token. refreshAccount and
         * configureAccount clear it when push or notifications are turned off.
         */
        public boolean fcmRegistered = false;
        /**
         * The sender ID from the management server, saved in preferences. Accounts with equal
         * sender IDs share FCM state, which is why the sharing checks compare this field.
         */
        public String senderId = null;
        /**
         * Notifications received by handleIncomingNotification that wait for
         * clearPendingNotifications to dismiss them.
         */
        public ArrayList pendingNotifications = new ArrayList();
        protected Object pendingLock = new Object();
    }


    /**
     * Steps in order: cancel posted notifications, read the config under the lock, unregister from
     * the server, update the channels, then drop the map entry. The entry must stay until
     * unregisterMgmtServer has run, because that method looks the config up to get the push token.
     */
    public void removeAccount(final Account account) {
        cancelNotifications(account.name);

        DebugLog.debug(TAG, "Removing account %s",  account.name);

        AccountConfig config;

        synchronized (configLock) {
            if (!accountConfigs.containsKey(account)) {
                DebugLog.warn(TAG, "No account %s to remove. Odd.", account.name);
                return;
            } else {
                config = (AccountConfig) accountConfigs.get(account);
            }
        }

        // Unregister this account from the server while its credentials are still available.
        boolean unregisteredResult = unregisterMgmtServer(account, false);
        if (!unregisteredResult) {
            DebugLog.warn(TAG, "Can't unregister for notifications from the server - no auth token");
        }

        NotificationChannels notificationChannels = new NotificationChannels(context);
        // The removed account's own entry is still present but does not count here.
        boolean isSenderUsedByOtherAccount = isSenderIdSharedByOther(account, config.senderId);
        boolean unregister = !isSenderUsedByOtherAccount;
        // The channel update sets neither enable nor disable, only the sender-unregister flag,
        // with resetRC false.
        notificationChannels.update(account.name, false, false, false, unregister);

        // Not done in the block above, so the lock is not held while unregistering from the server.
        synchronized (configLock) {
            accountConfigs.remove(account);
        }
    }

    /**
     * Cancels each of the account's stored notifications, using the tag prefix and numeric ID that
     * NotificationUnids derives from its unid.
     */
    private void cancelNotifications(final String accountName) {
        final NotificationManager nm = DCClientApplication.getAppContext().getSystemService(NotificationManager.class);
        Iterator lit = NotificationHelper.loadNotificationList(accountName).keys();
        while (lit.hasNext()) {
            String unid = (String)lit.next();
            int notificationID = NotificationUnids.getIdFromUnid(unid);
            nm.cancel(NotificationUnids.getUnidPrefix(unid), notificationID);
        }
    }

    /**
     * A linear scan over the loaded accounts, taking no lock: the first account with a matching
     * name wins, and the account type is ignored.
     */
    public Account findAccountByName(final String accountName) {
        Iterator iterator = accountConfigs.keySet().iterator();
        while (iterator.hasNext()) {
            Account checkAccount = (Account)iterator.next();
            if (checkAccount.name.equals(accountName)) {
                return checkAccount;
            }
        }

        return null;
    }

    /**
     * The loop resets checkAccount to null after each non-match, so null after the loop means the
     * name was not found. Example: with keys A and B and a search for "B", A fails and is reset to
     * null, then B matches and the loop breaks, leaving B.
     */
    private AccountConfig getConfigByName(final String accountName) {
        Account checkAccount = null;

        synchronized (configLock) {
            Iterator iterator = accountConfigs.keySet().iterator();
            while (iterator.hasNext()) {
                checkAccount = (Account) iterator.next();
                if (checkAccount.name.equals(accountName)) {
                    break;
                }

                checkAccount = null;
            }

            if (checkAccount == null) {
                DebugLog.error(TAG, "Unable to find the account (%s) we want to get config data for", accountName);
                return null;
            }

            return (AccountConfig) accountConfigs.get(checkAccount);
        }
    }

    /**
     * The click is reported to the endpoint for any non-null account name, even a disabled one.
     * Dismissal, removal and the follow-up sync happen only for accounts that poll, meaning
     * notifications are on and the interval is above 0.
     */
    public void acknowledgeNotification(final String accountName, final LaunchNotification notification) {
        if (accountName == null) {
            return;
        }

        final NotificationsEndpoint notificationsEndpoint = NotificationsEndpoint.getInstance();
        notificationsEndpoint.onContentClicked(notification);

        if (!isAccountEnabled(accountName)) {
            return;
        }

        String unid = notification.getUnid();
        // Only notifications marked clearable are dismissed and removed from the stored list.
        boolean clearable = NotificationHelper.isNotificationClearable(accountName, unid);
        if (clearable) {
            notificationsEndpoint.onDismiss(notification);
            NotificationHelper.removeNotification(accountName, unid, null);
        }

        // Sync to get anything remaining from the server
        requestSync(accountName);
    }

    /**
     * While the app is launching into this same account, the notification is dismissed at once
     * instead of being queued. Otherwise it is queued on the account's config, even when the
     * account does not poll; polling accounts also drop it from the stored list and start a sync.
     * For an unknown account the notification is dropped.
     */
    public void handleIncomingNotification(final String accountName, final String unid, final String stamp, final LaunchNotification notification) {
        if (UserExperienceStateMachine.getInstance().isInLaunchingState()
                && accountName.equals(AceAccountManager.getInstance().getAccountName())) {
            NotificationsEndpoint.getInstance().onDismiss(notification);
        } else {
            AccountConfig config = getConfigByName(accountName);
            if (config == null) return;

            // pendingLock keeps this add from overlapping with clearPendingNotifications emptying
            // the list.
            synchronized (config.pendingLock) {
                config.pendingNotifications.add(notification);
            }

            if (isAccountEnabled(accountName)) {
                NotificationHelper.removeNotification(accountName, unid, null);

                // Kick off a sync request with the server
                requestSync(accountName);
            }
        }
    }

    /**
     * Works only on the current account reported by AceAccountManager. Each queued notification is
     * dismissed through the endpoint and the queue is then emptied, all under pendingLock, so a
     * concurrent handleIncomingNotification waits for it to finish.
     */
    public void clearPendingNotifications() {
        String accountName = AceAccountManager.getInstance().getAccountName();
        if (accountName == null) {
            return;
        }

        AccountConfig config = getConfigByName(accountName);
        if (config == null || config.pendingNotifications == null) {
            return;
        }

        synchronized (config.pendingLock) {
            DebugLog.debug(TAG, "%d pending notifications to clear", config.pendingNotifications.size());
            NotificationsEndpoint notificationsEndpoint = NotificationsEndpoint.getInstance();
            Iterator it = config.pendingNotifications.iterator();
            while (it.hasNext()) {
                notificationsEndpoint.onDismiss((LaunchNotification)it.next());
            }
            config.pendingNotifications.clear();
        }
    }
}
