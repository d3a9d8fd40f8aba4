/*
 * Keeps one bundle of connectivity callbacks registered with the system and turns their current
 * views into an ordered queue of candidate networks. start creates and registers the bundle once
 * under this object's lock, and readers fetch it through the synchronized getter. createSupplier
 * gives NetworkQueueFactory a function that rebuilds the queue from the all-networks set each time
 * it runs: the cellular network first when asked, then the default network, then the rest. Each
 * Network is queued at most once. Before start, createSupplier passes null and getAllNetworks
 * returns an empty set.
 */
package app.network;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.diag.DebugLog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public final class AvailableNetworkTracker {
    /**
     * Guarded by this object's lock. It is null until start runs and is replaced only through
     * setCallbacks, which unregisters the old bundle first.
     */
    private NetworkCallbacks callbacks;

    /**
     * Captures the bundle current when createSupplier runs, so later queue builds by the returned
     * function read that bundle even if the field changes. No queue is built until the function is
     * invoked.
     */
    private static final Function0 createQueueSupplier(NetworkCallbacks networkCallbacks, AvailableNetworkTracker availableNetworkTracker, boolean bl) {
        return () -> AvailableNetworkTracker.buildQueue(availableNetworkTracker, networkCallbacks, bl);
    }

    private static final Queue buildQueue(AvailableNetworkTracker availableNetworkTracker, NetworkCallbacks networkCallbacks, boolean bl) {
        return availableNetworkTracker.buildNetworkQueue(networkCallbacks, bl);
    }

    /**
     * Null both before start and while the default-network callback holds no network;
     * hasActiveNetwork2 relies on this.
     */
    private final NetworkState getActiveNetwork() {
        NetworkCallbacks networkCallbacks = this.getCallbacks();
        if (networkCallbacks != null) {
            SingleNetworkCallback singleNetworkCallback = networkCallbacks.getActiveCallback();
            if (singleNetworkCallback != null) {
                return singleNetworkCallback.getNetworkState();
            }
        }
        return null;
    }

    private final NetworkCallbacks getCallbacks() {
        synchronized (this) {
            return this.callbacks;
        }
    }

    /**
     * Returns the default network's state and removes its key from the map. The pickers run first,
     * in CELL, WIFI, VPN order: if the WIFI callback holds the same Network as the default, that
     * callback's state is removed and returned instead. If no picker matches and the key is
     * already gone, for example because the cellular pass took it, the result is null, so the
     * network is not queued twice.
     */
    private final NetworkState findActive(NetworkCallbacks networkCallbacks, LinkedHashMap<Network, NetworkState> linkedHashMap) {
        NetworkState networkState = NetworkHelpers.logNetwork(networkCallbacks.getActiveCallback().getNetworkState(), "ACTIVE");
        if (networkState == null) {
            return null;
        }
        Function2[] pickers = networkCallbacks.getCallbackPickers();
        for (Function2 picker : pickers) {
            NetworkState picked = (NetworkState)picker.invoke(linkedHashMap, networkState);
            if (picked != null) {
                return picked;
            }
        }
        return NetworkHelpers.removeMatch(linkedHashMap, "ACTIVE", networkState) == null ? null : networkState;
    }

    /**
     * Does the same matching as findActive, but for one leftover candidate. A picker whose
     * callback holds the candidate's Network supplies its own state object in place of the
     * candidate. Otherwise the candidate is returned only if its key was still in the map. When
     * the key is present, it is removed in both cases.
     */
    private final NetworkState findBackup(NetworkState networkState, String string, LinkedHashMap<Network, NetworkState> linkedHashMap, Function2 ... pickers) {
        NetworkState networkState2 = NetworkHelpers.logNetwork(networkState, string);
        for (Function2 picker : pickers) {
            NetworkState networkState3 = (NetworkState)picker.invoke(linkedHashMap, networkState2);
            if (networkState3 != null) {
                return networkState3;
            }
        }
        if (NetworkHelpers.removeMatch(linkedHashMap, string, networkState2) != null) {
            Intrinsics.checkNotNull(networkState2);
        } else {
            networkState2 = null;
        }
        return networkState2;
    }

    /**
     * The order of the steps sets queue priority. The map is keyed by Network, so a later state
     * with an equal Network overwrites an earlier one. Every step queues a state only after
     * removing its key. Example: with cellular C, default D and another network O, bl true gives
     * C, D, O. With bl false, D comes first, then C and O in the set's iteration order. If C
     * equals D and bl is true, the queue is C, O.
     */
    private final Queue buildNetworkQueue(NetworkCallbacks networkCallbacks, boolean bl) {
        Iterable<NetworkState> iterable = networkCallbacks.getAllCallback().getNetworks();
        LinkedHashMap<Network, NetworkState> linkedHashMap = new LinkedHashMap<>();
        for (NetworkState networkState : iterable) {
            linkedHashMap.put(networkState.getNetwork(), networkState);
        }
        LinkedList linkedList = new LinkedList();
        // Cellular goes first only when the caller asks for it. If the cellular callback's network
        // is not in the all-networks set, nothing is added here and it is not retried later under
        // that tag.
        if (bl) {
            NetworkHelpers.makeCandidateCollector(networkCallbacks.getCellCallback(), "CELL").invoke(linkedHashMap, linkedList);
        }
        NetworkState activeNetwork = this.findActive(networkCallbacks, linkedHashMap);
        if (activeNetwork != null) {
            linkedList.add(activeNetwork);
        }
        Collection<NetworkState> values = linkedHashMap.values();
        Intrinsics.checkNotNull(values, "<get-values>(...)");
        // Iterate over a copy, since findBackup removes entries from the map.
        for (Object next : CollectionsKt.toList((Iterable)values)) {
            Intrinsics.checkNotNull(next, "next(...)");
            NetworkState candidate = (NetworkState)next;
            Function2[] pickers = networkCallbacks.getCallbackPickers();
            // findBackup removes this candidate's key, so it is queued at most once. It may be
            // queued as the matching callback's state object rather than the one from the
            // all-networks set.
            NetworkState backup = this.findBackup(candidate, "Backup", linkedHashMap, Arrays.copyOf(pickers, pickers.length));
            if (backup == null) continue;
            linkedList.add(backup);
        }
        // Any keys that no earlier step removed are logged and appended last, in map order.
        Collection<NetworkState> remaining = linkedHashMap.values();
        for (NetworkState networkState : remaining) {
            DebugLog.debug("AvailableNetworks", "Possible Backup Network: %s", networkState);
        }
        linkedList.addAll(remaining);
        return linkedList;
    }

    /**
     * Unregisters the old bundle before registering the new one, so two bundles never report at
     * once; passing null only unregisters. It is called only from start, under the lock.
     */
    private final void setCallbacks(NetworkCallbacks networkCallbacks) {
        NetworkCallbacks previous = this.callbacks;
        if (previous != null) {
            previous.unregisterCallbacks();
        }
        if (networkCallbacks != null) {
            networkCallbacks.registerCallbacks();
        }
        this.callbacks = networkCallbacks;
    }

    /**
     * Returns the live unmodifiable view held by the all-networks callback, so later callbacks
     * change what the caller sees. Before start it returns an empty set.
     */
    public final Set<NetworkState> getAllNetworks() {
        NetworkCallbacks networkCallbacks = this.getCallbacks();
        MultiNetworkCallback multiNetworkCallback = networkCallbacks != null ? networkCallbacks.getAllCallback() : null;
        return multiNetworkCallback == null ? SetsKt.emptySet() : multiNetworkCallback.getNetworks();
    }

    /**
     * When start has not run, the factory receives null instead of a supplier.
     */
    public final NetworkQueue createSupplier(boolean bl) {
        NetworkCallbacks networkCallbacks = this.getCallbacks();
        return NetworkQueueFactory.newNetworkQueue(networkCallbacks != null ? AvailableNetworkTracker.createQueueSupplier(networkCallbacks, this, bl) : null);
    }

    /**
     * Locks the same monitor as getCallbacks, so concurrent starts create and register at most one
     * bundle. While a bundle exists, further calls do nothing, whatever context they pass.
     */
    public final synchronized void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        NetworkCallbacks networkCallbacks = this.getCallbacks();
        if (networkCallbacks == null) {
            this.setCallbacks(new NetworkCallbacks(NetworkUtilsKt.getConnectivityManager(context)));
        }
    }

    /**
     * True only while the default-network callback holds a network. The answer is logged on every
     * call.
     */
    public final boolean hasActiveNetwork2() {
        boolean bl = this.getActiveNetwork() != null;
        DebugLog.debug("AvailableNetworks", "hasActiveNetwork()? %s", bl);
        return bl;
    }

    /**
     * Six callbacks share one ConnectivityManager. Three are tied through requestNetwork to the
     * cellular, Wi-Fi and VPN requests built in NetworkHelpers. One follows the system default
     * network. Two are plain listeners that collect every matching network into sets.
     */
    private static final class NetworkCallbacks {
        private final ConnectivityManager connectivityManager;
        private final SwappingNetworkCallback cellCallback;
        private final SwappingNetworkCallback wifiCallback;
        private final SwappingNetworkCallback vpnCallback;
        private final SingleNetworkCallback activeCallback;
        private final MultiNetworkCallback allVpnCallback;
        private final MultiNetworkCallback allCallback;
        /**
         * Backup pickers in priority order CELL, WIFI, VPN. findActive and findBackup take the
         * first one that returns a state.
         */
        private final Function2[] callbackPickers;

        public NetworkCallbacks(ConnectivityManager connectivityManager) {
            Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
            this.connectivityManager = connectivityManager;
            this.cellCallback = new SwappingNetworkCallback("CellNetworkCallback", connectivityManager);
            this.wifiCallback = new SwappingNetworkCallback("WifiNetworkCallback", this.connectivityManager);
            this.vpnCallback = new SwappingNetworkCallback("VpnNetworkCallback", this.connectivityManager);
            this.activeCallback = new SingleNetworkCallback("ActiveNetworkCallback", this.connectivityManager);
            this.allVpnCallback = new MultiNetworkCallback("AllVpnNetworksCallback", this.connectivityManager);
            this.allCallback = new MultiNetworkCallback("AllNetworksCallback", this.connectivityManager);
            this.callbackPickers = new Function2[]{NetworkHelpers.makeBackupPicker(this.cellCallback, "CELL"), NetworkHelpers.makeBackupPicker(this.wifiCallback, "WIFI"), NetworkHelpers.makeBackupPicker(this.vpnCallback, "VPN")};
        }

        /**
         * registerDefaultNetworkCallback reports the network the system currently uses by default,
         * so activeCallback tracks that single network.
         */
        private final void registerActiveCallback(ConnectivityManager connectivityManager) {
            connectivityManager.registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback)this.activeCallback);
        }

        public final SingleNetworkCallback getActiveCallback() {
            return this.activeCallback;
        }

        public final Function2[] getCallbackPickers() {
            return this.callbackPickers;
        }

        public final MultiNetworkCallback getAllCallback() {
            return this.allCallback;
        }

        public final SwappingNetworkCallback getCellCallback() {
            return this.cellCallback;
        }

        /**
         * requestNetwork asks the system to bring up and keep a network matching the request,
         * while registerNetworkCallback only listens. The three swapping callbacks are the ones
         * tied to requests.
         */
        public final void registerCallbacks() {
            ConnectivityManager connectivityManager = this.connectivityManager;
            connectivityManager.requestNetwork(NetworkHelpers.getCellularRequest(), (ConnectivityManager.NetworkCallback)this.cellCallback);
            connectivityManager.requestNetwork(NetworkHelpers.getWifiRequest(), (ConnectivityManager.NetworkCallback)this.wifiCallback);
            connectivityManager.requestNetwork(NetworkHelpers.getVpnRequest(), (ConnectivityManager.NetworkCallback)this.vpnCallback);
            this.registerActiveCallback(connectivityManager);
            connectivityManager.registerNetworkCallback(NetworkHelpers.getVpnRequestAll(), (ConnectivityManager.NetworkCallback)this.allVpnCallback);
            connectivityManager.registerNetworkCallback(NetworkHelpers.getActiveRequest(), (ConnectivityManager.NetworkCallback)this.allCallback);
        }

        /**
         * Unregisters all six callbacks that registerCallbacks added. For the request-based ones,
         * unregistering also releases the network request.
         */
        public final void unregisterCallbacks() {
            ConnectivityManager connectivityManager = this.connectivityManager;
            connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback)this.cellCallback);
            connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback)this.wifiCallback);
            connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback)this.vpnCallback);
            connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback)this.activeCallback);
            connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback)this.allVpnCallback);
            connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback)this.allCallback);
        }
    }
}
