/*
 * Keeps the remote application list in a per-account SQLite icon cache, so the launcher can show
 * apps before the remote side answers. loadItems fills appInfoMap from the database and flags when
 * a remote reload is needed. onAppInfoCompleteList merges a full remote list into the map and the
 * database: it updates labels, icons and hashes, and deletes entries the remote list no longer
 * contains. Adding items, partial lists, single adds and removals, and clearing are only passed
 * through when DCClientApplication.z() is true. Otherwise the complete list is the only way the
 * contents change.
 */
package app.launcher;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cache.CachedAccount;
import app.cache.CachedAppItem;
import app.cache.IconCacheDatabase;
import app.diag.DebugLog;
import app.launcher2.LauncherServicesEndpoint;
import app.model.AppInfo;
import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.launcher.RemoteApplicationsProvider;

public class SqliteAppsProvider extends RemoteApplicationsProvider
{
    private IconCacheDatabase database;
    private CachedAccount account;
    /**
     * Set by loadItems when the cache is empty, has no usable item, or an item lacks a cached
     * icon.
     */
    private boolean _needsReload;

    /**
     * Throws RuntimeException when the database has no account with this name, so every later
     * method can use account.getId().
     */
    public SqliteAppsProvider(String accountName )
    {
        super(accountName);
        database = IconCacheDatabase.getInstance( DCClientApplication.q() );

        account = database.getAccountByName(accountName);

        if( account == null )
            throw new RuntimeException( "Account named " + accountName + " doesn't exist");
    }

    /**
     * Records with a null or empty launch ID are skipped. A missing hash is stored as 0. A
     * non-numeric stored hash makes Integer.parseInt throw NumberFormatException. The entry is
     * keyed by getDescription(), which this class passes wherever a launch ID is expected.
     */
    private void addItemFromRecord(CachedAppItem item)
    {
        Bitmap iconBmp = null;

        String launchId = item.getLaunchId();
        if( launchId == null || launchId.equals("") ) return;

        String iconHash = item.getIconFileHash();
        if( iconHash == null || iconHash.equals("") ) iconHash = "0";

        byte[] iconBytes = database.getAppItemIconBlob(item.getAccountId(), item.getId());
        if( iconBytes != null )
            iconBmp = decodeIcon( iconBytes );
        else
            _needsReload = true; // No icon is cached in the database, a reload is needed

        String label = item.getDisplayName() != null ? item.getDisplayName() : "";



        AppInfo appInfo = new AppInfo( item.getLaunchId(), label, iconBmp, Integer.parseInt(iconHash));
        appInfoMap.put( appInfo.getDescription(), appInfo );
    }

    /**
     * Inserts a new row when none exists for this account and launch ID, and updates the found row
     * otherwise. The hash is stored as a string, and failures are only logged.
     */
    private void saveItemRecord( String launchId, String label, int appHash, byte[] iconBytes )
    {
        CachedAppItem sqliteRecord = database.getAppItem( account.getId(), launchId );

        if( sqliteRecord == null )
        {
            if( database.insertAppItem( account.getId(), launchId, label, appHash + "", iconBytes ) < 0 )
                DebugLog.error("RemoteApplicationsProviderWithSqlite", "Failed to add item to sqlite with launchId=%s, displayName=%s, hashCode=%d", launchId, label, appHash);
        }
        else {
            if( database.updateAppItem( account.getId(), sqliteRecord.getId(), label, appHash + "", iconBytes ) == false )
                DebugLog.error("RemoteApplicationsProviderWithSqlite", "Failed to update item in sqlite with sqLiteId=%d, launchId=%s, displayName=%s, hashCode=%d", sqliteRecord.getId(), launchId, label, appHash);
        }
    }

