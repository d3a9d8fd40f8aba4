package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.time_zone_sync.TimeZoneSyncEndpoint;

/**
 * Provides the TimeZoneSyncEndpoint for the informant's endpoint map.
 */
public final class TimeZoneSyncResolver {
    private TimeZoneSyncResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, TimeZoneSyncEndpoint.TimeZoneSyncEndpointFactory builder, InterfaceRegistry registry) {
        return module.provideTimeZoneSyncEndpoint(builder, registry);
    }
}
