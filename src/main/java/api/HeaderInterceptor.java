/*
 * Rebuilds each outgoing request with client and device query parameters and, when a location is
 * known, coordinates. The constructor keeps the context for string lookups and the location
 * repository. a(...) reads the location once per call. Any checked exception from URL encoding
 * leaves through rethrow with its original type.
 */
package api;

import app.location.LocationRepository;
import app.res.StringResIds;

import Ib.t_2;

import Vf.E_2;
import Vf.G_2;
import Vf.y_2;
import Vf.z;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Locale;

import mobi.lannevel.client.DCClientApplication;

/** Interceptor that adds client query parameters and a Content-Type header to each request. */
public final class HeaderInterceptor implements z {
    public HeaderInterceptor(Context context, LocationRepository locationRepository) {
        super();
        t_2.i(context, "context");
        t_2.i(locationRepository, "locationRepository");
        this.context = context;
        this.locationRepo = locationRepository;
    }

    @Override
    public G_2 a(z.a_2 chain) {
        try {
            t_2.i(chain, "chain");
            // Read before the parameters are built; when it is null, only the non-location
            // parameters are added.
            Location location = this.locationRepo.getLocation();
            E_2 originalRequest = chain.q();
            // URLEncoder uses form encoding, so spaces become '+': a manufacturer, product and
            // model of "maker", "prod" and "m1" give "maker+prod+m1".
            y_2.a_2 builder = originalRequest.l().j().b("name", "value").b("protocolVersion", URLEncoder.encode(this.context.getString(StringResIds.protocol_version), "UTF-8")).b("clientVersion", URLEncoder.encode(this.context.getString(StringResIds.client_version), "UTF-8")).b("clientType", URLEncoder.encode("Android", "UTF-8")).b("clientdeviceid", DCClientApplication.Companion.getDeviceId()).b("phone_model", URLEncoder.encode(Build.MANUFACTURER + ' ' + Build.PRODUCT + ' ' + Build.MODEL, "UTF-8")).b("android_version", URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
            if (location != null) {
                // "%f" uses Locale.US and six decimals, so 12.5 always becomes "12.500000".
                String locLatitude = String.format(Locale.US, "%f", Arrays.copyOf(new Object[]{Double.valueOf(location.getLatitude())}, 1));
                t_2.h(locLatitude, "format(...)");
                String locLongitude = String.format(Locale.US, "%f", Arrays.copyOf(new Object[]{Double.valueOf(location.getLongitude())}, 1));
                t_2.h(locLongitude, "format(...)");
                builder.b("latitude", URLEncoder.encode(locLatitude, "UTF-8")).b("longitude", URLEncoder.encode(locLongitude, "UTF-8"));
            }

            return chain.b(originalRequest.i().j("Content-Type", "application/json").p(builder.c()).b());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (from URLEncoder) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original throwable is thrown unchanged; T is
        // inferred as an unchecked type at the call site, so no throws clause is required there.
        // The caller's own throw is never reached.
        throw (T) thrown;
    }

    /**
     * Read only to look up the protocol and client version strings.
     */
    private final Context context;
    private final LocationRepository locationRepo;
}
