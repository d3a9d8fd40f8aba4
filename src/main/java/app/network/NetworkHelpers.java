/*
 * Static helpers shared by the tracker: factories that turn a swapping callback into Kotlin
 * function objects over the Network-keyed candidate map, builders for the requests each callback
 * registers with, and logging wrappers. Every picker follows the same rule. It takes the
 * callback's current state and removes that Network from the map. It returns a state only when the
 * removal found an entry, so a network already taken by an earlier step yields null.
 */
package app.network;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.diag.DebugLog;

import android.net.Network;
import android.net.NetworkRequest;

import java.util.LinkedHashMap;
import java.util.Queue;

public abstract class NetworkHelpers {
    /**
     * Returns a one-argument function from the candidate map to the callback's state, removed from
     * the map. makeCandidateCollector uses it.
     */
    public static final Function1 makeActivePicker(SwappingNetworkCallback swappingNetworkCallback, String string) {
        Intrinsics.checkNotNullParameter(swappingNetworkCallback, "<this>");
        Intrinsics.checkNotNullParameter(string, "TYPE");
        return linkedHashMap -> NetworkHelpers.pickCallbackNetwork(string, swappingNetworkCallback, (LinkedHashMap)linkedHashMap);
    }

    /**
     * Returns a two-argument function (map, reference state). It yields the callback's own state
     * only when that state has the same Network as the reference and the key is still in the map.
     */
    public static final Function2 makeBackupPicker(SwappingNetworkCallback swappingNetworkCallback, String string) {
        Intrinsics.checkNotNullParameter(swappingNetworkCallback, "<this>");
        Intrinsics.checkNotNullParameter(string, "TYPE");
        return (linkedHashMap, networkState) -> NetworkHelpers.matchCallbackActive(swappingNetworkCallback, string, (LinkedHashMap)linkedHashMap, (NetworkState)networkState);
    }

    /**
     * Returns a function (map, queue) that runs the active picker and adds its result to the
     * queue. Example: if the callback holds N and N is in the map, N is removed, queued, and true
     * is returned. If the callback holds nothing, false is returned and the queue is unchanged.
     */
    public static final Function2 makeCandidateCollector(SwappingNetworkCallback swappingNetworkCallback, String string) {
        Intrinsics.checkNotNullParameter(swappingNetworkCallback, "<this>");
        Intrinsics.checkNotNullParameter(string, "TYPE");
        Function1 picker = NetworkHelpers.makeActivePicker(swappingNetworkCallback, string);
        return (linkedHashMap, queue) -> NetworkHelpers.collectInto(picker, (LinkedHashMap)linkedHashMap, (Queue)queue);
    }

    public static final NetworkRequest getActiveRequest() {
        return NetworkHelpers.newActiveRequest2();
    }

    public static final NetworkRequest getVpnRequestAll() {
        return NetworkHelpers.buildVpnRequestAll();
    }

    public static final NetworkRequest getWifiRequest() {
        return NetworkHelpers.buildWifiRequest();
    }

    public static final NetworkRequest getVpnRequest() {
        return NetworkHelpers.buildVpnRequest();
    }

    public static final NetworkRequest getCellularRequest() {
        return NetworkHelpers.buildCellularRequest();
    }

    /**
     * Logs the state under its tag, noting whether it is connected, and returns it unchanged so
     * the call can wrap an expression.
     */
    public static final NetworkState logNetwork(NetworkState networkState, String string) {
        return NetworkHelpers.logCandidate(networkState, string);
    }

    /**
     * Removes the entry keyed by the state's Network and returns the removed map entry, not the
     * argument. A null argument or a missing key gives null and logs the network as null.
     */
    public static final NetworkState removeMatch(LinkedHashMap<Network, NetworkState> linkedHashMap, String string, NetworkState networkState) {
        return NetworkHelpers.removeAndLog(linkedHashMap, string, networkState);
    }

    private static final NetworkState logCandidate(NetworkState networkState, String string) {
        if (networkState == null) {
            DebugLog.debug("AvailableNetworks", "%s Network is null", string);
        } else {
            boolean bl = NetworkStatesKt.isConnected(networkState);
            if (bl) {
                DebugLog.debug("AvailableNetworks", "Possible %s Network: %s", string, networkState);
            } else {
                DebugLog.debug("AvailableNetworks", "Possible %s Network Not Connected: %s", string, networkState);
            }
        }
        return networkState;
    }