    /**
     * Uses the whitelisted flag as a mark and sweep. Every incoming item found in the map is
     * marked, and the loop after this one deletes unmarked entries and clears the mark on the
     * rest.
     */
    @Override
    public synchronized void onAppInfoCompleteList(List inList)
    {
        ArrayList<String> needsIconList = new ArrayList<String>();
        boolean changed = false;
        boolean shouldAdd = DCClientApplication.z();
        for( proto.AppInfoMessage inItem : (List<proto.AppInfoMessage>) inList)
        {

            String launchId = inItem.getLaunchId();

            // Get the previously saved item with this launchId
            AppInfo appInfo = (AppInfo) appInfoMap.get( launchId );

            if( appInfo != null )
            {  /* Is this item previously in the list */

                DebugLog.verbose("RemoteApplicationsProviderWithSqlite", "The app with label: %s is in the whitelist", inItem.getLabel() );

                appInfo.setWhitelisted( true );

                String appName = null, appHash = null;
                byte[] iconBytes = null;

                // did a display name arrive for this item?
                if( inItem.hasLabel() )
                {
                    // update app name
                    appName = inItem.getLabel();
                    // The label is kept through setUrl and getUrl. appName stays non-null only
                    // when it differs, so the database write below skips an unchanged label.
                    if( appInfo.getUrl() == null || !appInfo.getUrl().equals(appName) )
                    {
                        changed = true;
                        appInfo.setUrl(appName);
                    }
                    else appName = null; // current value in sql is OK, don't update
                }

                // Any icon in the message counts as a change, even if it matches the cached one.
                if( inItem.hasIcon() )
                {
                    iconBytes = inItem.getIcon().getBytes();
                    appInfo.setThumbnail( decodeIcon(iconBytes) );
                    changed = true;
                }

                if( inItem.hasHash() )
                {
                    int hash = inItem.getHash();
                    // For example, stored hash 42 and incoming 57 with no icon in the message
                    // store 57 and queue this ID for an icon request. An equal hash leaves appHash
                    // null.
                    if( hash != appInfo.getHash() )
                    {
                        appHash = hash + "";
                        appInfo.setHash(hash);
                        changed = true;

                        // request the icon when none arrived or none is loaded
                        if( iconBytes == null || appInfo.getThumbnail() == null )
                        {
                            needsIconList.add(appInfo.getDescription());
                        }
                    }
                    else appHash = null; // current value in sql is OK, don't update
                }

                // Writes only when something differs, passing null for the fields that need no
                // update.
                if( appName != null || appHash != null || iconBytes != null )
                    database.updateAppItemByLaunchId(account.getId(), launchId, appName, appHash, iconBytes );
            }
            else if( shouldAdd == true )
            {  /* New Item (Only in engineering mode) */

                // The new entry is marked so the deletion sweep keeps it. It has no icon yet, so
                // one is requested.
                addAppInfo( inItem.getLaunchId(), inItem.getLabel(), inItem.getHash(), null, null );
                ((AppInfo)super.appInfoMap.get(inItem.getLaunchId())).setWhitelisted(true);
                needsIconList.add(inItem.getLaunchId());
                changed = true;
                DebugLog.verbose("RemoteApplicationsProviderWithSqlite", "Requesting Icon for %s", inItem.getLabel());
            }
            else
            {  /* Not in whitelist and not in engineering mode */
                // The item is neither added nor marked. An entry that was cached earlier under
                // this ID would already have been handled above.
                DebugLog.verbose("RemoteApplicationsProviderWithSqlite", "The following app is not in the whitelist: %s, launchId: %s", inItem.getLabel(), inItem.getLaunchId());
            }
        }

        // deletions
        for (Iterator<AppInfo> itr = appInfoMap.values().iterator(); itr.hasNext();)
        {
            AppInfo item = (AppInfo)itr.next();
            // Removing through the iterator avoids ConcurrentModificationException. Clearing the
            // mark on kept items lets the next complete list start with every entry unmarked.
            if( item.isWhitelisted() == false )
            {
                DebugLog.error("RemoteApplicationsProviderWithSqlite", "Weird error app with label=%s and launchId=%s isnot installed in the Virtual Device", item.getUrl(), item.getDescription() );
                database.deleteAppItemByLaunchId( account.getId(), item.getDescription() );
                itr.remove();
                changed = true;
            }
            else
                item.setWhitelisted(false);
        }


        if( changed == true )
        {
            // The sorted array is rebuilt before listeners are told, so they read the new order.
            rebuildSortedArray();
            notifyListeners();
        }
        // Icons are requested even when nothing else changed, but only when at least one ID needs
        // one.
        if (!needsIconList.isEmpty())
            LauncherServicesEndpoint.getInstance().requestIcons( needsIconList );
    }

    /**
     * Outside the mode reported by DCClientApplication.z(), single removals are ignored, and only
     * a complete list can delete entries.
     */
    @Override
    public void onAppInfoRemoved(String launchId)
    {
        if( DCClientApplication.z() )
            super.onAppInfoRemoved(launchId);
    }

    @Override
    public synchronized void onClearAppList()
    {
        if( DCClientApplication.z() )
            super.onClearAppList();
    }

    @Override
    public void onAppInfoAdded(proto.AppInfoMessage inItem)
    {
        if( DCClientApplication.z() )
            super.onAppInfoAdded(inItem);
    }

    @Override
    public synchronized void onAppInfoPartialList(List inList )
    {
        if( DCClientApplication.z() )
            super.onAppInfoPartialList(inList);
    }

    /**
     * Stores the entry in memory through the superclass, then saves it to SQLite. Outside that
     * mode nothing is added.
     */
    @Override
    protected void addAppInfo( final String launchId, final String appName, final int icoHash, final byte[] icoBytes, final Bitmap icoBmp )
    {
        if( DCClientApplication.z() == false ) return;
        super.addAppInfo(launchId, appName, icoHash, icoBytes, icoBmp);
        saveItemRecord(launchId, appName, icoHash, icoBytes);
    }

    /**
     * Saves the streamed icon bytes for the item, passing null for the label and hash.
     */
    @Override
    protected synchronized void streamIcon( AppInfo item, byte[] iconBuffer )
    {
        super.streamIcon(item, iconBuffer);
        database.updateAppItemByLaunchId(account.getId(),item.getDescription(), null, null, iconBuffer);
    }

    public synchronized AppInfo getItem( String launchId )
    {
        return (AppInfo)appInfoMap.get(launchId);
    }


    /**
     * Synchronous read of SQLite cache
     */
    public synchronized void loadItems()
    {
        // Clears the map and the sorted array first, so an early return leaves both empty with
        // appInfos null.
        appInfoMap.clear();
        appInfos = null;
        _needsReload = false;

        ArrayList items = database.getAppItems( account.getId() );

        // An empty cache means the remote list has to be fetched.
        if( items.size() < 1 )
        {
            _needsReload = true;
            return;
        }

        for(Iterator itr = items.iterator(); itr.hasNext(); )
            addItemFromRecord((CachedAppItem) itr.next());

        // Every record may have been skipped for an empty launch ID.
        if( appInfoMap.size() < 1 )
        {
            _needsReload = true;
            return;
        }

        // Runs only when the map has at least one entry.
        rebuildSortedArray();
    }
}
