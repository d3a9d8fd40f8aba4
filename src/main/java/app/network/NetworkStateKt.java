/*
 * Helpers for network properties. createMutable wraps a Network in a new mutable holder.
 * asReadOnly exposes one through a forwarding NetworkState. updateStateFromCapabilities derives a
 * status from the current capabilities.
 */
package app.network;

import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class NetworkStateKt {
    @NotNull
    public static final MutableNetworkProperties createMutable( Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        return (MutableNetworkProperties)(new MutableNetworkPropertiesImpl(network));
    }

    @NotNull
    public static final NetworkState asReadOnly(@NotNull MutableNetworkProperties properties) {
        Intrinsics.checkNotNullParameter(properties, "<this>");
        return (NetworkState)(new ForwardingNetworkState(properties));
    }

    public static final void updateStateFromCapabilities(@NotNull MutableNetworkProperties properties) {
        Intrinsics.checkNotNullParameter(properties, "<this>");
        NetworkCapabilities capabilities = properties.getCapabilities();
        NetworkState.ConnectionStatus newStatus = capabilities != null ? NetworkStatesKt.toConnectionStatus(capabilities) : null;
        // Only a Connected result is written. Null capabilities or any other derived status leave
        // the stored status unchanged, so a status of Lost stays Lost until the capabilities map
        // to Connected.
        if (newStatus == NetworkState.ConnectionStatus.Connected) {
            properties.setState(newStatus);
        }

    }
}
