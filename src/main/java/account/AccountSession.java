/*
 * Holds the state of the mobile client's selected account and builds what a server connection
 * needs from it. Account identity comes from the platform AccountManager. Per-account settings
 * come from per-account SharedPreferences, or from settingsBundle when one is set in multi-account
 * mode. Policy comes from ClientPolicies, parsed from each account's DEVICE_POLICY user data.
 * setAccount2 selects the account and refreshes its icon cache database record, loadAccounts
 * reconciles device accounts with that database, and buildConnectionBundle and
 * createConnectionParams turn the selected account's settings and server token into session
 * parameters. saveInstanceState and restoreInstanceState carry the token, name and policy flag
 * across recreation, and the class also creates, looks up and clears per-account notification
 * channels and notifications.
 */
package account;

import app.res.R;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.cache.CachedAccount;
import app.cache.IconCacheDatabase;
import app.diag.DebugLog;
import app.network.AvailableNetworkTracker;
import app.network.NetworkQueue;
import policy.ClientPolicies;
import app.policy.PolicyState;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.service.CommService;
import mobi.lannevel.client.ui.EngModeActivity;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

import prefs.ClientVersionConstants;
import prefs.PrefUtils;

/**
 * This manages the current account for the mobile client.
 */
public abstract class AccountSession implements ClientVersionConstants
{

    /**
     * The platform account currently selected. setAccount2 sets it outside enterprise mode,
     * restoreInstanceState rebuilds it, and invalidateAuthToken needs it to be non-null.
     */
    protected Account account;
    /**
     * Name of the selected account. It keys the preferences read by buildConnectionBundle and
     * buildServerBundle and the filter in cancelAccountNotifications. In enterprise mode
     * setAccount2 sets only this, leaving account unchanged.
     */
    protected String accountName;
    /**
     * Starts as TokenType.VM_TYPE.type from the constructor and is replaced by whatever
     * restoreInstanceState reads, including null when the key was never saved.
     */
    protected String authTokenType;
    /**
     * Raw token string. When restored it is also parsed into serverInfo, buildConnectionBundle
     * sends it only while serverInfo is non-null, and invalidateAuthToken clears it.
     */
    protected String authToken;
    /**
     * Passed unchanged into every CommService.SessionInfo that createConnectionParams builds.
     */
    protected String sessionId;
    /**
     * Only carried through saveInstanceState and restoreInstanceState here. createConnectionParams
     * builds its own local bundle of the same name instead of reading this field.
     */
    protected Bundle connectionBundle;
    /**
     * Parsed form of authToken. It supplies host and port to buildConnectionBundle when the bypass
     * preference is off, and the user name in either case.
     */
    protected ServerAuthToken serverInfo;
    protected PolicyState policyState;

    protected boolean active = false;

    /**
     * Policy of the selected account, re-read from DEVICE_POLICY user data on restore. While it is
     * null, the inactivity getters fall back to 0 or false and background location is refused.
     */
    protected ClientPolicies devicePolicy = null;

    private static final String LOGGING_TAG = "DCAccountConsigliere";

    // This records the settings used for each account
    protected Bundle settingsBundle;

    /**
     * Copied from the cached database record's published flag each time setAccount2 finds that
     * record.
     */
    protected boolean offlineAllowed = false;

    // from resources
    protected String[] channelIdPrefixes;
    /**
     * Parallel resource arrays: index i of channelIdPrefixes, channelNames, channelDescriptions
     * and channelImportances describes one notification channel.
     */
    protected String[] channelNames;
    protected String[] channelDescriptions;
    protected int[] channelImportances;

    /**
     * Indices into channelIdPrefixes read from integer resources. getChannelId picks one per
     * notification priority and appends the account name to form a channel id.
     */
    protected int defaultChannelIndex;
    protected int lowChannelIndex;
    protected int callChannelIndex;
    protected int alarmChannelIndex;

    // session-lifetime
    protected AccountManager accountManager;

    /**
     * Loads every channel resource and the AccountManager once per instance, so later methods use
     * these fields without null checks. Construction therefore requires DCClientApplication's
     * context to be available.
     */
    public AccountSession()
    {
        Context context = DCClientApplication.getContext();
        channelIdPrefixes = context.getResources().getStringArray(R.array.channelIds);
        channelNames = context.getResources().getStringArray(R.array.channelNames);
        channelDescriptions = context.getResources().getStringArray(R.array.channelDescriptions);
        channelImportances = context.getResources().getIntArray(R.array.channelImportances);

        defaultChannelIndex = context.getResources().getInteger(R.integer.defaultChannelNum);
        lowChannelIndex = context.getResources().getInteger(R.integer.lowChannelNum);
        callChannelIndex = context.getResources().getInteger(R.integer.callChannelNum);
        alarmChannelIndex = context.getResources().getInteger(R.integer.alarmChannelNum);

        accountManager = AccountManager.get(context);

        authTokenType = TokenType.VM_TYPE.type;
    }

