package app.network;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import Ib.t_2;

/**
 * Chainable helpers; each call modifies the builder it is given and returns that same builder.
 */
public abstract class NetworkRequestBuildersKt {
    public static NetworkRequest.Builder addInternet(NetworkRequest.Builder $this$addInternet) {
        t_2.i($this$addInternet, "<this>");
        NetworkRequest.Builder it = $this$addInternet.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        t_2.h(it, "addCapability(...)");
        return it;
    }

    /**
     * NOT_VPN is among a request's default capabilities. Removing it lets VPN networks match as
     * well.
     */
    public static NetworkRequest.Builder removeNotVpn(NetworkRequest.Builder $this$removeNotVpn) {
        t_2.i($this$removeNotVpn, "<this>");
        NetworkRequest.Builder it = $this$removeNotVpn.removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        t_2.h(it, "removeCapability(...)");
        return it;
    }

    /**
     * Several transports can be added; a network on any one of them satisfies the request.
     */
    public static NetworkRequest.Builder addWifi(NetworkRequest.Builder $this$addWifi) {
        t_2.i($this$addWifi, "<this>");
        NetworkRequest.Builder it = $this$addWifi.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        t_2.h(it, "addTransportType(...)");
        return it;
    }

    public static NetworkRequest.Builder addCellular(NetworkRequest.Builder $this$addCellular) {
        t_2.i($this$addCellular, "<this>");
        NetworkRequest.Builder it = $this$addCellular.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        t_2.h(it, "addTransportType(...)");
        return it;
    }

    public static NetworkRequest.Builder addVpn(NetworkRequest.Builder $this$addVpn) {
        t_2.i($this$addVpn, "<this>");
        NetworkRequest.Builder it = $this$addVpn.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        t_2.h(it, "addTransportType(...)");
        return it;
    }
}
