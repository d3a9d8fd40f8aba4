/*
 * Keeps an ordered list of at most five shortcut launch IDs on top of the remote application list,
 * and tells registered listeners whenever that list or the app data behind it changes. Local edits
 * through addShortcutKey and removeShortcutKey send the whole list to LauncherServicesEndpoint,
 * then notify. A list that arrives from the remote side replaces the local one and is only
 * filtered, not sent back. Keys and listeners are guarded by the instance lock.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;

import app.diag.DebugLog;
import app.launcher2.LauncherServicesEndpoint;
import app.model.AppInfo;
import mobi.lannevel.client.launcher.RemoteApplicationsProvider;

public class ShortcutAwareAppsProvider extends RemoteApplicationsProvider
{
    /**
     * Limit used by getRemainingShortcutSlots and therefore by addShortcutKey.
     */
    private int maxShortcuts = 5;

    private boolean shortcutsEnabled = false;

    //
    // Ordered list of the shortcut launch IDs
    //
    protected ArrayList shortcutKeys = new ArrayList();

    protected ArrayList shortcutListeners = new ArrayList();

    public ShortcutAwareAppsProvider(String accountName )
    {
        super(accountName);
    }

    public boolean getShortcutsEnabled()
    {
        return shortcutsEnabled;
    }

    /**
     * Listeners are called synchronously while the provider lock is held. They must not add or
     * remove listeners during the callback, because the list is being iterated.
     */
    protected synchronized void notifyShortcutKeysChanged()
    {
        DebugLog.verbose("RemoteApplicationsProviderWithShortcuts", "notifyShortcutKeysChanged listeners count: " + shortcutListeners.size() );

        for( ShortcutListener listener : (ArrayList<ShortcutListener>) shortcutListeners)
        {
            listener.onShortcutKeysChanged();
        }
    }

    public synchronized void removeShortcutListener( ShortcutListener listener )
    {
        if( listener == null ) return;
        shortcutListeners.remove(listener);
    }

    /**
     * Returns false and skips both the remote update and the notification when the ID was not in
     * the list.
     */
    public synchronized boolean removeShortcutKey( String launchId )
    {
        if( shortcutKeys.remove(launchId) == false ) return false;
        LauncherServicesEndpoint.getInstance().setShortcutKeys(shortcutKeys);
        notifyShortcutKeysChanged();

        return true;
    }

    /**
     * App data changes can change what getShortcutItem returns for existing keys, so listeners are
     * told even though the keys are unchanged.
     */
    @Override
    public synchronized void onIconListArrived( List launchIds )
    {
        super.onIconListArrived(launchIds);
        notifyShortcutKeysChanged();
    }



    /** Remote endpoint has delivered a shortcut list */
    @Override
    public void onShortcutListArrived(boolean enabled, List shortcutList)
    {
        DebugLog.debug("RemoteApplicationsProviderWithShortcuts", "Got a shortcuts list of %d items", shortcutList.size() );

        shortcutsEnabled = enabled;
        // shortcutsEnabled is written before the lock is taken. Keys not present in appInfoMap are
        // dropped and logged, so getShortcutItem finds every kept key in the map. The list is not
        // capped at maxShortcuts here.
        synchronized( this)
        {
            shortcutKeys = new ArrayList(shortcutList.size());
            for (String item : (List<String>) shortcutList)
            {
                if (super.appInfoMap.containsKey(item)) shortcutKeys.add(item);
                else DebugLog.error("RemoteApplicationsProviderWithShortcuts", "Shortcut key from remote launcher is not in client: %s", item);
            }

            notifyShortcutKeysChanged();
        }
    }

    @Override
    public synchronized void onAppInfoPartialList(List list)
    {
        super.onAppInfoPartialList(list);
        notifyShortcutKeysChanged();
    }

    public synchronized void addShortcutListener( ShortcutListener observer )
    {
        if( observer == null ) return;

        if( shortcutListeners.contains(observer) == false )
            shortcutListeners.add(observer);
    }

    /**
     * With 5 keys already stored, or when LaunchId is already present, it returns false without
     * changing anything. Duplicates are never added.
     */
    public synchronized boolean addShortcutKey( String LaunchId )
    {
        if( getRemainingShortcutSlots() <= 0 ) return false;

        if( shortcutKeys.contains(LaunchId) ) return false;

        shortcutKeys.add(LaunchId);
        LauncherServicesEndpoint.getInstance().setShortcutKeys(shortcutKeys);
        notifyShortcutKeysChanged();
        return true;
    }

    /**
     * Returns null for an index outside 0 to size - 1.
     */
    public AppInfo getShortcutItem( int Index )
    {
        synchronized( this)
        {
            if( Index < 0 || Index >= shortcutKeys.size() ) return null;

            String key = (String)shortcutKeys.get(Index);
            return (AppInfo)super.appInfoMap.get(key);
        }
    }

    public synchronized int getShortcutKeyCount()
    {
        return shortcutKeys.size();
    }

    /**
     * Goes negative if a remote list longer than maxShortcuts was accepted. addShortcutKey treats
     * that as no room.
     */
    public synchronized int getRemainingShortcutSlots()
    {
        return maxShortcuts - shortcutKeys.size();
    }
}
