/*
 * Writable view of a NetworkState, adding setters for status, capabilities, link properties and
 * the validated flag. getCapabilities is redeclared here.
 */
package app.network;

import android.net.LinkProperties;
import android.net.NetworkCapabilities;

import org.jetbrains.annotations.NotNull;

public interface MutableNetworkProperties extends NetworkState {

    @Override
    NetworkCapabilities getCapabilities();

    void setState(@NotNull ConnectionStatus value);
    void setCapabilities(NetworkCapabilities value);
    void setLinkProperties(LinkProperties value);
    void setValidated(Boolean value);
}
