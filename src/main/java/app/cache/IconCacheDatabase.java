/*
 * Keeps a single SQLite cache of accounts and their app items, each with an optional icon hash and
 * icon bytes. getInstance opens the writable database once, and every query and write then goes
 * through the shared database field that openDatabase sets. Reads map cursor columns into
 * CachedAccount and CachedAppItem by projection position, and writes build ContentValues holding
 * only the non-null fields. AppItem rows point to accounts through accountId, and deleting an
 * account removes its items first, uninstalling launcher shortcuts for published accounts.
 */
package app.cache;

import app.diag.DebugLog;
import app.launcher.ShortcutHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Database interface class
 */
public class IconCacheDatabase extends SQLiteOpenHelper {
    private static final String LOG_TAG = "SqliteAppIconsOpenHelper";
    private static final String DATABASE_NAME = "app_icons";
    /**
     * Raising this number makes onUpgrade run on existing installs, which drops all cached rows.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * Shared across calls; stays null until a database open succeeds.
     */
    private static IconCacheDatabase instance;
    /**
     * Writable handle set by openDatabase and used by every query, insert, update and delete
     * below.
     */
    private SQLiteDatabase database;

    /**
     * Private so instances come only from getInstance.
     */
    private IconCacheDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Helper method to get the current time as seconds since Epoch
     *
     * @return The current time as seconds since Epoch
     */
    public static int currentTimeSeconds() {
        // Integer division drops the milliseconds, e.g. 1,700,000,000,999 ms becomes 1,700,000,000
        // s, which fits in an int.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Returns the stored instance if set, ignoring the new context; otherwise builds one and keeps
     * it only when the database opens, so a failed open returns null and the next call tries
     * again.
     */
    public static IconCacheDatabase getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        IconCacheDatabase newInstance = new IconCacheDatabase(context);
        if (!newInstance.openDatabase()) {
            DebugLog.error(LOG_TAG, "Failed to open the database");
            return null;
        }

        instance = newInstance;
        return instance;
    }

    /**
     * Initialize the database file.
     *
     * @return true if it can be opened.
     */
    private boolean openDatabase() {
        try {
            // getWritableDatabase creates the file and runs onCreate or onUpgrade as needed, so
            // schema errors surface here as SQLiteException.
            database = getWritableDatabase();
        } catch (SQLiteException e) {
            DebugLog.error(LOG_TAG, "Failed to get writeable database: %s", e.getLocalizedMessage());
            return false;
        }

        return true;
    }

    /**
     * Two lookups: resolve the account id by name, then look for an item with that launchId; an
     * unknown account yields false without querying AppItem.
     */
    public boolean hasAppItem(String accountName, String launchId) {
        CachedAccount account = getAccountByName(accountName);
        if (account == null) {
            return false;
        }

        return getAppItem(account.getId(), launchId) != null;
    }

