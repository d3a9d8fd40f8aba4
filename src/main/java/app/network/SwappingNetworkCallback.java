/*
 * A single-network callback used for the requested cellular, Wi-Fi and VPN networks. When a
 * different network becomes available, it marks the held one as Lost and logs the swap before
 * storing the new one.
 */
package app.network;

import app.diag.DebugLog;

import android.net.ConnectivityManager;

import kotlin.jvm.internal.Intrinsics;

public final class SwappingNetworkCallback
extends SingleNetworkCallback {
    public SwappingNetworkCallback(String string, ConnectivityManager connectivityManager) {
        super(string, connectivityManager);
        Intrinsics.checkNotNullParameter(string, "TAG");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
    }

    @Override
    public void onNetworkAvailable(MutableNetworkProperties mutableNetworkProperties) {
        Intrinsics.checkNotNullParameter(mutableNetworkProperties, "np");
        MutableNetworkProperties mutableNetworkProperties2 = this.getCurrent();
        // A different network replacing the current one marks the old one as lost.
        if (mutableNetworkProperties2 != null && (mutableNetworkProperties2 = !Intrinsics.areEqual(mutableNetworkProperties2.getNetwork(), mutableNetworkProperties.getNetwork()) ? mutableNetworkProperties2 : null) != null) {
            mutableNetworkProperties2.setState(NetworkState.ConnectionStatus.Lost);
            DebugLog.debug(this.getTag(), "network[%s] swapped for network[%s]", mutableNetworkProperties2.getNetwork(), mutableNetworkProperties.getNetwork());
        }
        super.onNetworkAvailable(mutableNetworkProperties);
    }
}
