/*
 * Exposes a static way to build the time zone sync endpoint factory from an Android Context and an
 * EndpointHost.
 */
package mobi.lannevel.client.the_informant.endpoints.time_zone_sync;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

import android.content.Context;

public abstract class TimeZoneSyncModule implements EndpointFactory {
    public static TimeZoneSyncEndpoint.TimeZoneSyncEndpointFactory createFactory(Context context, EndpointHost eventBus) {
        return new TimeZoneSyncEndpoint.TimeZoneSyncEndpointFactory(context, eventBus);
    }
}