    /**
     * Compares only Networks, so the returned object is the callback's state even when the
     * reference came from elsewhere. Example: if the callback holds N1 and the reference holds N2,
     * the result is null and the map is untouched. If both hold N1 and N1 is in the map, the entry
     * is removed and the callback's state is returned.
     */
    private static final NetworkState matchCallbackActive(SwappingNetworkCallback swappingNetworkCallback, String string, LinkedHashMap linkedHashMap, NetworkState networkState) {
        Intrinsics.checkNotNullParameter(linkedHashMap, "map");
        Intrinsics.checkNotNullParameter(networkState, "active");
        NetworkState networkState2 = swappingNetworkCallback.getNetworkState();
        NetworkState result = null;
        if (networkState2 != null) {
            if (!Intrinsics.areEqual(networkState2.getNetwork(), networkState.getNetwork())) {
                networkState2 = null;
            }
            if (networkState2 != null && NetworkHelpers.removeMatch(linkedHashMap, string, networkState2) != null) {
                result = networkState2;
            }
        }
        return result;
    }

    private static final NetworkRequest buildVpnRequestAll() {
        // Uses the same builder chain as buildVpnRequest but produces a separate request object.
        // The tracker uses it with registerNetworkCallback, which listens without requesting.
        return NetworkRequestBuildersKt.addVpn(NetworkRequestBuildersKt.removeNotVpn(NetworkRequestBuildersKt.addInternet(new NetworkRequest.Builder()))).build();
    }

    private static final NetworkRequest buildWifiRequest() {
        return NetworkRequestBuildersKt.addWifi(NetworkRequestBuildersKt.removeNotVpn(NetworkRequestBuildersKt.addInternet(new NetworkRequest.Builder()))).build();
    }

    /**
     * The base chain with no transport added. It backs the request for the all-networks listener.
     */
    private static final NetworkRequest buildRequest() {
        return NetworkRequestBuildersKt.removeNotVpn(NetworkRequestBuildersKt.addInternet(new NetworkRequest.Builder())).build();
    }

    private static final NetworkRequest buildVpnRequest() {
        return NetworkRequestBuildersKt.addVpn(NetworkRequestBuildersKt.removeNotVpn(NetworkRequestBuildersKt.addInternet(new NetworkRequest.Builder()))).build();
    }

    private static final NetworkRequest buildCellularRequest() {
        return NetworkRequestBuildersKt.addCellular(NetworkRequestBuildersKt.removeNotVpn(NetworkRequestBuildersKt.addInternet(new NetworkRequest.Builder()))).build();
    }

    private static final boolean collectInto(Function1 picker, LinkedHashMap linkedHashMap, Queue queue) {
        NetworkState networkState = (NetworkState)picker.invoke(linkedHashMap);
        return networkState != null ? queue.add(networkState) : false;
    }

    private static final NetworkRequest newActiveRequest2() {
        NetworkRequest networkRequest = NetworkHelpers.buildRequest();
        Intrinsics.checkNotNull(networkRequest, "newActiveRequest(...)");
        return networkRequest;
    }

    /**
     * A null callback state still goes through removeAndLog, which logs it and returns null, so
     * the caller receives null and never queues it.
     */
    private static final NetworkState pickCallbackNetwork(String string, SwappingNetworkCallback swappingNetworkCallback, LinkedHashMap linkedHashMap) {
        NetworkState networkState = swappingNetworkCallback.getNetworkState();
        boolean bl = NetworkHelpers.removeMatch(linkedHashMap, string, networkState) != null;
        if (bl) {
            Intrinsics.checkNotNull(networkState);
        } else {
            networkState = null;
        }
        return networkState;
    }

    /**
     * Logs the removed map entry rather than the argument, so an absent key is logged as a null
     * network under this tag.
     */
    private static final NetworkState removeAndLog(LinkedHashMap<Network, NetworkState> linkedHashMap, String string, NetworkState networkState) {
        if (networkState == null) {
            NetworkHelpers.logCandidate(networkState, string);
            return null;
        }
        return NetworkHelpers.logCandidate(linkedHashMap.remove(networkState.getNetwork()), string);
    }
}