    /**
     * Reads the name stored under display_name_key in the account's own preferences. A missing key
     * and an empty stored value both yield the account name: a stored "" for account "acct1"
     * returns "acct1".
     */
    public static String lookupDisplayName(String accountName) {
        final String DISPLAY_NAME_KEY = "display_name_key";

        SharedPreferences prefs = DCClientApplication.getAccountPreferences(accountName);
        String displayName = prefs.getString(DISPLAY_NAME_KEY, accountName);
        if (displayName.isEmpty()) {
            return accountName;
        } else {
            return displayName;
        }
    }

    /**
     * True only when a parsed policy exists for the account, it is enforced, and its restriction
     * level is 0. A policy not yet parsed counts as not allowed, which sends
     * createNotificationChannels down its resource-driven branch.
     */
    private boolean isPolicyAllowed(String accountName)
    {
        ClientPolicies clientPolicies = ClientPolicies.getForAccount(accountName);
        if (clientPolicies == null)
        {
            DebugLog.debug(LOGGING_TAG, "policy for account %s is not ready", accountName);
            return false;
        }
        else
        {
            // Any restriction level other than 0 disallows, even for an enforced policy.
            return (clientPolicies.isEnforced() && clientPolicies.getRestrictionLevel() == 0);
        }
    }

    /**
     * Linear search by exact name over a raw list whose elements must be CachedAccount, because of
     * the unchecked cast in the loop. Returns the first match or null.
     */
    private CachedAccount findAccountRecord(ArrayList accountList, String accountName)
    {
        for ( CachedAccount thisAccount : (ArrayList<CachedAccount>) accountList )
        {
            if (accountName.equals(thisAccount.getName()))
            {
                return thisAccount;
            }
        }

        return null;
    }

    /**
     * Recovers the account name a posted notification belongs to. The teltedor.accountId extra is
     * tried first, then the notification tag. A null or empty tag is returned as is.
     */
    private String findAccountIdForNotification(StatusBarNotification sbn)
    {
        // THIS RETURNS THE ACCOUNTNAME, NOT THE DATABASE ID
        String accountId;

        // check if the accountID is in the bundle
        accountId = sbn.getNotification().extras.getString("teltedor.accountId");
        if( (accountId == null) || accountId.isEmpty() ) {
            // If we didn't find the account id in the bundle, then pull it out of the tag field
            String tag = sbn.getTag();
            if( (tag == null) || tag.isEmpty() ) {
                DebugLog.debug(LOGGING_TAG, "findAccountId: tag is null or empty");
                accountId = tag;
            } else {
                DebugLog.debug(LOGGING_TAG, "findAccountId: tag = " + tag );
                // Splits at the first colon, so tag "call:acct1" gives "acct1" and "a:b:c" gives
                // "b:c". A tag without a colon leaves the null or empty extras value as the
                // result.
                if( tag.contains( ":" ) ) {
                    accountId = tag.substring(tag.indexOf(":") + 1);
                    DebugLog.debug(LOGGING_TAG, "Found accountId in tag; accountId = " + accountId);
                }
            }
        }
        return accountId;
    }

    /**
     * In multi-account mode with a settings bundle, the bundle's inactivity-timeout wins, and is 0
     * when the key is absent. Otherwise the loaded device policy supplies the value, and 0 is
     * returned while no policy is loaded.
     */
    public int getInactivityTimeout()
    {
        if (DCClientApplication.isMultiAccount())
        {
            if (settingsBundle != null)
            {
                return settingsBundle.getInt("inactivity-timeout", 0);
            }
        }

        if (devicePolicy == null)
        {
            return 0;
        }

        return devicePolicy.getInactivityTimeout();
    }

