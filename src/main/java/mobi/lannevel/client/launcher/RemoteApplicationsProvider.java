/*
 * Keeps a local mirror of the applications reported by a remote launcher endpoint, keyed by launch
 * id, and exposes it as a label-sorted array for listing and filtering. Endpoint callbacks for
 * added, removed, partial and complete lists, icons and clearing change appInfoMap;
 * rebuildSortedArray then regenerates appInfos and notifyListeners tells the registered
 * DataListeners. The map is the source of truth and appInfos is a snapshot derived from it, so a
 * map change is visible to getCount, getAppInfo and getAppsForAccount only after a rebuild. Most
 * methods synchronize on the instance, so callbacks and readers share one lock.
 */
package mobi.lannevel.client.launcher;

import app.diag.DebugLog;
import app.launcher2.LauncherServicesEndpoint;
import app.model.AppInfo;
import proto.AppInfoMessage;
import proto.IconMessage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mobi.lannevel.client.DCClientApplication;

/**
 * Serves as its own Comparator, ordering entries by label with case ignored, which
 * rebuildSortedArray uses for sorting.
 */
public abstract class RemoteApplicationsProvider implements LauncherServicesEndpoint.AppInfoListener, AppRepository, Comparator {

    private static final String LOG_TAG = "RemoteApplicationsProvider";

    /**
     * Registered DataListeners; addListener refuses duplicates, so each listener is notified once
     * per change.
     */
    protected ArrayList listeners = new ArrayList();
    /**
     * Launch id to AppInfo; a second put for the same id replaces the earlier entry.
     */
    protected HashMap appInfoMap = new HashMap();
    /**
     * Null until the first rebuild; readers treat null as an empty list.
     */
    protected AppInfo[] appInfos;

    protected String name;

    /**
     * Set by sendDisplayMetrics and cleared only by reset, so the application request is sent once
     * per reset.
     */
    protected boolean loadRequested = false;

    private RemoteApplicationsProvider() {
    }

    /**
     * Sums computeHash() over every stored entry; the total is sent as the expected byte count in
     * sendDisplayMetrics, and an empty map gives 0.
     */
    private long totalIconBytes() {
        long result = 0;
        for (AppInfo info : (Collection<AppInfo>) appInfoMap.values()) {
            result += info.computeHash();
        }
        return result;
    }

    public RemoteApplicationsProvider(String name) {
        this();
        this.name = name;
    }

    @Override
    public synchronized void removeListener(AppRepository.DataListener listener) {
        DebugLog.verbose(LOG_TAG, "removeAppInfoChangeListener for l=%s", listener);

        if (listener == null) {
            return;
        }

        if (listeners.remove(listener)) {
            DebugLog.verbose(LOG_TAG, "removeAppInfoChangeListener l=%s found and removed", listener);
        } else {
            DebugLog.verbose(LOG_TAG, "removeAppInfoChangeListener l=%s not found not removed", listener);
        }
    }

    @Override
    public synchronized void onAppInfoRemoved(String launchId) {
        DebugLog.verbose(LOG_TAG, "onAppInfoRemoved launchId=%s", launchId);

        // An unknown id is logged and ignored, with no rebuild or notification.
        AppInfo info = (AppInfo) appInfoMap.get(launchId);
        if (info == null) {
            DebugLog.error(LOG_TAG, "Attempted to remove a non-existing app with id = %s",
                    launchId);
            return;
        }

        DebugLog.debug(LOG_TAG, "Application %s was removed", info.getUrl());

        appInfoMap.remove(launchId);
        rebuildSortedArray();
        notifyListeners();
    }

    @Override
    public synchronized void onAppInfoAdded(AppInfoMessage msg) {
        DebugLog.verbose(LOG_TAG, "onAppInfoAdded label=%s launchId=%s",
                msg.getLabel(), msg.getLaunchId());

        Bitmap icon = null;
        byte[] bytes = null;
        // An icon is decoded only when the message carries one with non-null bytes; otherwise the
        // entry is stored with a null thumbnail.
        if (msg.hasIcon()) {
            bytes = msg.getIcon().getBytes();
            if (bytes != null) {
                icon = decodeIcon(bytes);
            }
        }
        addAppInfo(msg.getLaunchId(), msg.getLabel(), msg.getHash(), bytes, icon);
        rebuildSortedArray();
        notifyListeners();
    }

