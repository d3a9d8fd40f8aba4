/*
 * Keeps a record per network from ConnectivityManager callbacks and hands each updated record to
 * subclass hooks. A network enters the insertion-ordered map only through onAvailable and leaves
 * it only through onLost. Every other callback looks the network up first and, if it is absent,
 * only logs and returns. The platform overrides are final, so subclasses react through the
 * abstract available/lost hooks and the optional hooks. Where a callback changes the record, it
 * does so before calling the hook.
 */
package app.network;

import app.diag.DebugLog;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Used as the log tag for every message this class writes.
     */
    private final String                                           tag;
    private final ConnectivityManager                              connectivityManager;
    /**
     * Holds only networks reported available and not yet lost, in the order they first appeared.
     */
    private final LinkedHashMap<Network, MutableNetworkProperties> networks;

    public NetworkMonitorCallback(String tag, ConnectivityManager connectivityManager) {
        super();
        Intrinsics.checkNotNullParameter(tag, "TAG");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.tag = tag;
        this.connectivityManager = connectivityManager;
        networks = new LinkedHashMap<>(1);
    }

    /**
     * Static accessors that return the given callback's live map and tag, so changes made through
     * the returned map affect this callback's tracking.
     */
    public static final LinkedHashMap<Network, MutableNetworkProperties> access$getNetworks$p(NetworkMonitorCallback callback) {
        return callback.networks;
    }

    public static final String access$getTag$p(NetworkMonitorCallback callback) {
        return callback.tag;
    }

    protected final String getTag() {
        return tag;
    }

    /**
     * The record passed is the same object kept in the map, with its state already set to
     * Available; later callbacks update it in place.
     */
    public abstract void onNetworkAvailable(MutableNetworkProperties np);

    /**
     * By this point the record is already out of the map and marked Lost.
     */
    public abstract void onNetworkLost(MutableNetworkProperties np);

    /**
     * The default hooks only check their argument, so subclasses override just the changes they
     * care about.
     */
    public void onNetworkLosing(MutableNetworkProperties np, int maxMsToLive) {
        Intrinsics.checkNotNullParameter(np, "np");
    }

    public void onBlockedStatusUpdated(MutableNetworkProperties np) {
        Intrinsics.checkNotNullParameter(np, "np");
    }

    public void onLinkPropertiesUpdated(MutableNetworkProperties np) {
        Intrinsics.checkNotNullParameter(np, "np");
    }

    public void onCapabilitiesUpdated(MutableNetworkProperties np) {
        Intrinsics.checkNotNullParameter(np, "np");
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // A repeated onAvailable for a known network reuses its record, keeping the capabilities
        // and link properties gathered so far, and only resets the state.
        MutableNetworkProperties device = networks.get(network);
        if (device == null) networks.put(network, device = NetworkStateKt.createMutable(network));
        device.setState(NetworkState.ConnectionStatus.Available);
        this.onNetworkAvailable(device);
        DebugLog.debug(tag, "network[%s] onAvailable()", network);
    }

    @Override
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Updates for a network that was never reported available, or was already lost, are
        // dropped.
        MutableNetworkProperties np = networks.get(network);
        if (np == null) {
            DebugLog.debug(tag, "network[%s] not found", network);
            return;
        }
        np.setValidated(blocked);
        // Runs after the field change and before the hook, so the hook sees the record after this
        // step.
        NetworkStateKt.updateStateFromCapabilities(np);
        this.onBlockedStatusUpdated(np);
        DebugLog.debug(tag, "network[%s] onBlockedStatusChanged(blocked=%s)", network, blocked);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        MutableNetworkProperties np = networks.get(network);
        if (np == null) {
            DebugLog.debug(tag, "network[%s] not found", network);
            return;
        }
        np.setCapabilities(networkCapabilities);
        NetworkStateKt.updateStateFromCapabilities(np);
        this.onCapabilitiesUpdated(np);
        // Logged at verbose level; the other callbacks log at debug.
        DebugLog.verbose(tag, "network[%s] onCapabilitiesChanged(networkCapabilities=%s)", network, networkCapabilities);
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(linkProperties, "linkProperties");
        MutableNetworkProperties np = networks.get(network);
        if (np == null) {
            DebugLog.debug(tag, "network[%s] not found", network);
            return;
        }
        np.setLinkProperties(linkProperties);
        NetworkStateKt.updateStateFromCapabilities(np);
        this.onLinkPropertiesUpdated(np);
        DebugLog.debug(tag, "network[%s] onLinkPropertiesChanged(linkProperties=%s)", network, linkProperties);
    }

    @Override
    public final void onLosing(Network network, int maxMsToLive) {
        Intrinsics.checkNotNullParameter(network, "network");
        MutableNetworkProperties np = networks.get(network);
        if (np == null) {
            DebugLog.debug(tag, "network[%s] not found", network);
            return;
        }
        // Leaves the record unchanged and only passes maxMsToLive on to the hook.
        this.onNetworkLosing(np, maxMsToLive);
        DebugLog.debug(tag, "network[%s] onLosing(maxMsToLive=%d)", network, maxMsToLive);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Because the record is removed first, a second onLost for the same network finds nothing
        // and only logs.
        MutableNetworkProperties np = networks.remove(network);
        if (np == null) {
            DebugLog.debug(tag, "network[%s] onLost() not found", network);
            return;
        }
        np.setState(NetworkState.ConnectionStatus.Lost);
        this.onNetworkLost(np);
        DebugLog.debug(tag, "network[%s] onLost() %s", network, np);
    }

    @Override
    public void onUnavailable() {
        DebugLog.debug(tag, "onUnavailable()");
    }
}
