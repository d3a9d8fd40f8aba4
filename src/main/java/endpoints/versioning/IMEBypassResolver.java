package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.ime_bypass.IMEBypassEndpoint;

/**
 * Provides the IMEBypassEndpoint for the informant's endpoint map.
 */
public final class IMEBypassResolver {
    private IMEBypassResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, IMEBypassEndpoint.IMEBypassEndpointCreator builder, InterfaceRegistry registry) {
        return module.provideIMEBypassEndpoint(builder, registry);
    }
}