    @Override
    public synchronized void onAppInfoCompleteList(List msg) {
        DebugLog.debug(LOG_TAG, "Got complete list of %d items. So far have %d items in map.", msg.size(),
                appInfoMap.size());
        boolean hasAny = false;
        ArrayList missingIcons = new ArrayList();
        // Mark phase: every id in the list either marks its existing entry or adds a new entry
        // that is marked at once.
        for (AppInfoMessage incomingInfo : (List<AppInfoMessage>) msg) {
            String localKey = incomingInfo.getLaunchId();
            AppInfo currentInfo = (AppInfo) appInfoMap.get(localKey);
            if (currentInfo != null) {
                currentInfo.setMarked(true);
                // An existing entry is updated only when the incoming message has a hash that
                // differs from the stored one, and its label and icon only when a label is
                // present; otherwise it simply survives the sweep.
                if (incomingInfo.hasHash() && incomingInfo.getHash() != currentInfo.getHash()) {
                    currentInfo.setHash(incomingInfo.getHash());
                    if (incomingInfo.hasLabel()) {
                        currentInfo.setUrl(incomingInfo.getLabel());
                        if (incomingInfo.hasIcon()) {
                            currentInfo.setThumbnail(decodeIcon(incomingInfo.getIcon().getBytes()));
                        } else {
                            missingIcons.add(currentInfo.getDescription());
                        }
                        hasAny = true;
                    }
                }
            } else {
                hasAny = true;
                // New entries start without an icon and their launch id is queued for a batched
                // icon request.
                addAppInfo(incomingInfo.getLaunchId(), incomingInfo.getLabel(), incomingInfo.getHash(), null, null);
                ((AppInfo) appInfoMap.get(incomingInfo.getLaunchId())).setMarked(true);
                missingIcons.add(incomingInfo.getLaunchId());
                DebugLog.verbose(LOG_TAG, "Requesting Icon for %s", incomingInfo.getLabel());
            }
        }
        // Sweep phase: unmarked entries are dropped and marked ones are reset, so the next
        // complete list starts clean. Example: map {A, B} and list {B, C} leaves {B, C} with
        // hasAny true.
        Iterator it = appInfoMap.values().iterator();
        while (it.hasNext()) {
            AppInfo candidate = (AppInfo) it.next();
            if (!candidate.isMarked()) {
                it.remove();
                hasAny = true;
            } else {
                candidate.setMarked(false);
            }
        }
        // Rebuild and notify only if something was added, changed or removed.
        if (hasAny) {
            rebuildSortedArray();
            notifyListeners();
        }
        if (!missingIcons.isEmpty()) {
            LauncherServicesEndpoint.getInstance().requestIcons(missingIcons);
        }
    }

    @Override
    public synchronized void onAppInfoPartialList(List msg) {
        DebugLog.debug(LOG_TAG, "Got partial list of %d items. So far have %d items in map.", msg.size(),
                appInfoMap.size());
        for (AppInfoMessage info : (List<AppInfoMessage>) msg) {
            Bitmap icon = null;
            byte[] bytes = null;
            if (info.hasIcon()) {
                bytes = info.getIcon().getBytes();
                if (bytes != null) {
                    icon = decodeIcon(bytes);
                }
            }
            DebugLog.verbose(LOG_TAG, "Got app label %s, key %s", info.getLabel(), info.getLaunchId());
            // A partial list never removes entries; for a known id the stored label and hash are
            // kept and only a missing thumbnail is filled in.
            if (!appInfoMap.containsKey(info.getLaunchId())) {
                addAppInfo(info.getLaunchId(), info.getLabel(), info.getHash(), bytes, icon);
            } else {
                DebugLog.warn(LOG_TAG, "App with label <%s> already in list", info.getLabel());
                AppInfo storedApp = (AppInfo) appInfoMap.get(info.getLaunchId());
                if (storedApp.getThumbnail() == null && icon != null) {
                    DebugLog.warn(LOG_TAG, "Will set the the icon image");
                    storedApp.setThumbnail(icon);
                }
            }
        }
        rebuildSortedArray();
        notifyListeners();
    }

    @Override
    public int compare(Object object, Object object1) {
        AppInfo a = (AppInfo) object;
        AppInfo b = (AppInfo) object1;
        return a.label.compareToIgnoreCase(b.label);
    }

    @Override
    public void onShortcutListArrived(boolean fullList, List shortcuts) {
    }

    /**
     * Icons for unknown ids, or messages without an icon, are skipped. No rebuild is needed
     * because sort order depends only on labels, but listeners are notified even when nothing was
     * applied.
     */
    @Override
    public synchronized void onIconListArrived(List icons) {
        DebugLog.debug(LOG_TAG, "Received %d icons", icons.size());
        for (IconMessage msg : (List<IconMessage>) icons) {
            if (msg.hasIcon()) {
                DebugLog.verbose(LOG_TAG, "Received icon for launch id %s", msg.getLaunchId());
                AppInfo info = (AppInfo) appInfoMap.get(msg.getLaunchId());
                if (info != null) {
                    DebugLog.verbose(LOG_TAG, "Streaming icon");
                    streamIcon(info, msg.getIcon().getBytes());
                }
            }
        }
        notifyListeners();
    }