    /**
     * Assembles connection parameters for the selected account from its preferences, with per-key
     * defaults. The server address comes from preferences when bypass_auth_server is true,
     * otherwise from serverInfo. With bypass off and no serverInfo, the bundle has no serverhost
     * or port, so createConnectionParams reads null and 0 from it.
     */
    public Bundle buildConnectionBundle()
    {
        Bundle params = new Bundle();

        SharedPreferences prefs = DCClientApplication.getAccountPreferences(
                accountName);

        final String bypassServerKey = "bypass_auth_server";
        boolean bypassServer = prefs.getBoolean(bypassServerKey, false);
        params.putBoolean(bypassServerKey, bypassServer);
        if (bypassServer)
        {
            // The port is stored as a string preference, so a non-numeric value makes parseInt
            // throw NumberFormatException. When unset, "443" is parsed.
            params.putString("serverhost", prefs.getString("serverhost", "server.example.com"));
            params.putInt("port", Integer.parseInt(prefs.getString("port", Integer.toString(443))));
        }
        else if( serverInfo != null ) {
            params.putString("serverhost", serverInfo.getHost());
            params.putInt("port", serverInfo.getPort());
        }

        // User name and token are added whenever serverInfo is set, independent of the bypass
        // choice above.
        if( serverInfo != null ) {
            params.putString("user-name", serverInfo.getSubject());
            params.putString("auth-token", authToken);
        }
        params.putString("ownershiptype", prefs.getString("ownershiptype", "PERSONAL"));

        // keystore defaults to clientVersionName inherited from ClientVersionConstants.
        params.putString("keystore", prefs.getString("keystore", clientVersionName));
        params.putString("clientCert", prefs.getString("clientCert", "dcclient"));
        params.putBoolean("tls-disable", prefs.getBoolean("tls-disable", false));
        params.putBoolean("no-opus-encode",
                prefs.getBoolean("no-opus-encode", false));
        params.putBoolean("no-opus-decode",
                prefs.getBoolean("no-opus-decode", false));
        params.putBoolean("connectRestart",
                prefs.getBoolean("connectRestart", false));
        params.putString("disconnect-policy",
                prefs.getString("disconnect-policy", "delayed1"));
        params.putString("logging-level",
                prefs.getString("logging-level", "debug"));
        params.putBoolean("bluetooth-enable",
                prefs.getBoolean("bluetooth-enable", false));
        params.putBoolean("client-launcher-enable",
                prefs.getBoolean("client-launcher-enable", false));
        params.putBoolean("connectionDataPreferCellular",
                prefs.getBoolean("connectionDataPreferCellular", false));

        params.putBoolean("keepalive-enable",
                prefs.getBoolean("keepalive-enable", false));

        params.putString("display_name_key", lookupDisplayName(accountName));

        // notification-interval is stored as a ListPreference but is being passed into the vm code
        // as an int... we need to do a little type conversion here
        final String notificationIntervalKey = "notification-interval";
        // clientVersionCode from ClientVersionConstants is the fallback that readIntPref receives
        // for a missing value.
        params.putInt(notificationIntervalKey,
                PrefUtils.readIntPref(prefs,
                        notificationIntervalKey, clientVersionCode));

        params.putBoolean("save-audio-wav",
                prefs.getBoolean("save-audio-wav", false));

        params.putString("settings_account_arg", accountName);

        // Only the debug_prefs account forwards virtual-device-protocol. If that preference is
        // missing, a null string is put into the bundle.
        if (Objects.equals(accountName, "debug_prefs")) {
            params.putString("virtual-device-protocol",
                    prefs.getString("virtual-device-protocol", null));
        }

        return params;
    }

    /**
     * With no cached token, asks AccountManager for the stored one via peekAuthToken, which does
     * not prompt the user, so the token can still be invalidated; the cached copy is then cleared.
     * Returns true whenever both accountManager and account exist, even if there was no token to
     * invalidate, and false otherwise.
     */
    public boolean invalidateAuthToken()
    {
        DebugLog.debug(LOGGING_TAG, "INVALIDATING AUTH TOKENs");
        if( (accountManager != null) && (account != null) ) {
            if( authToken == null ) {
                authToken = accountManager.peekAuthToken(account, authTokenType);
            }
            if (authToken != null) {
                accountManager.invalidateAuthToken(account.type, authToken);
                authToken = null;
            }

            return true;
        }
        return false;
    }

    /**
     * Same precedence as getInactivityTimeout: the multi-account settings bundle first, then the
     * device policy. Falls back to false when the key is absent or no policy is loaded.
     */
    public boolean isInactivityWarningEnabled()
    {
        if (DCClientApplication.isMultiAccount())
        {
            if (settingsBundle != null)
            {
                return settingsBundle.getBoolean("inactivity-warning-enable", false);
            }
        }

        if (devicePolicy == null)
        {
            return false;
        }

        return devicePolicy.isInactivityWarningEnabled();
    }

    /**
     * Queries AccountManager on every call through findAccount; nothing is cached.
     */
    public boolean hasAccount(String accountName)
    {
        return findAccount(accountName) != null;
    }

    /**
     * Counts device accounts of the app's account type without consulting the icon cache database.
     */
    public int getAccountCount() {
        return accountManager.getAccountsByType(DCClientApplication.getAccountType()).length;
    }

