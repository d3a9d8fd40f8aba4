/*
 * Immutable snapshot of one network's properties, as built by NetworkStatesKt.copyState. It
 * overrides neither equals nor hashCode, so two instances with equal fields are still distinct
 * members of a set such as NetworkQueueImpl's seen networks.
 */
package app.network;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

final class NetworkStateImpl implements NetworkState {

    public NetworkStateImpl(
            final Network                    network,
            final ConnectionStatus           status,
            final NetworkCapabilities        capabilities,
            final LinkProperties             linkProperties,
            final Boolean                    blocked,
            final StateFlow                  stateFlow)
    {
        // Only network, status and stateFlow are checked, all before any field is set.
        // Capabilities, link properties and blocked may be null, and their getters then return
        // null.
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");
        this.network = network;
        this.status = status;
        this.capabilities = capabilities;
        this.linkProperties = linkProperties;
        this.blocked = blocked;
        this.stateFlow = stateFlow;
    }

    @Override public ConnectionStatus           getStatus()                 { return status; }
    @Override public NetworkCapabilities        getCapabilities()           { return capabilities; }
    @Override public StateFlow                  getStateFlow()              { return stateFlow; }
    @Override public LinkProperties             getLinkProperties()         { return linkProperties; }
    @Override public Boolean                    getBlocked()                { return blocked; }
    @Override public Network                    getNetwork()                { return network; }

    private final Network                    network;
    private final ConnectionStatus           status;
    private final NetworkCapabilities        capabilities;
    private final LinkProperties             linkProperties;
    private final Boolean                    blocked;
    private final StateFlow                  stateFlow;
}
