package app.network;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import flow.core.N_2;

import Ib.t_2;

/**
 * Fixed snapshot of a NetworkState. Network, status and stateFlow are required. Capabilities, link
 * properties and blocked may be null. The given objects are kept as references, not copied.
 */
final class NetworkStateImpl implements NetworkState {

    public NetworkStateImpl(
            final Network                    network,
            final ConnectionStatus           status,
            final NetworkCapabilities        capabilities,
            final LinkProperties             linkProperties,
            final Boolean                    blocked,
            final N_2                        stateFlow)
    {
        t_2.i(network, "network");
        t_2.i(status, "status");
        t_2.i(stateFlow, "stateFlow");
        this.network = network;
        this.status = status;
        this.capabilities = capabilities;
        this.linkProperties = linkProperties;
        this.blocked = blocked;
        this.stateFlow = stateFlow;
    }

    @Override public ConnectionStatus           getStatus()                 { return status; }
    @Override public NetworkCapabilities        getCapabilities()           { return capabilities; }
    @Override public N_2                        getStateFlow()              { return stateFlow; }
    @Override public LinkProperties             getLinkProperties()         { return linkProperties; }
    @Override public Boolean                    getBlocked()                { return blocked; }
    @Override public Network                    getNetwork()                { return network; }

    private final Network                    network;
    private final ConnectionStatus           status;
    private final NetworkCapabilities        capabilities;
    private final LinkProperties             linkProperties;
    private final Boolean                    blocked;
    private final N_2                        stateFlow;
}
