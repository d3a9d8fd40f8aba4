/*
 * Chainable helpers that each add or remove one capability or transport on a
 * NetworkRequest.Builder and return the same builder, checked non-null, so calls can be nested, as
 * in addWifi(addInternet(builder)).
 */
package app.network;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkRequestBuildersKt {
    public static NetworkRequest.Builder addInternet(NetworkRequest.Builder $this$addInternet) {
        Intrinsics.checkNotNullParameter($this$addInternet, "<this>");
        NetworkRequest.Builder it = $this$addInternet.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Intrinsics.checkNotNull(it, "addCapability(...)");
        return it;
    }

    /**
     * A new builder requests NET_CAPABILITY_NOT_VPN by default, so removing it lets the request
     * also match VPN networks.
     */
    public static NetworkRequest.Builder removeNotVpn(NetworkRequest.Builder $this$removeNotVpn) {
        Intrinsics.checkNotNullParameter($this$removeNotVpn, "<this>");
        NetworkRequest.Builder it = $this$removeNotVpn.removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        Intrinsics.checkNotNull(it, "removeCapability(...)");
        return it;
    }

    public static NetworkRequest.Builder addWifi(NetworkRequest.Builder $this$addWifi) {
        Intrinsics.checkNotNullParameter($this$addWifi, "<this>");
        NetworkRequest.Builder it = $this$addWifi.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Intrinsics.checkNotNull(it, "addTransportType(...)");
        return it;
    }

    /**
     * Transport types on one request are alternatives: after addWifi and addCellular, a network on
     * either transport matches.
     */
    public static NetworkRequest.Builder addCellular(NetworkRequest.Builder $this$addCellular) {
        Intrinsics.checkNotNullParameter($this$addCellular, "<this>");
        NetworkRequest.Builder it = $this$addCellular.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        Intrinsics.checkNotNull(it, "addTransportType(...)");
        return it;
    }

    public static NetworkRequest.Builder addVpn(NetworkRequest.Builder $this$addVpn) {
        Intrinsics.checkNotNullParameter($this$addVpn, "<this>");
        NetworkRequest.Builder it = $this$addVpn.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        Intrinsics.checkNotNull(it, "addTransportType(...)");
        return it;
    }
}
