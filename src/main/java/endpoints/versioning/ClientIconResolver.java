package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.client_icons.ClientIconEndpoint;

/**
 * Provides the ClientIconEndpoint for the informant's endpoint map.
 */
public final class ClientIconResolver {
    private ClientIconResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, ClientIconEndpoint.Creator builder, InterfaceRegistry registry) {
        return module.provideClientIconEndpoint(builder, registry);
    }
}