    /**
     * Reads the device accounts of the app's type and the records in the icon cache database.
     * Every kept device account has its stored DEVICE_POLICY parsed into ClientPolicies. When
     * validating, device accounts without a database record are removed first, and afterwards
     * database records without a device account are deleted. Returns the count of device accounts
     * kept: 3 device accounts with one missing from the database gives 2 when validating and 3
     * otherwise.
     */
    public int loadAccounts(boolean validateAccounts)
    {
        // get the accounts...
        DebugLog.debug(LOGGING_TAG, "*** loadAccounts");
        Account [] accounts = accountManager.getAccountsByType(DCClientApplication.getAccountType());
        // Copied into an ArrayList because Arrays.asList is fixed-size, and the loop below removes
        // entries through the iterator.
        ArrayList accountList = new ArrayList(Arrays.asList(accounts));

        IconCacheDatabase db = IconCacheDatabase.getInstance( DCClientApplication.getAppContext() );
        ArrayList registeredAccounts = db.getAccounts();

        // test to make sure the list of
        // registered accounts is the same as
        // the list recorded locally
        if ( validateAccounts && registeredAccounts.size() != accountList.size() ) {
            // A size mismatch is only logged; the loops below do the reconciling.
            DebugLog.error( LOGGING_TAG, "actual account list and DB account list out of sync!" );
        }

        // when validating, remove device accounts that are missing from the local database;
        // otherwise load the policy stored with the account
        for (Iterator li = accountList.iterator(); li.hasNext(); )
        {
            Account thisAccount = (Account) li.next();

            if( validateAccounts && findAccountRecord(registeredAccounts, thisAccount.name) == null ) {
                DebugLog.warn( LOGGING_TAG, "The account \'%s\' in the device does not exist in our DB - removing", thisAccount.name);
                // AccountManager removal runs asynchronously with no callback. li.remove() drops
                // the account from the returned count immediately, whatever the removal's outcome.
                accountManager.removeAccount(thisAccount, null, null);
                li.remove();
            }
            else {
                String policyString = accountManager.getUserData(
                        thisAccount,
                        "DEVICE_POLICY");
                if (policyString != null)
                {
                    // The parsed policy is not assigned to devicePolicy here; only
                    // restoreInstanceState sets that field.
                    ClientPolicies.parse(
                            thisAccount.name,
                            policyString);
                }
            }
        }

        // Records with no matching device account that are not named by
        // EngModeActivity.getAccountName() are deleted at once. That one record is kept until its
        // last access is three days old.
        if (validateAccounts)
        {
            // remove obsolete accounts from the database
            for ( CachedAccount thisAccount : (ArrayList<CachedAccount>) registeredAccounts )
            {
                // Records still backed by a device account are left alone.
                if( findAccount( thisAccount.getName() ) != null ) {
                    continue;
                }
                if( !thisAccount.getName().equals(EngModeActivity.getAccountName() ) ) {
                    DebugLog.warn(LOGGING_TAG, "Removing old account %s from database", thisAccount.getName());
                    db.deleteAccount(thisAccount);
                } else {
                    // don't delete obsolete accounts too quickly, but it's good to purge them.
                    int storageSecondsAllowed = (60 * 60 * 24 * 3); // three days worth of seconds
                    // Seconds since the record's last access. A record last touched 2 days ago
                    // gives 172800, below the 259200 allowed, so it survives this pass.
                    int storageSecondsPresent = IconCacheDatabase.currentTimeSeconds() - thisAccount.getAccessTime();
                    if( storageSecondsPresent < storageSecondsAllowed ) {
                        DebugLog.verbose(LOGGING_TAG, "The account %s is obsolete, but won't be deleted. It has %d more seconds of storage",
                                thisAccount.getName(),
                                storageSecondsPresent );
                    } else {
                        DebugLog.warn(LOGGING_TAG, "Removing old account %s from database", thisAccount.getName());
                        db.deleteAccount(thisAccount);
                    }
                }
            }
        }

        return accountList.size();
    }

    /**
     * Reverses saveInstanceState: reads the token and rebuilds serverInfo from it, and recreates
     * the Account from the saved name and the app's account type. It re-reads the policy from
     * AccountManager only when has_policy was saved true. When has_policy is false, devicePolicy
     * keeps its current value. The connection bundle is restored as saved, possibly null.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        DebugLog.debug(LOGGING_TAG, "Restoring Instance State");
        authTokenType = savedInstanceState.getString("auth_token_type");
        authToken = savedInstanceState.getString("auth_token");

        // parse and create the new ServerAuthToken
        if( authToken != null ) {
            // Parsing runs only when a token was saved, so serverInfo keeps its prior value
            // otherwise.
            serverInfo = ServerAuthToken.parse( authToken );
        }

        accountName = savedInstanceState.getString("account_name");
        if (accountName != null)
        {
            // The Account is rebuilt from name and type alone, without checking that the device
            // still has it.
            account = new Account(accountName, DCClientApplication.getAccountType());
            if (savedInstanceState.getBoolean("has_policy"))
            {
                String policyString = accountManager.getUserData(
                        account,
                        "DEVICE_POLICY");
                if (policyString != null)
                {
                    devicePolicy = ClientPolicies.parse(
                            accountName,
                            policyString);
                }
                else
                {
                    devicePolicy = null;
                }
            }
        }

        connectionBundle = savedInstanceState.getBundle("connection_bundle");
    }

    /**
     * Writes only non-null values, so restore reads null for absent keys.
     */
    public void saveInstanceState(Bundle outState) {
        if (authTokenType != null)
        {
            outState.putString("auth_token_type", authTokenType);
        }

        if (authToken != null)
        {
            outState.putString("auth_token", authToken);
        }

        if( accountName != null )
            outState.putString("account_name", accountName);

        if (connectionBundle != null)
            outState.putBundle("connection_bundle", connectionBundle);

        // Only whether a policy was loaded is saved. The policy itself is re-read from the
        // account's DEVICE_POLICY user data on restore.
        outState.putBoolean("has_policy", devicePolicy != null);
    }

    /**
     * Returns false for a null or empty name, for every name in enterprise mode, and when no
     * device account has the name. Otherwise it tears down the account's remote-notification
     * state, notification channel group, cached policy and both preference stores, then requests
     * removal from AccountManager. It returns true once that removal has been requested.
     */
    public boolean removeAccount(String accountName) {
        boolean result = true;

        if (accountName == null || accountName.equals("")) {
            return false;
        }

        // if we're in enterprise mode... we don't remove the account...
        if( DCClientApplication.isEnterpriseMode() ) {
            return false;
        }

        Account account = findAccount( accountName );
        if( account == null ) {
            DebugLog.debug(LOGGING_TAG, "removeAccount: couldn't find accountName = %s", accountName );
            result = false;
        } else {
            RemoteNotificationsManager.getInstance().removeAccount( account );

            deleteChannelGroup( accountName );

            // remove the cached policy
            ClientPolicies.removePolicy(accountName);

            DCClientApplication.deleteAccountPreferences(accountName);

            DCClientApplication.deleteLegacyPreferences(accountName);

            // Removal is asynchronous with no callback, so the account may still be listed briefly
            // after this returns.
            accountManager.removeAccount( account, null, null );
        }

        return result;
    }

