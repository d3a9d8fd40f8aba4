package app.network;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import flow.core.N_2;

/**
 * Read-only view that forwards every getter to the wrapped state. Equality and hashing go by
 * Network alone, so wrappers over the same Network are interchangeable as set or map keys.
 */
final class ForwardingNetworkState
implements NetworkState {
    private final NetworkState a;

    public ForwardingNetworkState(NetworkState networkState) {
        Ib.t_2.i(networkState, "np");
        this.a = networkState;
    }

    @Override
    public Boolean getBlocked() {
        return this.a.getBlocked();
    }

    @Override
    public NetworkState.ConnectionStatus getState() {
        return this.a.getState();
    }

    @Override
    public Network getNetwork() {
        return this.a.getNetwork();
    }

    @Override
    public NetworkCapabilities getCapabilities() {
        return this.a.getCapabilities();
    }

    @Override
    public LinkProperties getLinkProperties() {
        return this.a.getLinkProperties();
    }

    @Override
    public N_2 getStateFlow() {
        return this.a.getStateFlow();
    }

    @Override
    public String toString() {
        return NetworkStatesKt.toDebugString$default(this, null, 1, null);
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which also compares only getNetwork().
        return this.getNetwork().hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // Only another ForwardingNetworkState can compare equal; other NetworkState
        // implementations never do, even for the same Network.
        boolean bl = false;
        if (this == object) {
            bl = true;
        } else if (object instanceof ForwardingNetworkState) {
            bl = Ib.t_2.d(this.getNetwork(), ((ForwardingNetworkState)object).getNetwork());
        }
        return bl;
    }
}
