/*
 * Holds the changing properties of one Android Network in volatile fields and publishes changes
 * through a state flow. Each setter writes its field first and then pushes a copied snapshot into
 * a MutableStateFlow, which is exposed read-only. The flow's first value is the forwarding view
 * from asReadOnly, not a copy. Identity depends only on the Network: equals and hashCode ignore
 * every other property.
 */
package app.network;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class MutableNetworkPropertiesImpl implements MutableNetworkProperties {
    @NotNull
    private final Network network;
    @Nullable
    private volatile ConnectionStatus state;
    private volatile NetworkCapabilities capabilities;
    private volatile LinkProperties linkProperties;

    /**
     * Null until setValidated is called. getBlocked returns this same value.
     */
    private volatile Boolean validated;
    @NotNull
    private final MutableStateFlow mutableState;
    @NotNull
    private final StateFlow state2;

    // Publishes a snapshot of the current properties to the state flow.
    private void notifyChanged() {
        mutableState.setValue(NetworkStatesKt.copyState(this));
    }


    @Override
    @NotNull
    public Network getNetwork() {
        return this.network;
    }

    @Override
    @Nullable
    public NetworkCapabilities getCapabilities() {
        return this.capabilities;
    }

    @Override
    @Nullable
    public LinkProperties getLinkProperties() {
        return this.linkProperties;
    }

    @Override
    public Boolean getBlocked() {
        return validated;
    }

    @Override
    @NotNull
    public StateFlow getStateFlow() {
        return this.state2;
    }

    @Override
    @Nullable
    public ConnectionStatus getStatus() {
        return this.state;
    }

    @Override
    public void setState(@NotNull ConnectionStatus value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The field is written before notifying, so the published snapshot includes the new
        // status.
        state = value;
        this.notifyChanged();
    }

    @Override
    public void setCapabilities(NetworkCapabilities value) {
        capabilities = value;
        this.notifyChanged();
    }

    @Override
    public void setValidated(Boolean value) {
         validated = value;
        this.notifyChanged();
    }

    @Override
    public void setLinkProperties(LinkProperties value) {
        linkProperties = value;
        this.notifyChanged();
    }

    @NotNull
    public String toString() {
        return NetworkStatesKt.toDebugString(this, "MutableNetworkProperties");
    }

    public int hashCode() {
        // Matches equals, which also compares only the Network.
        return getNetwork().hashCode();
    }

    public boolean equals( Object other) {
        // Any MutableNetworkProperties wrapping the same Network compares equal, even with a
        // different status or capabilities.
        return this == other ? true : other instanceof MutableNetworkProperties ? Intrinsics.areEqual(getNetwork(), ((MutableNetworkProperties) other).getNetwork()) : false;
    }

    public MutableNetworkPropertiesImpl( Network network) {
        super();
        Intrinsics.checkNotNullParameter(network, "network");
        this.network = network;
        this.state = ConnectionStatus.Unknown;
        // The initial flow value is a live forwarding view of this object. Later values are
        // snapshots from notifyChanged.
        this.mutableState = StateFlowKt.MutableStateFlow(NetworkStateKt.asReadOnly(this));
        this.state2 = FlowKt.asStateFlow(this.mutableState);
    }
}
