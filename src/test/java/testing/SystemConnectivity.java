package testing;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The system's part of ConnectivityManager that Robolectric leaves out: a network callback, when
 * registered, hears at once of the phone's current network (Wi-Fi, with internet) if that network
 * meets its request, as the system tells a new callback. Everything else stays Robolectric's.
 */
@Implements(ConnectivityManager.class)
public class SystemConnectivity extends ShadowConnectivityManager {

    @Implementation
    @Override
    protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerDefaultNetworkCallback(callback, handler);
        announce(null, callback, handler);
    }

    @Implementation
    @Override
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerNetworkCallback(request, callback, handler);
        announce(request, callback, handler);
    }

    @Implementation
    @Override
    protected void requestNetwork(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.requestNetwork(request, callback, handler);
        announce(request, callback, handler);
    }

    private void announce(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        Network network = getActiveNetwork();
        if (network == null) {
            return;
        }
        NetworkCapabilities known = getNetworkCapabilities(network);
        NetworkCapabilities capabilities = known != null ? known : wifi();
        if (request != null && !request.canBeSatisfiedBy(capabilities)) {
            return;
        }
        LinkProperties links = getLinkProperties(network);
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
            callback.onLinkPropertiesChanged(network, links != null ? links : new LinkProperties());
        });
    }

    private static NetworkCapabilities wifi() {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        ShadowNetworkCapabilities shadow = Shadow.extract(capabilities);
        shadow.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        return capabilities;
    }
}