    /**
     * The group id equals the account name, matching createNotificationChannels. Deleting a group
     * also deletes the channels inside it.
     */
    protected void deleteChannelGroup(String accountName) {
        NotificationManager notificationManager = DCClientApplication.getAppContext().getSystemService( NotificationManager.class );

        // let's clean up all of the notification channels...
        notificationManager.deleteNotificationChannelGroup( accountName );
    }

    /**
     * Selects the account by name. In enterprise mode only the name is stored, and true is
     * returned without checking the device or the database. Otherwise the name must match a device
     * account and a record in the icon cache database. That record's access time is refreshed and
     * offlineAllowed is copied from its published flag. account and accountName are already
     * updated when a missing database record makes it return false.
     */
    public boolean setAccount2(String accountName)
    {
        if (accountName == null || accountName.equals(""))
        {
            DebugLog.error(LOGGING_TAG, "tried to setAccount with null or empty string!");
            return false;
        }

        if( DCClientApplication.isEnterpriseMode() ) {
            this.accountName = accountName;
            return true;
        }

        Account account = findAccount(accountName);
        if( account == null )
        {
            DebugLog.debug(LOGGING_TAG, "setAccount: couldn't find accountName = %s", accountName);
            return false;
        }

        this.account = account;
        this.accountName = accountName;

        // need to identify the cached account record
        // in the database.
        IconCacheDatabase db = IconCacheDatabase.getInstance( DCClientApplication.getAppContext() );
        CachedAccount cachedAccount = db.getAccountByName( this.accountName );
        if( cachedAccount != null ) {
            // update the time of access
            db.updateAccessTime( cachedAccount.getId() );
            offlineAllowed = cachedAccount.isPublished();
        } else {
            DebugLog.error(LOGGING_TAG, "Account %s not present in the local database", this.accountName );
            return false;
        }
        return true;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    /**
     * Creates a channel group whose id and display name are both the account name, then fills it.
     * When isPolicyAllowed holds, five fixed channels are created with ids made of the account
     * name plus :low, :normal, :alarm, :call or :message. Otherwise one channel is made per
     * resource entry, with the id as prefix followed by account name, which is the form
     * getChannelId produces. NotificationManager accepts creating an existing group or channel
     * again, so repeated calls do not fail.
     */
    public void createNotificationChannels( String accountName ) {
        Context context = DCClientApplication.getAppContext();

        /* create the channels for the device */
        NotificationManager notificationManager = context.getSystemService( NotificationManager.class );

        // create the notification channel group
        NotificationChannelGroup group = new NotificationChannelGroup(accountName, accountName);
        notificationManager.createNotificationChannelGroup(group);

        // create the notification channels
        if( isPolicyAllowed(accountName)) {
            // IMPORTANCE_LOW channels make no sound, so no sound is set on this one.
            String lowChannelId = accountName + ":low";
            NotificationChannel channel = new NotificationChannel(lowChannelId, "Low", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Low channel for " + accountName);
            channel.setGroup(accountName);
            notificationManager.createNotificationChannel(channel);

            String defaultChannelId = accountName + ":normal";
            channel = new NotificationChannel(defaultChannelId, "Default", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("default channel for " + accountName);
            channel.setGroup(accountName);
            // Uses the default notification sound with notification usage. Once a channel exists,
            // the app cannot change its sound, so edits here affect only newly created channels.
            channel.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    new AudioAttributes.Builder()
                            .setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage( AudioAttributes.USAGE_NOTIFICATION )
                            .build() );

            notificationManager.createNotificationChannel(channel);

            String alarmChannelId = accountName + ":alarm";
            channel = new NotificationChannel(alarmChannelId, "Alarms", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Alarm channel for " + accountName);
            channel.setGroup(accountName);
            channel.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                    new AudioAttributes.Builder()
                            .setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage( AudioAttributes.USAGE_ALARM )
                            .build() );
            notificationManager.createNotificationChannel(channel);

            String callChannelId = accountName + ":call";
            channel = new NotificationChannel(callChannelId, "Calls", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Call channel for " + accountName);
            channel.setGroup(accountName);
            // The call channel plays the bundled raw sound through an android.resource URI built
            // from the package name and resource id, with signalling usage.
            channel.setSound(
                    Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound1),
                    new AudioAttributes.Builder()
                            .setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage( AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING )
                            .build() );
            notificationManager.createNotificationChannel(channel);

            String messageChannelId = accountName + ":message";
            channel = new NotificationChannel(messageChannelId, "Messages", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Messages channel for " + accountName);
            channel.setGroup(accountName);
            channel.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    new AudioAttributes.Builder()
                            .setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage( AudioAttributes.USAGE_NOTIFICATION )
                            .build() );

            notificationManager.createNotificationChannel(channel);


        } else {
            // The loop bound is channelIdPrefixes' length, and the other three resource arrays are
            // indexed by the same i, so they must be at least as long.
            for (int i = 0; i < channelIdPrefixes.length; i++) {
                String channelId = channelIdPrefixes[i] + accountName;
                NotificationChannel channel = new NotificationChannel(channelId,
                        channelNames[i],
                        channelImportances[i]);
                channel.setDescription(channelDescriptions[i]);
                channel.setGroup(accountName);

                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * This is a call that removes ALL notifications on the screen for the current account
     */
    public void cancelAccountNotifications() {
        // getActiveNotifications returns only this app's posted notifications. Each one whose
        // recovered account name equals the selected account is cancelled by the tag and id it was
        // posted with.
        Context context = DCClientApplication.getAppContext();
        NotificationManager notificationManager = context.getSystemService( NotificationManager.class );
        if( notificationManager == null ) {
            DebugLog.error(LOGGING_TAG, "deleteAllNotificationsForAccount: failed to get NotificationManager!");
            return;
        }

        // With no account selected, nothing is cancelled.
        if( (accountName == null) || (accountName.isEmpty()) ) {
            DebugLog.debug(LOGGING_TAG, "deleteAllNotificationsForAccount: mAccountName is null or empty");

        } else {
            StatusBarNotification[] notifications = notificationManager.getActiveNotifications ();
            for( StatusBarNotification sbn: notifications ) {
                if( accountName.equals( findAccountIdForNotification( sbn ) ) ) {
                    DebugLog.debug(LOGGING_TAG, "removing notification for account %s", accountName);
                    notificationManager.cancel(sbn.getTag(), sbn.getId());
                }
            }
        }
    }

    /**
     * Exact, case-sensitive name match against the device accounts of the app's type. Returns the
     * first match or null, and a null name never matches.
     */
    public Account findAccount(String accountName) {
        Account foundAccount = null;
        Account [] accounts = accountManager.getAccountsByType(DCClientApplication.getAccountType());

        for (Account account : accounts) {
            if (account.name.equals(accountName)) {
                foundAccount = account;
                break;
            }
        }
        return foundAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * The position indexes AccountManager's array order. A position at or past the end returns
     * null, a negative one throws ArrayIndexOutOfBoundsException, and a null array element yields
     * "".
     */
    public String getAccountNameAt(int position) {
        DebugLog.debug(LOGGING_TAG, "position = " + position);

        Account [] accounts = accountManager.getAccountsByType(DCClientApplication.getAccountType());
        if( accounts == null ) {
            return null;
        }

        DebugLog.debug(LOGGING_TAG, "available accounts size = " + accounts.length);

        if( position >= accounts.length ) {
            return null;
        }

        Account foundAccount = accounts[position];

        String name = foundAccount != null ? foundAccount.name : "";

        DebugLog.debug(LOGGING_TAG, "name = " + name);

        return name;
    }

    /**
     * Uses the same getAccountsByType order as getAccountNameAt, so index i of this list matches
     * getAccountNameAt(i) while the account set is unchanged.
     */
    public List getDisplayNames()
    {
        Account [] accounts = accountManager.getAccountsByType(DCClientApplication.getAccountType());
        List displayNames = new ArrayList();
        for(Account account : accounts )
        {
            displayNames.add(lookupDisplayName(account.name));
        }
        return displayNames;
    }

    /**
     * Reads server location and certificate settings straight from preferences, ignoring
     * serverInfo and the bypass flag. As a side effect it applies the account's logging level to
     * DebugLog. Port parsing follows the same rules as in buildConnectionBundle.
     */
    protected Bundle buildServerBundle()
    {
        Bundle svrParams = new Bundle();

        SharedPreferences prefs = DCClientApplication.getAccountPreferences(
                accountName);

        DebugLog.setLevel(prefs.getString("logging-level", "debug"));
        svrParams.putString("host",
                prefs.getString("serverhost", "server.example.com"));
        svrParams.putInt("port", Integer.parseInt(
                prefs.getString("port", String.valueOf(443))));
        // The clientCert preference is published under the key alias in this bundle.
        svrParams.putString("alias",
                prefs.getString("clientCert", "dcclient"));
        svrParams.putString("keystore",
                prefs.getString("keystore", clientVersionName));
        svrParams.putString("ownershiptype",
                prefs.getString("ownershiptype", "PERSONAL"));

        return svrParams;
    }

    /**
     * Maps a Notification priority to a resource channel. PRIORITY_MIN maps to the alarm index,
     * PRIORITY_LOW to the call index, HIGH and MAX to the default index, and any other value, such
     * as PRIORITY_DEFAULT, to the low index. The id is that prefix followed by the account name.
     */
    public String getChannelId(String accountName, int channelID) {
        String channelId;

        Context context = DCClientApplication.getAppContext();

        switch( channelID )  {
            case Notification.PRIORITY_MIN:
                channelId = channelIdPrefixes[ alarmChannelIndex ] + accountName;
                break;
            case Notification.PRIORITY_LOW:
                channelId = channelIdPrefixes[ callChannelIndex ] + accountName;
                break;
            case Notification.PRIORITY_HIGH:
            case Notification.PRIORITY_MAX:
                channelId = channelIdPrefixes[ defaultChannelIndex ] + accountName;
                break;
            default:
                channelId = channelIdPrefixes[ lowChannelIndex ] + accountName;
                break;
        }
        NotificationManager notificationManager = context.getSystemService( NotificationManager.class );

        // The id is returned even when no such channel exists; the only difference is the log
        // level.
        if( notificationManager.getNotificationChannel(channelId) == null ) {
            DebugLog.error(LOGGING_TAG, "Invalid ChannelID %s", channelId);
        } else {
            DebugLog.debug(LOGGING_TAG, "Returning channelID %s", channelId);
        }
        return channelId;
    }

    /**
     * With multi-account mode and a settings bundle, the bundle is read. Otherwise it reads the
     * preferences of the account named by AceAccountManager's singleton rather than this
     * instance's accountName. Both paths default to true.
     */
    public Boolean isPhoneDialerBypassAllowed()
    {
        SharedPreferences prefs = null;
        Boolean isAllowed = false;
        //Use the passed in bundle
        if (DCClientApplication.isMultiAccount()  && settingsBundle != null) {
            isAllowed = settingsBundle.getBoolean("allow-phone-dialer-bypass", true);
        }else{
            //If its not multi account get it from the current account.
            prefs = DCClientApplication.getAccountPreferences(
                    AceAccountManager.getInstance().getAccountName());
            isAllowed = prefs.getBoolean("allow-phone-dialer-bypass", true);

        }
        return isAllowed ;
    }

    /**
     * Same bundle-or-preferences precedence as isPhoneDialerBypassAllowed, defaulting to false.
     */
    public Boolean isAutoSelected(){
        SharedPreferences prefs = null;
        Boolean isAutoSelected = false;
        //Use the passed in bundle
        if (DCClientApplication.isMultiAccount()  && settingsBundle != null) {
            isAutoSelected = settingsBundle.getBoolean("isAutoSelected", false);
        }else{
            prefs = DCClientApplication.getAccountPreferences( AceAccountManager.getInstance().getAccountName());
            isAutoSelected = prefs.getBoolean("isAutoSelected", false);
        }
        return isAutoSelected;
    }

    /**
     * Unlike the preference-backed getters, this falls back to the device policy rather than
     * preferences.
     */
    public Boolean isBackgroundLocationAllowed() {
        Boolean isBackgroundLocationAllowed = false;

        //Use the passed in bundle
        if (DCClientApplication.isMultiAccount()  && settingsBundle != null) {
            isBackgroundLocationAllowed = settingsBundle.getBoolean("background-location-allowed", false);
        }else{
            // not allowed if the policy has not yet been loaded
            isBackgroundLocationAllowed = (devicePolicy == null)
                    ? Boolean.FALSE
                    : devicePolicy.getBackgroundLocationPolicy();
        }

        return isBackgroundLocationAllowed;
    }

    /**
     * Only the settings bundle can hold this token, whatever the account mode. With no preference
     * fallback, null means none was supplied.
     */
    public String getSignedBiometricToken() {
        if(settingsBundle == null) {
            return null;
        } else if(settingsBundle.containsKey("signedBiometricToken")) {
            return settingsBundle.getString("signedBiometricToken");
        } else {
            return null;
        }
    }

    public Boolean isBluetoothEnabled() {
        SharedPreferences prefs = null;
        Boolean isEnabled = false;

        //Use the passed in bundle
        if (DCClientApplication.isMultiAccount()  && settingsBundle != null) {
            isEnabled = settingsBundle.getBoolean("bluetooth-enable", false);
        }else{
            //If its not multi account get it from the current account.
            prefs = DCClientApplication.getAccountPreferences(
                    AceAccountManager.getInstance().getAccountName());
            isEnabled = prefs.getBoolean("bluetooth-enable", false);
        }
        return isEnabled;
    }

    /**
     * The bundle stores a long, while preferences may hold the color as an int or as a string; -1
     * means unset.
     */
    public long getBorderColor() {
        SharedPreferences prefs = null;
        long borderColor;

        if (DCClientApplication.isMultiAccount() && settingsBundle != null) {
            borderColor = settingsBundle.getLong("client-launcher-border-color", -1);
        } else {
            prefs = DCClientApplication.getAccountPreferences(
                    AceAccountManager.getInstance().getAccountName());
            try {
                borderColor = prefs.getInt("client-launcher-border-color", -1);
            } catch (Exception e) {
                // A string value makes getInt throw, and Long.decode then accepts forms such as
                // "0xFF00FF00" or "#FF00FF00". The same color read as an int becomes -16711936,
                // while decoded from that string it is 4278255360.
                borderColor = Long.decode(prefs.getString("client-launcher-border-color", "-1"));
            }
        }
        return borderColor;
    }

    /**
     * The settings bundle takes precedence whenever present, even outside multi-account mode. Both
     * paths default to dcclient.
     */
    public String getClientCert() {
        SharedPreferences prefs = null;

        if (settingsBundle != null) {
            if (settingsBundle.containsKey("clientCert")) {
                return settingsBundle.getString("clientCert");
            } else {
                return "dcclient";
            }
        }
        else
        {
            prefs = DCClientApplication.getAccountPreferences(
                    AceAccountManager.getInstance().getAccountName());
            return prefs.getString("clientCert", "dcclient");
        }
    }


    /**
     * Same precedence as isBluetoothEnabled, defaulting to false.
     */
    public Boolean isClientLauncherEnabled() {
        SharedPreferences prefs = null;
        Boolean isEnabled = false;

        //Use the passed in bundle
        if (DCClientApplication.isMultiAccount() && settingsBundle != null) {
            isEnabled = settingsBundle.getBoolean("client-launcher-enable", false);
        }else{
            //If its not multi account get it from the current account.
            prefs = DCClientApplication.getAccountPreferences(
                    AceAccountManager.getInstance().getAccountName());
            isEnabled = prefs.getBoolean("client-launcher-enable", false);
        }
        return isEnabled;
    }


    /**
     * In multi-account mode with a settings bundle, that bundle is the session configuration.
     * Missing serverAddress, serverPort or useCellular there give null, 0 and false. Otherwise a
     * fresh bundle from buildConnectionBundle supplies serverhost, port and
     * connectionDataPreferCellular. In both cases the cellular flag selects the network supplier,
     * and serverInfo and sessionId pass through unchanged.
     */
    public CommService.SessionInfo createConnectionParams(AvailableNetworkTracker availableNetworkTracker )
    {
        String serverAddress;
        int serverPort;

        if (settingsBundle != null && DCClientApplication.isMultiAccount())
        {
            serverAddress = settingsBundle.getString("serverAddress", null);
            serverPort = settingsBundle.getInt("serverPort", 0);
            NetworkQueue networkSupplier = availableNetworkTracker.createSupplier(settingsBundle.getBoolean("useCellular", false));

            return new CommService.SessionInfo(settingsBundle, serverAddress, serverPort, serverInfo, networkSupplier, sessionId);
        }
        else
        {
            Bundle connectionBundle = buildConnectionBundle();

            serverAddress = connectionBundle.getString("serverhost");
            serverPort = connectionBundle.getInt("port");
            NetworkQueue networkSupplier = availableNetworkTracker.createSupplier(connectionBundle.getBoolean("connectionDataPreferCellular"));

            return new CommService.SessionInfo(connectionBundle, serverAddress, serverPort, serverInfo, networkSupplier, sessionId);
        }



    }

    /**
     * The bundle path returns "" when display_name_key is absent. The preference path falls back
     * to the account name through lookupDisplayName.
     */
    public String getDisplayName()
    {
        String displayName;

        if (DCClientApplication.isMultiAccount() && settingsBundle != null)
        {
            displayName = settingsBundle.getString("display_name_key", "");
        }
        else
        {
            displayName = lookupDisplayName(AceAccountManager.getInstance().getAccountName());
        }

        return displayName;
    }

    /**
     * Same bundle-or-preferences precedence as the other toggles, defaulting to false.
     */
    public Boolean isScreenshotsOverrideOnDex()
    {
        if (DCClientApplication.isMultiAccount()  && settingsBundle != null) {
            return settingsBundle.getBoolean("override-screenshots-policy-on-dex", false);
        } else {
            SharedPreferences prefs = DCClientApplication.getAccountPreferences(
                    AceAccountManager.getInstance().getAccountName());
            return prefs.getBoolean("override-screenshots-policy-on-dex", false);
        }
    }

    public Boolean isScreenshotsEnabled()
    {
        SharedPreferences prefs;

        //Use the passed in bundle
        if (DCClientApplication.isMultiAccount()  && settingsBundle != null) {
            return settingsBundle.getBoolean("screenshots-enable", false);
        }
        else
        {
            prefs = DCClientApplication.getAccountPreferences(
                    AceAccountManager.getInstance().getAccountName());
            return prefs.getBoolean("screenshots-enable", false);
        }

    }

    public Boolean isLatencyStatsShown()
    {
        SharedPreferences prefs;

        //Use the passed in bundle
        if (DCClientApplication.isMultiAccount()  && settingsBundle != null)
        {
            return settingsBundle.getBoolean("show-latency-stats", false);
        }
        else
        {
            prefs = DCClientApplication.getAccountPreferences(
                    AceAccountManager.getInstance().getAccountName());
            return prefs.getBoolean("show-latency-stats", false);
        }

    }

    /**
     * Defaults to true on both paths, unlike the screenshot and latency toggles.
     */
    public Boolean isSoftKeyboardLocal()
    {
        final String USE_LOCAL_SOFT_KEYBOARD_KEY = "use-local-soft-keyboard";

        Boolean enabled = false;
        //Use the passed in bundle
        if (DCClientApplication.isMultiAccount() && settingsBundle != null)
        {
            enabled =  settingsBundle.getBoolean(USE_LOCAL_SOFT_KEYBOARD_KEY, true);
        }
        else
        {
            SharedPreferences prefs = DCClientApplication.getAccountPreferences(
                    AceAccountManager.getInstance().getAccountName());

            enabled = prefs.getBoolean(USE_LOCAL_SOFT_KEYBOARD_KEY, true);
        }

        return enabled;
    }

    /**
     * Resolves through the given account's own preferences, independent of which account is
     * selected.
     */
    public String getAccountDisplayName(Account account) {
        return lookupDisplayName(account.name);
    }
}
