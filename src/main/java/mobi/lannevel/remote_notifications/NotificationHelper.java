/*
 * Runs as an Android sync adapter. For each account with notification sync enabled, it gets an
 * auth token from the AccountManager, downloads the account's remote notifications from a REST
 * endpoint and mirrors them into the Android notification bar. Each sync calls fetchNotifications,
 * which hands the JSON to postNotifications. That method posts new or changed entries, cancels
 * ones the server no longer reports, and stores the reported ids with their clearable flag and
 * posted time in the account's SharedPreferences. removeNotification drops an entry from that
 * stored list and queues a DELETE, which deleteRemovedNotifications sends on the next sync. The
 * stored list is read and written under a static lock and the removal queue under its own map
 * monitor; a rejected token causes one retry of the whole sync.
 */
package mobi.lannevel.remote_notifications;

import app.remote.notifications.NotificationParser;
import app.remote.notifications.NotificationUnids;
import app.remote.notifications.RemoteNotification;

import endpoints.versioning.Version;

import app.diag.DebugLog;
import app.diag.ThroughputCalc;

import app.res.StringResIds;
import app.res.ColorIds;
import app.res.DrawableIds;

import account.AceAccountManager;
import account.AccountSession;
import account.ServerAuthToken;
import account.TokenType;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AccountsException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import app.account4.ClientContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;

import prefs.ClientVersionConstants;
import prefs.PrefUtils;

import credentials.ClientCertConfig;
import api.ApiClient;

/**
 * The most recently constructed instance is kept in a static field so static callers such as
 * removeNotification can reach its instance-level removal queue.
 */
public class NotificationHelper extends AbstractThreadedSyncAdapter implements ClientVersionConstants {
    private final static String TAG = "NotificationSyncAdapter";
    private final String notificationsQuery = "/api/v1/clientnotifications?";
    private final String notificationsPath = "/api/v1/clientnotifications";
    /**
     * Overwritten by every constructor call; removeNotification queues removals on it and only
     * logs a warning while it is still null.
     */
    private static NotificationHelper instance;
    private final ApiClient cloudClient;
    private AccountManager accountManager;
    private static final String unusedKey = null;
    /**
     * Maps account name to a Boolean; an account with no entry counts as enabled. Every access
     * synchronizes on the map itself.
     */
    private static HashMap accountSyncEnabled = new HashMap();
    /**
     * Orders the read-modify-write steps on the stored notification list shared by
     * postNotifications, removeNotification and isNotificationClearable, so one method's saved
     * list cannot silently replace another's.
     */
    private static final Object notificationLock = new Object();
    /**
     * Static, so all instances share the size computed by the latest constructor;
     * createRoundBitmap scales every small icon to it.
     */
    private static int iconWidth;
    private static int iconHeight;
    private static Bitmap defaultLargeIcon;
    /**
     * Selects whether the server's small icon is used as is or drawn round by createRoundBitmap
     * when it becomes the large icon.
     */
    private boolean useRawSmallIcon = false;
    // list of notifications queued for removal, keyed by account name
    private HashMap pendingRemovals = new HashMap();
    private final Context context;

    /**
     * Defaults to allowing parallel syncs, so different accounts may sync at the same time and the
     * shared locks below matter.
     */
    public NotificationHelper(Context context, boolean autoInitialize) {
        this(context, autoInitialize, true);
    }

