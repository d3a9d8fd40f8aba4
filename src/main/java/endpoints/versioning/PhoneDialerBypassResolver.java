package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.phone_dialer_bypass.PhoneDialerBypassEndpoint;

/**
 * Provides the PhoneDialerBypassEndpoint for the informant's endpoint map.
 */
public final class PhoneDialerBypassResolver {
    private PhoneDialerBypassResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, PhoneDialerBypassEndpoint.Factory builder, InterfaceRegistry registry) {
        return module.providePhoneDialerBypassEndpoint(builder, registry);
    }
}
