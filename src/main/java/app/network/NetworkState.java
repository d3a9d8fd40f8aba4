/*
 * Read-only view of one network: platform handle, a four-value connection status, latest
 * capabilities and link properties, blocked flag and state flow.
 */
package app.network;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface NetworkState {
    Network                          getNetwork();
    ConnectionStatus                 getStatus();
    NetworkCapabilities              getCapabilities();
    LinkProperties                   getLinkProperties();
    /**
     * Boxed, so it may be null; NetworkStateImpl accepts null here.
     */
    Boolean                          getBlocked();
    StateFlow                        getStateFlow();

    enum ConnectionStatus {
        Unknown,
        Available,
        Connected,
        Lost;
        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