    public NotificationHelper(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
        DebugLog.debug(TAG, "Creating syncAdapter: %s", Boolean.toString(autoInitialize));
        this.context = context;
        cloudClient = ClientContext.from(context).getSyncClient();
        accountManager = AccountManager.get(context);
        instance = this;
        // Converts 24 dp to pixels, rounding to nearest. At density 1.5: 24 * 1.5 + 0.5 = 36.5,
        // truncated to 36 px. Width and height are equal, so icons are scaled to a square.
        iconHeight = iconWidth = (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
        // Used as the large icon when a notification carries neither LargeIcon nor SmallIcon.
        defaultLargeIcon = BitmapFactory.decodeResource(context.getResources(), DrawableIds.defaultLargeIcon);
    }

    /**
     * Draws the scaled icon on a gray oval that is half again as large as the icon.
     */
    private Bitmap createRoundBitmap(Bitmap b) {
        // Scaling ignores the source aspect ratio, and with filter false it uses nearest-neighbour
        // sampling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, iconWidth, iconHeight, false);
        // Padding is half the icon width, so a 48 px icon gives a 72 x 72 px output bitmap.
        int padding = iconWidth / 2;
        Bitmap outputB = Bitmap.createBitmap(scaledBitmap.getWidth() + padding, scaledBitmap.getHeight() + padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputB);
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        RectF rectF = new RectF(0, scaledBitmap.getHeight() + padding, scaledBitmap.getWidth() + padding, 0);
        canvas.drawOval(rectF, paint);
        // A quarter of the icon size is half the padding, which centres the icon: a 48 px icon
        // sits 12 px in from each edge of the 72 px bitmap.
        canvas.drawBitmap(scaledBitmap, iconWidth / 4, iconHeight / 4, null);
        return outputB;
    }

    /**
     * @return ArrayList of the unids of the stored notifications
     */
    private static ArrayList readNotificationIds(String accountName) {
        // Goes through loadNotificationList, which may reset a corrupt stored list, so a corrupt
        // store yields an empty result rather than an error.
        ArrayList results = new ArrayList<>();
        JSONObject notificationList = loadNotificationList(accountName);

        if (notificationList.length() != 0) {
            Iterator it = notificationList.keys();
            while (it.hasNext()) {
                results.add((String) it.next());
            }
        }
        return results;
    }

    /**
     * Builds the options passed to AccountManager.getAuthToken from the account's preferences,
     * with defaults for host, port, certificate alias and keystore. The same bundle later supplies
     * the alias and keystore for the HTTPS calls and the account name for postNotifications.
     */
    private Bundle createAuthBundle(Account account) {
        Bundle options = new Bundle();
        SharedPreferences prefs = DCClientApplication.getAccountPrefs(account.name);
        options.putString("authAccount", account.name);
        options.putString("host", prefs.getString("serverhost", "server.example.com"));
        // The port is stored as a string preference and parsed here; a missing value gives 443.
        options.putInt("port", Integer.parseInt(prefs.getString("port", String.valueOf(443))));
        options.putString("alias", prefs.getString("clientCert", "dcclient"));
        options.putString("keystore", prefs.getString("keystore", ClientVersionConstants.clientVersionName));
        return options;
    }

    /**
     * Downloads the account's notifications and passes the body to postNotifications. It returns
     * false only when the server answers 401, after invalidating the cached token so the caller's
     * retry gets a new one. Every other outcome, including exceptions and other non-200 statuses,
     * returns true. syncAccount passes its createAuthBundle bundle as the fourth argument, so
     * directory here holds the alias, keystore and authAccount read from preferences.
     */
    private boolean fetchNotifications(Account account, ServerAuthToken authToken, Bundle directoryBundle, Bundle directory) {
        try {
            DCClientApplication.getAccountPrefs(account.name);
            String alias = directory.getString("alias");
            String keystore = directory.getString("keystore");
            ClientCertConfig clientCert = new ClientCertConfig(keystore, alias);
            HashMap headers = new HashMap();
            headers.put("Content-Type", "application/json");
            headers.put("X-Auth-Token", authToken.getEncodedToken());
            ApiClient.ApiResponse response = new ApiClient.ApiResponse();
            // Query parameters are built first and the path is inserted in front of them, giving
            // the path, a question mark, then the parameters.
            StringBuilder sb = cloudClient.buildQueryParams(DCClientApplication.getAppContext(), new String[0]);
            sb.insert(0, "/api/v1/clientnotifications?");
            long start = System.currentTimeMillis();
            // A null body means no usable response; the status left in response then decides
            // between token invalidation, a warning, or nothing.
            String jsonNotifications = cloudClient.executeGet(DCClientApplication.getAppContext(),
                    authToken.getHost(), authToken.getPort(), authToken.getSubject(), null, null,
                    clientCert, sb.toString(), null, headers, response, false, null);

            if (jsonNotifications != null) {
                // The measured duration covers only the GET, so the logged rate is body length
                // over request time.
                long duration = System.currentTimeMillis() - start;
                DebugLog.debug(TAG, "new bandwidth = " + ThroughputCalc.computeRate(jsonNotifications.length(), duration) + " KBps");
                postNotifications(jsonNotifications, directory);
            } else {
                int status = response.statusCode;
                if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    accountManager.invalidateAuthToken(account.type, authToken.getEncodedToken());
                    return false;
                } else if (status != HttpURLConnection.HTTP_OK) {
                    DebugLog.warn(TAG, "Error from notification server: %d", status);
                }
            }

        } catch (Exception e) {
            DebugLog.error(TAG, e, "Error requesting the notifications: %s", e.getMessage());
        }
        return true;
    }

