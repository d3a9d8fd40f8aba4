/*
 * A read-only NetworkState that forwards every getter to the state given to its constructor and
 * exposes nothing beyond the NetworkState interface. Equality and hashing use only the Network, so
 * two wrappers of the same network are equal even if their status or capabilities differ. This
 * lets a freshly made wrapper find one already stored in a set or used as a key.
 */
package app.network;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

final class ForwardingNetworkState
implements NetworkState {
    private final NetworkState a;

    public ForwardingNetworkState(NetworkState networkState) {
        Intrinsics.checkNotNullParameter(networkState, "np");
        this.a = networkState;
    }

    @Override
    public Boolean getBlocked() {
        return this.a.getBlocked();
    }

    @Override
    public NetworkState.ConnectionStatus getStatus() {
        return this.a.getStatus();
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
    public StateFlow getStateFlow() {
        return this.a.getStateFlow();
    }

    @Override
    public String toString() {
        return NetworkStatesKt.toDebugString$default(this, null, 1, null);
    }

    @Override
    public int hashCode() {
        return this.getNetwork().hashCode();
    }

    /**
     * Only another ForwardingNetworkState can compare equal. A different NetworkState
     * implementation with the same network does not.
     */
    @Override
    public boolean equals(Object object) {
        boolean bl = false;
        if (this == object) {
            bl = true;
        } else if (object instanceof ForwardingNetworkState) {
            bl = Intrinsics.areEqual(this.getNetwork(), ((ForwardingNetworkState)object).getNetwork());
        }
        return bl;
    }
}