    public CachedAppItem getAppItem(long accountId, String launchId) {
        // Selection arguments are strings, so the numeric id is concatenated into text; if several
        // rows match, only the first is returned.
        Cursor cursor = database.query(
                "AppItem",
                new String[]{"_id", "displayName", "iconFileHash"},
                "accountId=? AND launchId=?",
                new String[]{accountId + "", launchId},
                null,
                null,
                null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        // Column indexes follow the projection order: 0 is _id, 1 displayName, 2 iconFileHash.
        CachedAppItem appItem = new CachedAppItem(
                cursor.getLong(0),
                accountId,
                launchId,
                cursor.getString(1),
                cursor.getString(2));

        cursor.close();

        return appItem;
    }

    /**
     * Looks up by exact name; returns null when no row exists and takes the first row if names
     * repeat.
     */
    public CachedAccount getAccountByName(String name) {
        Cursor cursor = database.query(
                "Account",
                new String[]{"_id", "virtualDeviceType", "accessTime", "overlayIconFileHash"},
                "name=?",
                new String[]{name},
                null,
                null,
                null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        CachedAccount account = new CachedAccount(
                cursor.getLong(0),
                name,
                cursor.getString(1),
                cursor.getInt(2),
                cursor.getString(3));

        cursor.close();

        return account;
    }

    public byte[] getAccountOverlayIcon(long accountId) {
        // The id is a long, so it is placed straight into the selection text instead of being
        // bound as an argument.
        Cursor cursor = database.query(
                "Account",
                new String[]{"overlayIconFileBlob"},
                "_id=" + accountId,
                null,
                null,
                null,
                null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        byte[] value = cursor.getBlob(0);
        cursor.close();
        return value;
    }

    /**
     * Both ids must match, so an item id paired with another account's id finds nothing and
     * returns null.
     */
    public byte[] getAppItemIconBlob(long accountId, long appItemId) {
        Cursor cursor = database.query(
                "AppItem",
                new String[]{"iconFileBlob"},
                "_id=? AND accountId=?",
                new String[]{appItemId + "", accountId + ""},
                null,
                null,
                null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        byte[] value = cursor.getBlob(0);
        cursor.close();
        return value;
    }

    /**
     * Returns a raw list of CachedAccount, so callers cast each element; no rows gives an empty
     * list, not null.
     */
    public ArrayList getAccounts() {
        ArrayList list = new ArrayList();

        Cursor cursor = database.query(
                "Account",
                new String[]{"_id", "name", "virtualDeviceType", "accessTime", "overlayIconFileHash"},
                null,
                null,
                null,
                null,
                null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return list;
        }

        // moveToFirst already put the cursor on the first row, so the loop reads it before
        // advancing and stops after the last row.
        while (!cursor.isAfterLast()) {
            CachedAccount account = new CachedAccount(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getInt(3),
                    cursor.getString(4));

            list.add(account);
            cursor.moveToNext();
        }

        cursor.close();

        return list;
    }

    /**
     * Same loop as getAccounts, filtered by accountId; deleteAccountData relies on it to find
     * shortcuts before the rows are deleted.
     */
    public ArrayList getAppItems(long accountId) {
        ArrayList list = new ArrayList();

        Cursor cursor = database.query(
                "AppItem",
                new String[]{"_id", "launchId", "displayName", "iconFileHash"},
                "accountId=" + accountId,
                null,
                null,
                null,
                null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return list;
        }

        while (!cursor.isAfterLast()) {
            CachedAppItem appItem = new CachedAppItem(
                    cursor.getLong(0),
                    accountId,
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3));

            list.add(appItem);
            cursor.moveToNext();
        }

        cursor.close();
        return list;
    }

    /**
     * Rejects a null or empty name or type with -1 before touching the database; otherwise returns
     * the result of SQLiteDatabase.insert, the new row id or -1 on error.
     */
    public long insertAccount(
            String name,
            String virtualDeviceType,
            String overlayIconFileHash,
            byte[] overlayIconFileBlob) {
        if (name == null || name.equals("") || virtualDeviceType == null || virtualDeviceType.equals("")) {
            return -1;
        }

        ContentValues values = new ContentValues();

        values.put("name", name);
        values.put("virtualDeviceType", virtualDeviceType);
        // accessTime always starts at the insert time; updateAccessTime refreshes it later.
        values.put("accessTime", currentTimeSeconds());

        // Omitted optional values are left out of ContentValues, so those columns stay NULL.
        if (overlayIconFileHash != null) {
            values.put("overlayIconFileHash", overlayIconFileHash);
        }

        if (overlayIconFileBlob != null) {
            values.put("overlayIconFileBlob", overlayIconFileBlob);
        }

        return database.insert("Account", null, values);
    }

    public long insertAppItem(
            long   accountId,
            String launchId,
            String displayName,
            String iconFileHash,
            byte[] iconFileBlob) {
        // Only launchId is required; a null or empty one returns -1 without inserting.
        if (launchId == null || launchId.equals("")) {
            return -1;
        }

        ContentValues values = new ContentValues();

        values.put("accountId", accountId);
        values.put("launchId", launchId);

        if (displayName != null) {
            values.put("displayName", displayName);
        }

        if (iconFileHash != null) {
            values.put("iconFileHash", iconFileHash);
        }

        if (iconFileBlob != null) {
            values.put("iconFileBlob", iconFileBlob);
        }

        return database.insert("AppItem", null, values);
    }

    /**
     * True only when exactly one row changed; an unknown id updates nothing and returns false.
     */
    public boolean updateAccessTime(long accountId) {
        ContentValues values = new ContentValues();

        values.put("accessTime", currentTimeSeconds());

        return database.update("Account",
                values,
                "_id=?",
                new String[]{accountId + ""}) == 1;
    }

    public boolean updateAccountOverlayIcon(long accountId, String iconHash, byte[] iconBinary) {
        // With both arguments null there is nothing to write, so it returns false without a query;
        // a single null argument leaves that column unchanged.
        if (iconHash == null && iconBinary == null) {
            return false;
        }

        ContentValues values = new ContentValues();

        if (iconHash != null) {
            values.put("overlayIconFileHash", iconHash);
        }

        if (iconBinary != null) {
            values.put("overlayIconFileBlob", iconBinary);
        }

        return database.update("Account",
                values,
                "_id=?",
                new String[]{accountId + ""}) == 1;
    }

    public boolean updateAppItem(long accountId, long appItemId, String displayName, String iconHash, byte[] iconBinary) {
        // Only non-null arguments are written and other columns keep their values; the result is
        // true only when exactly one row matched both ids.
        if (displayName == null && iconHash == null && iconBinary == null) {
            DebugLog.error(LOG_TAG, "Nothing to update for appItemId=%d, accountId=%d", appItemId, accountId);
            return false;
        }

        ContentValues values = new ContentValues();

        if (displayName != null) {
            values.put("displayName", displayName);
        }

        if (iconHash != null) {
            values.put("iconFileHash", iconHash);
        }

        if (iconBinary != null) {
            values.put("iconFileBlob", iconBinary);
        }

        return database.update("AppItem",
                values,
                "_id=? AND accountId=?",
                new String[]{appItemId + "", accountId + ""}) == 1;
    }

    /**
     * Matches on launchId instead of _id; if two rows in one account share the launchId, both are
     * updated but the result is false because the count is 2.
     */
    public boolean updateAppItemByLaunchId(long accountId, String launchId, String displayName, String iconHash, byte[] iconBinary) {
        if (launchId == null) {
            DebugLog.error(LOG_TAG, "Nothing to update for null LaunchId");
            return false;
        }

        if (displayName == null && iconHash == null && iconBinary == null) {
            DebugLog.error(LOG_TAG, "Nothing to update for LaunchId=%s, accountId=%s", launchId, accountId);
            return false;
        }

        ContentValues values = new ContentValues();

        if (displayName != null) {
            values.put("displayName", displayName);
        }

        if (iconHash != null) {
            values.put("iconFileHash", iconHash);
        }

        if (iconBinary != null) {
            values.put("iconFileBlob", iconBinary);
        }

        return database.update("AppItem",
                values,
                "launchId=? AND accountId=?",
                new String[]{launchId, accountId + ""}) == 1;
    }

    /**
     * Creates all the database tables.
     *
     * @param db The database object
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No constraint links AppItem.accountId to Account._id, so removing an account's items is
        // done by hand in deleteAccountData.
        db.execSQL("CREATE TABLE Account (" +
                "_id INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "virtualDeviceType TEXT, " +
                "accessTime INTEGER, " +
                "overlayIconFileHash TEXT, " +
                "overlayIconFileBlob BLOB" +
                ");");

        db.execSQL("CREATE TABLE AppItem (" +
                "_id INTEGER PRIMARY KEY, " +
                "accountId INTEGER, " +
                "launchId TEXT, " +
                "displayName TEXT, " +
                "iconFileHash TEXT, " +
                "iconFileBlob BLOB" +
                ");");
    }

    /**
     * Any version change drops both tables and recreates them empty, so all cached accounts and
     * icons are lost rather than migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DebugLog.warn(LOG_TAG, "Upgrading database from version %d to %d, which will destroy all old data", oldVersion, newVersion);

        db.execSQL("DROP TABLE IF EXISTS Account");
        db.execSQL("DROP TABLE IF EXISTS AppItem");

        onCreate(db);
    }

    /**
     * deleteSystemIcons comes from isPublished in deleteAccount; shortcuts are removed first
     * because the item list must be read before the AppItem rows are deleted.
     */
    private void deleteAccountData(long accountId, String accountName, boolean deleteSystemIcons) {
        if (deleteSystemIcons) {
            // Fetch all AppItems belonging to the account, and delete them from the system
            ArrayList appItems = getAppItems(accountId);
            for (int i = 0; i < appItems.size(); ++i) {
                CachedAppItem appItem = (CachedAppItem) appItems.get(i);

                String displayName = appItem.getDisplayName();
                // Items stored without a display name get no uninstall call, but their rows are
                // still deleted below.
                if (displayName == null) {
                    continue;
                }

                ShortcutHelper.uninstallShortcut(accountName, appItem.getLaunchId(), displayName);
            }
        }

        // Delete all AppItems belonging to the account
        deleteAppItemsForAccount(accountId);

        // Delete the Account
        database.delete(
                "Account",
                "_id=?",
                new String[]{accountId + ""});
    }

    /**
     * A null account only logs an error and returns.
     */
    public void deleteAccount(CachedAccount account) {
        if (account == null) {
            DebugLog.error(LOG_TAG, "Can't delete a NULL sqliteAccount");
            return;
        }

        deleteAccountData(account.getId(), account.getName(), account.isPublished());
    }

    /**
     * Requiring accountId as well as _id keeps a call from deleting another account's item.
     */
    public void deleteAppItem(long accountId, long appItemId) {
        database.delete(
                "AppItem",
                "_id=? AND accountId=?",
                new String[]{appItemId + "", accountId + ""});
    }

    /**
     * A null launchId returns without deleting; an unknown one deletes nothing.
     */
    public void deleteAppItemByLaunchId(long accountId, String launchId) {
        if (launchId == null) {
            return;
        }

        database.delete(
                "AppItem",
                "launchId=? AND accountId=?",
                new String[]{launchId, accountId + ""});
    }

    /**
     * Removes only AppItem rows and keeps the Account row, which is why deleteAccountData deletes
     * the account separately afterwards.
     */
    public void deleteAppItemsForAccount(long accountId) {
        database.delete(
                "AppItem",
                "accountId=?",
                new String[]{accountId + ""});
    }
}