    /**
     * @return json object that contains a json object for each notification unid, where each json object
     * contains "isClearable" and "postedTime" attributes.
     */
    public static JSONObject loadNotificationList(String accountName) {
        // Each call parses a fresh object from storage. Callers that change it must save it back
        // with saveNotificationList, under notificationLock when the list is shared.
        SharedPreferences prefs = DCClientApplication.getAccountPrefs(accountName);
        String notificationKey = DCClientApplication.getAppContext().getString(StringResIds.NOTIFICATION_KEY);
        String notificationList = prefs.getString(notificationKey, null);
        // An empty string is what saveNotificationList writes for an empty list, so it and a
        // missing key both give an empty object without touching storage.
        if (notificationList != null && !notificationList.equals("")) {
            JSONObject list;
            try {
                list = new JSONObject(notificationList);
            } catch (JSONException e) {
                DebugLog.warn(TAG, e, "Notification list is old or corrupted - json: %s", notificationList);
                JSONObject empty = new JSONObject();
                saveNotificationList(accountName, empty);
                return empty;
            }
            Iterator it = list.keys();
            // Only the first key is checked. If its value is not an object, or is an object with
            // no fields (names() returns null), the whole list is treated as old or corrupt and
            // reset to empty.
            if (it.hasNext()) {
                String id = (String) it.next();
                JSONObject payload = null;
                try {
                    payload = list.getJSONObject(id);
                } catch (JSONException e) {
                    //wasn't there.
                }
                if (payload == null || payload.names() == null) {
                    DebugLog.warn(TAG, "Notification list is old or corrupted - json: %s", list.toString());
                    JSONObject empty = new JSONObject();
                    saveNotificationList(accountName, empty);
                    return empty;
                }
            }
            return list;

        } else {
            return new JSONObject();
        }
    }

