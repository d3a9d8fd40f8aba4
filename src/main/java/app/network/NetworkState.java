package app.network;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import flow.core.N_2;

import zb.a_2;
import zb.b_2;

/**
 * Read-only view of one network's connection details and status.
 */
public interface NetworkState {
    Network                          getNetwork();
    ConnectionStatus                 getStatus();
    NetworkCapabilities              getCapabilities();
    LinkProperties                   getLinkProperties();
    Boolean                          getBlocked();
    N_2                              getStateFlow();

    /**
     * Status derived from capabilities is only ever Connected or Unknown. Available and Lost are
     * set directly by the monitor callback.
     */
    enum ConnectionStatus {
        Unknown,
        Available,
        Connected,
        Lost;
        private static final a_2 ENTRIES = b_2.a(values());
    }
}
