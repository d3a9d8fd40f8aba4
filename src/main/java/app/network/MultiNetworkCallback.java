/*
 * A listener that keeps a read-only state for every network reported available and drops it when
 * that network is reported lost. Callers read the set through an unmodifiable live view.
 */
package app.network;

import android.net.ConnectivityManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MultiNetworkCallback
extends NetworkMonitorCallback {
    private final Set<NetworkState> networksView;
    /**
     * Copy-on-write, so callbacks can update it while other threads iterate a stable snapshot, as
     * buildNetworkQueue does. Adding a state equal to one already present is ignored.
     */
    private final CopyOnWriteArraySet<NetworkState> networks2;

    public MultiNetworkCallback(String string, ConnectivityManager connectivityManager) {
        super(string, connectivityManager);
        Intrinsics.checkNotNullParameter(string, "TAG");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.networks2 = new CopyOnWriteArraySet<>();
        Set<NetworkState> set = Collections.unmodifiableSet(this.networks2);
        Intrinsics.checkNotNull(set, "unmodifiableSet(...)");
        this.networksView = set;
    }

    @Override
    public void onNetworkAvailable(MutableNetworkProperties mutableNetworkProperties) {
        Intrinsics.checkNotNullParameter(mutableNetworkProperties, "np");
        this.networks2.add(NetworkStateKt.asReadOnly(mutableNetworkProperties));
    }

    @Override
    public void onNetworkLost(MutableNetworkProperties mutableNetworkProperties) {
        Intrinsics.checkNotNullParameter(mutableNetworkProperties, "np");
        // Removal finds the stored entry through equals on the freshly made read-only state, not
        // by identity.
        this.networks2.remove(NetworkStateKt.asReadOnly(mutableNetworkProperties));
    }

    public final Set<NetworkState> getNetworks() {
        return this.networksView;
    }
}