    /**
     * Scans the keys for an exact match and returns that entry's postedTime. The result is null
     * when the id is absent or the entry has no postedTime.
     */
    private static String getPostedTime(JSONObject notificationList, String notificationId) {
        Iterator it = notificationList.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (key.equals(notificationId)) {
                return notificationList.optJSONObject(notificationId).optString("postedTime", null);
            }
        }
        return null; // wasn't there
    }

    /**
     * Linear search comparing each element with equals. A null array, which JSONObject.names()
     * returns for an empty object, contains nothing.
     */
    private boolean listContains(JSONArray list, String searchKey) {
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.length(); i++) {
            if (list.opt(i).equals(searchKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the sync framework on its own thread. It syncs the given account with retry false
     * for the first attempt and leaves provider and syncResult untouched.
     */
    @Override
    public void onPerformSync(Account account, Bundle options,
                              String authority, ContentProviderClient provider,
                              SyncResult syncResult) {
        DebugLog.debug(TAG, "*** Notifications sync for %s ***", account.name);
        syncAccount(account, options, authority, false);

    }

    /**
     * Runs one sync attempt. With retry false, a token rejected during fetch or delete leads to
     * exactly one recursive call with retry true, which requests a fresh token. With retry true, a
     * second rejection ends the sync. Account and I/O failures from the token request are logged,
     * not rethrown.
     */
    private void syncAccount(Account account, Bundle options, String authority,
                             boolean retry) {
        SharedPreferences prefs = DCClientApplication.getAccountPrefs(account.name);
        try {
            // The check is on the current account reported by AceAccountManager, not on the
            // account argument; while it reports a shared account, no account syncs.
            if (AceAccountManager.getInstance().isCurrentAccountShared()) {
                DebugLog.warn(TAG, "Trying to sync a shared account");
                return;
            }

            // The initialize extra makes the account syncable and automatically synced and
            // configures the periodic sync before the normal sync runs, including on the retry
            // call.
            boolean initializing = options.getBoolean("initialize", false);

            if (initializing) {
                // The interval in seconds is read from preferences and falls back to
                // ClientVersionConstants.clientVersionCode. A value of -1 removes the periodic
                // sync instead of adding one.
                long pollInterval = PrefUtils.readIntPref(prefs, "notification-interval", ClientVersionConstants.clientVersionCode);
                ContentResolver.setIsSyncable(account, authority, 1);
                ContentResolver.setSyncAutomatically(account, authority, true);
                if (pollInterval != -1) {
                    DebugLog.debug(TAG, "Adding sync at interval %d seconds for %s", pollInterval, account.name);
                    ContentResolver.addPeriodicSync(account, authority, new Bundle(), pollInterval);
                } else {
                    DebugLog.debug(TAG, "Removing periodic sync for %s", account.name);
                    ContentResolver.removePeriodicSync(account, authority, new Bundle());
                }
            }
            // Sync stays enabled unless setSyncStatus has recorded a 554 for this account name.
            if (isSyncEnabled(account.name)) {
                Bundle directoryBundle = createAuthBundle(account);
                // notifyAuthFailure is false and no activity or callback is given, so getResult
                // blocks this sync thread, and any needed user interaction comes back as an intent
                // inside the result bundle.
                AccountManagerFuture<Bundle> future = accountManager
                        .getAuthToken(account,
                                TokenType.NOTIFICATION_TYPE.type,
                                directoryBundle, false, null, null);
                Bundle directory = future.getResult();
                if (directory != null) {
                    Intent intent = (Intent) directory
                            .get(AccountManager.KEY_INTENT);
                    // An intent means the authenticator needs user input, so it is surfaced as a
                    // notification and the sync ends without contacting the notification server.
                    if (intent != null) {
                        DebugLog.debug(TAG, "We received an intent to authenticate for %s - we are putting an intent into the notification bar: %s", account.name, intent.getComponent().getClassName());
                        RemoteNotificationsManager.getInstance().postNotification(account, intent);
                    } else {
                        String token = directory
                                .getString(AccountManager.KEY_AUTHTOKEN);
                        String tokenAccount = directory.getString(AccountManager.KEY_ACCOUNT_NAME);
                        // A null token without an intent is only logged, with the error message
                        // from the authenticator's result.
                        if (token == null) {

                            DebugLog.debug(TAG, "Null AuthToken: %s", directory.getString(AccountManager.KEY_ERROR_MESSAGE));
                        } else {
                            ServerAuthToken authToken = ServerAuthToken
                                    .parse(token);
                            if (authToken == null) {
                                DebugLog.warn(TAG, "token for account %s did not parse/not valid.", tokenAccount);
                            } else {

                                // The fourth argument, directoryBundle, supplies the certificate
                                // settings and account name used inside fetchNotifications and
                                // postNotifications.
                                if (!fetchNotifications(account, authToken, directory, directoryBundle)) {
                                    if (!retry) {
                                        syncAccount(account, options, authority, true);
                                        return;
                                    } else {
                                        return;
                                    }
                                }

                                // Queued removals are sent only after a successful fetch and with
                                // the same token. A rejected token here also triggers the single
                                // retry, which repeats the fetch first.
                                if (!deleteRemovedNotifications(account, authToken, directoryBundle)) {
                                    if (!retry) {
                                        syncAccount(account, options, authority, true);
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                                RemoteNotificationsManager.getInstance().refreshAccount(account, authToken);
                            }
                        }
                    }
                }
            } else {
                DebugLog.debug(TAG, "Notifications for '%s' are offline!", account.name);
            }
        } catch (AccountsException e) {
            DebugLog.error(TAG, e, "Error getting mAuthToken for sync(%s)", e.getLocalizedMessage());
        } catch (IOException e) {
            DebugLog.error(TAG, e, "Error getting mAuthToken for sync(%s)", e.getLocalizedMessage());
        }
    }

    /**
     * @return Return true if the specified notification id has the clearable flag set
     */
    private static boolean isClearable(JSONObject notificationList, String notificationId) {

        // Returns false both for an unknown id and for an entry without isClearable, so callers
        // cannot tell the two apart.
        Iterator it = notificationList.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (key.equals(notificationId)) {
                return notificationList.optJSONObject(notificationId).optBoolean("isClearable", false);
            }
        }
        return false; // wasn't there
    }

    /**
     * Takes notificationLock so the check is ordered with postNotifications and
     * removeNotification, which rewrite the same stored list.
     */
    public static boolean isNotificationClearable(String accountName, String notificationId) {
        synchronized (notificationLock) {
            JSONObject notificationList = loadNotificationList(accountName);
            return isClearable(notificationList, notificationId);
        }
    }

    /**
     * Unknown accounts default to enabled, so sync runs until setSyncStatus records a 554 for the
     * name.
     */
    public static boolean isSyncEnabled(String accountName) {
        synchronized (accountSyncEnabled) {
            Boolean x = (Boolean) accountSyncEnabled.get(accountName);
            return (x == null) ? true : x.booleanValue();
        }
    }

    /**
     * Drains this account's removal queue one entry at a time, sending a DELETE for each. The lock
     * is held only to pop the head, so removals queued by other threads during a request are
     * picked up by later iterations. Returns false only on 401 or 403, after invalidating the
     * token; the popped entry is then not queued again. No answer (status 0) or an exception puts
     * the current entry back at the tail and stops the loop, leaving the rest for the next sync.
     */
    private boolean deleteRemovedNotifications(Account account, ServerAuthToken authToken, Bundle directory) {
        PendingRemoval inFlight = null;
        try {
            String alias = directory.getString("alias");
            String keystore = directory.getString("keystore");
            ClientCertConfig clientCert = new ClientCertConfig(keystore, alias);
            HashMap headers = new HashMap();
            headers.put("Content-Type", "application/json");
            headers.put("X-Auth-Token", authToken.getEncodedToken());
            while (true) {
                PendingRemoval pendingRemoval;
                synchronized (pendingRemovals) {
                    ArrayList list = (ArrayList) pendingRemovals.get(account.name);
                    if (list == null || list.size() == 0) {
                        DebugLog.verbose(TAG, "No notifications to delete for account '%s'", account.name);
                        return true;
                    } else {
                        pendingRemoval = (PendingRemoval) list.get(0);
                        list.remove(0);
                    }
                    // A null entry ends the loop early and leaves any later entries queued.
                    if (pendingRemoval == null) {
                        DebugLog.debug(TAG, "null entry in removal list");
                        return true;
                    }

                }
                // Remembered so the catch block can requeue it. It is cleared once executeRequest
                // returns, so from then on the received status decides what happens to the entry.
                inFlight = pendingRemoval;
                DebugLog.debug(TAG, "Sending request to remove '%s'", pendingRemoval);
                ApiClient.ApiResponse response = new ApiClient.ApiResponse();
                StringBuilder urlQueryParamsBld = cloudClient.buildQueryParams(
                        DCClientApplication.getAppContext(), new String[]{});
                // The id is URL-encoded and appended after the common parameters; for example, id
                // a/b becomes notificationId=a%2Fb.
                urlQueryParamsBld.append("&notificationId=" + URLEncoder.encode(pendingRemoval.notificationId, "UTF-8"));
                cloudClient.executeRequest("DELETE",
                        DCClientApplication.getAppContext(),
                        authToken.getHost(),
                        authToken.getPort(),
                        authToken.getSubject(),
                        null,
                        null,
                        clientCert,
                        notificationsPath,
                        urlQueryParamsBld.toString(),
                        headers, response, false, null, 0);
                inFlight = null;

                int status = response.statusCode;
                if (status == 0) {
                    // No answer arrived: the removal stays queued for the next sync.
                    queueRemoval(account.name, pendingRemoval.notificationId, pendingRemoval.postedTime);
                    return true;
                }
                if (status == HttpURLConnection.HTTP_FORBIDDEN || status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    accountManager.invalidateAuthToken(account.type, authToken.getEncodedToken());
                    return false;
                } else if (status != HttpURLConnection.HTTP_OK) {
                    DebugLog.warn(TAG, "Error response from notification service: %d", status);
                }
            }
        } catch (Exception e) {
            DebugLog.error(TAG, e, "Error requesting the notification removal: %s", e.getMessage());
            if (inFlight != null) {
                queueRemoval(account.name, inFlight.notificationId, inFlight.postedTime);
            }
        }
        return true;
    }

    /**
     * Parses the downloaded JSON and posts each notification, skipping ones already shown with the
     * same posted time or waiting for a removal, then cancels stored notifications missing from
     * this batch. The stored list is rebuilt from scratch in updatedList and saved at the end, all
     * under notificationLock so removeNotification cannot interleave.
     */
    private void postNotifications(String jsonNotifications, Bundle directory) {

        synchronized (notificationLock) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // authAccount comes from the createAuthBundle bundle and names the account being
            // synced.
            String account = directory.getString("authAccount");
            // Snapshot of the ids stored before this batch; it drives both the already-posted
            // check and the final cancellation pass.
            ArrayList<String> knownNotifications = readNotificationIds(account);
            JSONObject updatedList = new JSONObject();
            AccountSession accountManager = AceAccountManager.getInstance();

            NotificationParser parsed = null;

            DebugLog.verbose(TAG, "Got some notification json: %s", jsonNotifications);
            // A null parse result returns before anything is posted, cancelled or saved, so the
            // stored list stays as it was.
            parsed = NotificationParser.parse(jsonNotifications);
            if (parsed == null) {
                return;
            }
            DebugLog.debug(TAG, "Retrieved %d notifications", parsed.getNotifications().size());

            // Set by the first notification that gets a sound, so one batch produces at most one
            // sound.
            boolean makeSound = false;
            nextNotification:
            for (Map i : (List<Map>) parsed.getNotifications()) {
                RemoteNotification rNotification = new RemoteNotification();

                // Missing version fields count as 0, so an entry without them has version 0.0.
                int majorVersion = i.get("MajorVersion") != null
                        ? (int) i.get("MajorVersion") : 0;
                int minorVersion = i.get("MinorVersion") != null
                        ? (int) i.get("MinorVersion") : 0;

                Version messageVersion = new Version(majorVersion, minorVersion);
                DebugLog.verbose(TAG, "messageVersion = %s", messageVersion.toString());

                String packageName = (String) i.get("PackageName");
                rNotification.setPackageName(packageName);
                String tag = (String) i.get("Tag");
                rNotification.setTag(tag);
                String unid = (String) i.get("NotificationId");
                rNotification.setNotificationId(unid);
                boolean isClearable = i.get("IsClearable") != null
                        ? (boolean) i.get("IsClearable") : false;
                boolean isOnGoing = i.get("IsOngoing") != null
                        ? (boolean) i.get("IsOngoing") : false;
                rNotification.setClearable(isClearable);
                rNotification.setOngoing(isOnGoing);

                Integer priorityInteger = (Integer) i.get("Priority");
                int pri = priorityInteger != null ? priorityInteger.intValue() : 0;

                // The channel id depends on both the account and the priority.
                String channelName = accountManager.getChannelId(account, pri);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelName);
                builder.setSmallIcon(DrawableIds.notificationIcon);
                builder.setColor(ContextCompat.getColor(context, ColorIds.notificationColor));
                // Auto-cancel follows the server's clearable flag, so only clearable notifications
                // disappear when tapped.
                builder.setAutoCancel(isClearable);
                builder.setOngoing(isOnGoing);

                String ident = "UNID";
                // UNID, not NotificationId, is the key for the stored list, the removal queue, the
                // system tag and the intent extras; NotificationId feeds the numeric id.
                String unid2 = (String) i.get(ident);

                String msgTitleText = "";
                String titleKey = "NotificationTitle";
                String title = (String) i.get(titleKey);
                // The title falls back from NotificationTitle to AppName to the part of
                // PackageName after the last dot; for example, com.example.mail gives mail.
                if (!TextUtils.isEmpty(title)) {
                    rNotification.setTitle(title);
                    msgTitleText = rNotification.getTitle();
                } else {
                    String appName = (String) i.get("AppName");
                    if (!TextUtils.isEmpty(appName)) {
                        rNotification.setTitle(appName);
                        msgTitleText = rNotification.getTitle();
                    } else {
                        String name = rNotification.getPackageName();
                        int index = name.lastIndexOf(".");
                        if (index != -1) {
                            msgTitleText = name.substring(index + 1); //application name
                        } else {
                            msgTitleText = name;
                        }
                    }
                }

                // Now add the account
                String accountDisplayName = AccountSession.lookupDisplayName(account);
                // With more than one account, the display name is prefixed, as in (Work) mail.
                if (accountManager.getAccountCount() > 1) {
                    msgTitleText = "(" + accountDisplayName + ") " + msgTitleText;
                }

                String postedTimeKey = "PostedTimeMS";
                String postedTime = (String) i.get(postedTimeKey);
                if (!TextUtils.isEmpty(postedTime)) {
                    rNotification.setPostedTime(postedTime);
                }

                String msgText = null;
                String textKey = "NotificationText";
                String text = (String) i.get(textKey);
                if (!TextUtils.isEmpty(text)) {
                    rNotification.setText(text);
                    msgText = rNotification.getText();
                } else {
                    // A single space is used for missing text, both as content text and as the
                    // expanded big text.
                    msgText = " ";
                }

                builder.setContentTitle(msgTitleText);
                builder.setContentText(msgText);

                NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                bigText.setBigContentTitle(msgTitleText);
                bigText.bigText(msgText);
                builder.setStyle(bigText);

                String tickerKey = "TickerText";
                String tickerText = (String) i.get(tickerKey);
                if (!TextUtils.isEmpty(tickerText)) {
                    rNotification.setTickerText(tickerText);
                    builder.setTicker(rNotification.getTickerText());
                }

                String subTxtKey = "SubText";
                String subText = (String) i.get(subTxtKey);
                if (!TextUtils.isEmpty(subText)) {
                    rNotification.setSubText(subText);
                    builder.setSubText(rNotification.getSubText());
                }

                String largeIconKey = "LargeIcon";
                String largeIconRawJson = (String) i.get(largeIconKey);
                // Icon order: LargeIcon decoded as sent, then SmallIcon either raw or drawn round,
                // then the bundled default.
                if (!TextUtils.isEmpty(largeIconRawJson)) {
                    // Add the image
                    rNotification.setLargeIcon(largeIconRawJson);
                    builder.setLargeIcon(rNotification.decodeLargeIcon());
                } else {
                    // if there is no large icon, fall back to the 'SmallIcon' property
                    String smallIconRawJson = (String) i.get("SmallIcon");
                    if (!TextUtils.isEmpty(smallIconRawJson)) {
                        rNotification.setSmallIcon(smallIconRawJson);
                        if (useRawSmallIcon) {
                            builder.setLargeIcon(rNotification.getSmallIcon()); //circumvents the round icon logic
                        } else {
                            builder.setLargeIcon(createRoundBitmap(rNotification.getSmallIcon()));
                        }
                    } else {
                        builder.setLargeIcon(defaultLargeIcon);
                    }
                }
                int id = rNotification.getNumericId();
                String packageLabel = rNotification.getPackageName();
                String tagLabel = rNotification.getTag();
                // A missing tag becomes an empty string so it still forms a URI segment and an
                // intent extra.
                if (tagLabel == null) {
                    tagLabel = "";
                }

                // decide if we should pay attention to any of the newer fields

                if (messageVersion.isNewerThan(0, 1)) {
                    DebugLog.verbose(TAG, "Message version %s, gathering additional notification data", messageVersion.toString());

                    // grouping
                    rNotification.setGroupName((String) i.get("GroupName"));
                    boolean isGroupSummary = (boolean) i.get("IsGroupSummary");
                    rNotification.setGroupSummaryFlag(isGroupSummary);
                    if (isGroupSummary) {
                        rNotification.setGroupSummary((String) i.get("GroupSummary"));
                    }

                    // progress
                    int progress = (int) i.get("Progress");
                    rNotification.setProgress(progress);
                    int progressMax = (int) i.get("ProgressMax");
                    rNotification.setProgressMax(progressMax);
                    String type = (String) i.get("ProgressType");
                    rNotification.setProgressType(type);
                    // The progress bar is indeterminate only when ProgressType equals
                    // Indeterminate, ignoring case.
                    boolean indeterminate = type.equalsIgnoreCase("Indeterminate");
                    builder.setProgress(progressMax, progress, indeterminate);
                    DebugLog.verbose(TAG, "onGoing=%s, ProgressType=%s, max=%d, progress=%d, indeterminate=%s", isOnGoing ? "true" : "false", type, progressMax, progress, indeterminate ? "true" : "false");

                    // priority
                    rNotification.setPriority(pri);
                    builder.setPriority(pri);

                    // category
                    String category = (String) i.get("Category");
                    rNotification.setCategory(category);
                    if (!category.isEmpty()) {
                        builder.setCategory(category);
                    }

                    // visibility
                    int visibility = (int) i.get("Visibility");
                    rNotification.setVisibility(visibility);
                    builder.setVisibility(visibility);
                }

                DebugLog.verbose(TAG, "Received notification...%s", rNotification.toString());

                // A queued removal for the same UNID either suppresses this entry or is cancelled.
                // Equal posted times, or a removal without a posted time, skip the entry: it is
                // neither posted nor kept in updatedList, so a stored copy is cancelled below. A
                // different posted time drops the removal from the queue and posts the entry.
                synchronized (pendingRemovals) {
                    // The queue is keyed by account name, the same string queueRemoval uses.
                    ArrayList list = (ArrayList) pendingRemovals.get(account);
                    if (list == null || list.size() == 0) {
                        DebugLog.verbose(TAG, "No notifications to delete for account '%s'", account);
                    } else {
                        Iterator iter = list.iterator();
                        while (iter.hasNext()) {
                            PendingRemoval pendingRemoval = (PendingRemoval) iter.next();
                            if (pendingRemoval.notificationId.equals(unid2)) {
                                if (postedTime.equals(pendingRemoval.postedTime)
                                        || pendingRemoval.postedTime == null) {
                                    continue nextNotification;
                                }
                                // The notification has been updated
                                DebugLog.verbose(TAG, "Notification %s is updated/removed", pendingRemoval.notificationId);
                                iter.remove();
                            }
                        }
                    }
                }

                // Every entry that passes the removal check is recorded, including ones skipped
                // below as already posted, so they survive the cancellation pass and stay stored.
                try {
                    JSONObject payload = new JSONObject();
                    payload.put("isClearable", isClearable);
                    payload.put("postedTime", postedTime);
                    updatedList.put(unid2, payload);
                } catch (JSONException ignore) {
                }

                // check whether this notification has already been posted
                boolean refreshing = false;
                // A stored id with the same posted time is skipped as already shown. With a
                // different time it is reposted as an update, which suppresses the sound.
                for (String notification : knownNotifications) {
                    if (notification.equals(unid2)) {
                        // Reloads the stored list, which does not change during this batch because
                        // it is saved only at the end.
                        JSONObject notificationList = loadNotificationList(account);
                        if (notificationList.length() != 0) {
                            if (postedTime.equals(getPostedTime(notificationList, unid2))) {
                                DebugLog.verbose(TAG, "Skip notification that has already been posted (%s:%s)",
                                        account, unid2);
                                continue nextNotification;
                            }
                            // this is an update to a current notification
                            refreshing = true;
                            break;
                        }
                    }
                }

                // Sound plays only for a new notification whose priority is at least
                // NotificationManager.IMPORTANCE_MIN, and only for the first such one in the
                // batch.
                if (!refreshing && pri >= NotificationManager.IMPORTANCE_MIN && !makeSound) {
                    makeSound = true;
                    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                }

                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.scheme("content")
                        .authority("dc-notification")
                        .appendPath(account).appendPath(packageLabel)
                        .appendPath(tagLabel).appendPath(id + "");
                Uri actionURI = uriBuilder.build();

                // referred to on click
                Intent intent = new Intent(context, ChooseAccountActivity.class);
                intent.setData(actionURI);
                intent.putExtra("authAccount", account);
                intent.putExtra("NotificationId", id);
                intent.putExtra("PackageName", packageLabel);
                intent.putExtra("Tag", tagLabel);
                intent.putExtra("UNID", unid2);

                PendingIntent mIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(mIntent);
                // referred to on clear
                Intent deleteIntent = new Intent(context, ClearReceiver.class);
                deleteIntent.setData(actionURI);
                deleteIntent.setAction("mobi.lannevel.remote_notifications.Clear");
                deleteIntent.putExtra("authAccount", account);
                deleteIntent.putExtra("NotificationId", rNotification.getNumericId());
                deleteIntent.putExtra("PackageName", rNotification.getPackageName());
                deleteIntent.putExtra("Tag", tagLabel);
                deleteIntent.putExtra("UNID", unid2);
                deleteIntent.putExtra("PostedTime", postedTime);
                deleteIntent.addCategory("clearnotifications");

                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent,
                // so the clear broadcast carries the posted time of the latest posting.
                PendingIntent cIntent = PendingIntent.getBroadcast(context, 0, deleteIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setDeleteIntent(cIntent);

                // extras that identify the remote notification
                Bundle extendB = builder.getExtras();

                // Extras on the built notification record the original tag, the UNID prefix used
                // as the system tag, the numeric id, the UNID and the account, tying each posted
                // notification back to its remote entry.
                extendB.putString("teltedor.originalTag", tagLabel);

                extendB.putString("teltedor.swizzledTag", NotificationUnids.getUnidPrefix(unid2));

                extendB.putInt("teltedor.notificationId", rNotification.getNumericId());
                extendB.putString("teltedor.UNID", unid2);
                extendB.putString("teltedor.accountId", account);

                Notification notification = builder.build();

                int notificationId = rNotification.getNumericId();
                String unidPrefix = NotificationUnids.getUnidPrefix(unid2);
                DebugLog.verbose(TAG, "Adding %s", unid2);
                // The system identifies a notification by tag plus id, here the UNID prefix and
                // the numeric id. Posting the same pair again replaces the shown notification, and
                // the cancel pass below derives the same pair from the stored UNID.
                notificationManager.notify(unidPrefix, notificationId, notification);
            }

            // cancel the stored notifications that are no longer reported
            for (String savedNotificationId : knownNotifications) {
                // updatedList.names() is null when nothing was recorded, and then every stored id
                // is cancelled.
                if (listContains(updatedList.names(), savedNotificationId)) {
                    continue;
                } else {
                    DebugLog.verbose(TAG, "Removing %s - %d from Android", NotificationUnids.getUnidPrefix(savedNotificationId), NotificationUnids.getIdFromUnid(savedNotificationId));
                    notificationManager.cancel(NotificationUnids.getUnidPrefix(savedNotificationId), NotificationUnids.getIdFromUnid(savedNotificationId));
                }
            }
            // Saving the rebuilt list drops stored ids that were not reported this time and ids
            // skipped for a pending removal.
            saveNotificationList(account, updatedList);
        }
    }

    /**
     * Removes one UNID from the stored list and queues a server DELETE with the given posted time;
     * until then, postNotifications skips that version. Nothing is queued when the UNID is not
     * stored. The queue belongs to the latest adapter instance, so before any instance exists only
     * a warning is logged.
     */
    public static void removeNotification(String accountName, String unid, String postedTime) {
        DebugLog.verbose(TAG, "removeNotification: %s", unid);
        synchronized (notificationLock) {

            JSONObject notificationList = loadNotificationList(accountName);
            String prefix = "";
            if (notificationList.length() != 0) {
                Iterator it = notificationList.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    if (key.equals(unid)) {
                        prefix = key;
                        it.remove();
                        notificationList.remove(prefix);
                        // Saved and queued inside the matching branch, after which the loop
                        // breaks, so the iterator is not advanced after the list changes.
                        saveNotificationList(accountName, notificationList);
                        if (instance != null) {
                            instance.queueRemoval(accountName, unid, postedTime);
                        } else {
                            DebugLog.warn(TAG, "Sync adapter not created. Can't remove notification");
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * Writes the list as JSON text under the NOTIFICATION_KEY string resource. A null or empty
     * list is stored as an empty string, which loadNotificationList reads back as an empty object.
     * commit writes synchronously, so the value is persisted before the caller releases
     * notificationLock.
     */
    protected static void saveNotificationList(String accountName, JSONObject updatedList) {
        SharedPreferences prefs = DCClientApplication.getAccountPrefs(accountName);
        SharedPreferences.Editor editor = prefs.edit();
        if (updatedList != null && updatedList.length() > 0) {
            String notificationKey = DCClientApplication.getAppContext().getString(StringResIds.NOTIFICATION_KEY);
            editor.putString(notificationKey, updatedList.toString());
        } else {
            String notificationKey = DCClientApplication.getAppContext().getString(StringResIds.NOTIFICATION_KEY);
            editor.putString(notificationKey, "");
        }
        editor.commit();
    }

    /**
     * Appends to the tail of the account's queue, creating the list on first use. Entries are not
     * deduplicated, so the same UNID can be queued more than once.
     */
    private void queueRemoval(String accountName, String notificationId, String postedTime) {
        synchronized (pendingRemovals) {
            ArrayList list = (ArrayList) pendingRemovals.get(accountName);
            if (list == null) {
                list = new ArrayList();
                pendingRemovals.put(accountName, list);
            }
            list.add(new PendingRemoval(notificationId, postedTime));
        }
    }

    /**
     * Entry in the removal queue; a null postedTime matches any posted time of the same UNID in
     * postNotifications.
     */
    private class PendingRemoval {
        String notificationId;
        String postedTime;

        PendingRemoval(String notificationId, String postedTime) {
            this.notificationId = notificationId;
            this.postedTime = postedTime;
        }
    }

    /**
     * Code 554 disables sync for the account until a later call passes any other code, which
     * re-enables it.
     */
    public static void setSyncStatus(String accountName, int responseCode) {
        setAccountSyncEnabled(accountName, responseCode != 554);
    }

    private static void setAccountSyncEnabled(String accountName, boolean value) {
        synchronized (accountSyncEnabled) {
            accountSyncEnabled.put(accountName, value);

        }
    }
}
