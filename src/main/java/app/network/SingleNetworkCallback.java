/*
 * A callback that keeps only the most recently reported available network and hands out read-only
 * views of it. Every loss report clears the held value, so getNetworkState returns null until the
 * next available report.
 */
package app.network;

import android.net.ConnectivityManager;

import kotlin.jvm.internal.Intrinsics;

public class SingleNetworkCallback
extends NetworkMonitorCallback {
    /**
     * Volatile so that a value written by a callback is visible to readers on other threads
     * without locking.
     */
    private volatile MutableNetworkProperties current;

    public SingleNetworkCallback(String string, ConnectivityManager connectivityManager) {
        super(string, connectivityManager);
        Intrinsics.checkNotNullParameter(string, "TAG");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
    }

    @Override
    public void onNetworkAvailable(MutableNetworkProperties mutableNetworkProperties) {
        Intrinsics.checkNotNullParameter(mutableNetworkProperties, "np");
        this.current = mutableNetworkProperties;
    }

    @Override
    public void onNetworkLost(MutableNetworkProperties mutableNetworkProperties) {
        Intrinsics.checkNotNullParameter(mutableNetworkProperties, "np");
        this.current = null;
    }

    /**
     * Reads the field once, so a concurrent loss cannot null it between the check and the wrap.
     * Each call makes a new read-only view.
     */
    public final NetworkState getNetworkState() {
        MutableNetworkProperties mutableNetworkProperties = this.current;
        return mutableNetworkProperties != null ? NetworkStateKt.asReadOnly(mutableNetworkProperties) : null;
    }

    /**
     * Gives subclasses the mutable object itself, which SwappingNetworkCallback uses to change the
     * old network's state.
     */
    protected final MutableNetworkProperties getCurrent() {
        return this.current;
    }
}