    @Override
    public synchronized void addListener(AppRepository.DataListener listener) {
        DebugLog.verbose(LOG_TAG, "addAppInfoChangeListener for l=%s", listener);
        if (listener == null) {
            return;
        }

        if (listeners.contains(listener)) {
            DebugLog.verbose(LOG_TAG, "addAppInfoChangeListener l=%s already in list", listener);
        } else {
            listeners.add(listener);
            DebugLog.verbose(LOG_TAG, "addAppInfoChangeListener Added l=%s to list", listener);
        }
    }

    @Override
    public synchronized AppInfo[] getAppsForAccount(String filter) {
        // Before the first rebuild there is nothing to match, so an empty array is returned.
        if (appInfos == null) {
            return new AppInfo[0];
        }

        ArrayList priorityMatches = new ArrayList(appInfos.length);
        ArrayList wordMatches = new ArrayList(appInfos.length);
        ArrayList secondaryMatches = new ArrayList(appInfos.length);
        // Matching is case-insensitive on both sides; a null filter throws here.
        filter = filter.toLowerCase();

        // Three tiers, each keeping the sorted order: the label starts with the filter, a later
        // word starts with it, or it appears anywhere else. For "map": "Maps" comes first, "City
        // Maps" second, "Bitmap Tool" third. An empty filter matches every label in the first
        // tier.
        for (AppInfo info : appInfos) {
            String label = info.label.toLowerCase();
            if (label.startsWith(filter)) {
                priorityMatches.add(info);
            } else if (label.contains(" " + filter)) {
                wordMatches.add(info);
            } else if (label.contains(filter)) {
                secondaryMatches.add(info);
            }
        }
        priorityMatches.addAll(wordMatches);
        priorityMatches.addAll(secondaryMatches);

        return (AppInfo[]) priorityMatches.toArray(new AppInfo[priorityMatches.size()]);
    }

    /**
     * Uses put, so an existing id is replaced by a fresh AppInfo built from the given values.
     */
    protected void addAppInfo(String aid, String label, int hash, byte[] imageBytes, Bitmap icon) {
        AppInfo si = new AppInfo(aid, label, icon, hash);
        appInfoMap.put(aid, si);
    }

    protected synchronized void streamIcon(AppInfo info, byte[] iconBytes) {
        info.setThumbnail(decodeIcon(iconBytes));
    }

    /**
     * BitmapFactory returns null for data it cannot decode, which leaves the thumbnail null; null
     * bytes throw on the length read.
     */
    protected Bitmap decodeIcon(byte[] iconBytes) {
        return BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        synchronized (this) {
            if (appInfos != null) {
                return appInfos.length;
            } else {
                return 0;
            }
        }
    }

    /**
     * Listeners run while the instance lock is held, so they are called inside the same lock that
     * guards the map and array.
     */
    protected synchronized void notifyListeners() {
        DebugLog.verbose(LOG_TAG, "notifying %d appInfo listeners", listeners.size());
        for (AppRepository.DataListener l : (ArrayList<AppRepository.DataListener>) listeners) {
            l.onDataChanged();
        }
    }

    /**
     * Clears only the request flag; stored apps stay until a later list or clear replaces them.
     */
    public synchronized void reset() {
        loadRequested = false;
    }

    @Override
    public synchronized AppInfo getAppInfo(int i) {
        // Returns null when no array exists yet or the index is out of range; the out-of-range
        // case is logged with a stack trace.
        if (appInfos == null) {
            return null;
        } else if (i >= 0 && i < appInfos.length) {
            return appInfos[i];
        } else {
            DebugLog.error(LOG_TAG, new Throwable().fillInStackTrace(),
                    "Getting bogus AppInfo: length=%d, index=%d", appInfos.length, i);
            return null;
        }
    }

    @Override
    public synchronized void onClearAppList() {
        appInfoMap.clear();
        rebuildSortedArray();
        notifyListeners();
    }

    /**
     * Replaces the array with a copy of the map values, sorts it by label and writes each entry's
     * index into position, so every AppInfo knows its slot in the list.
     */
    protected synchronized void rebuildSortedArray() {
        int x = 0;
        appInfos = new AppInfo[appInfoMap.size()];
        appInfoMap.values().toArray(appInfos);
        Arrays.sort(appInfos, this);

        for (AppInfo info : appInfos) {
            info.position = x++;
        }
    }

    public synchronized void sendDisplayMetrics() {
        // Later calls do nothing until reset clears the flag.
        if (loadRequested) {
            return;
        }

        loadRequested = true;
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) DCClientApplication.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        final long expectedBytes = totalIconBytes();
        // Sends the current entry count, the summed expected bytes, a true flag and the screen
        // density from the default display.
        LauncherServicesEndpoint.getInstance().requestApplications(appInfoMap.size(),
                expectedBytes, true, metrics.densityDpi);
    }
}
