package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.display_configuration.DisplayConfigurationEndpoint;

/**
 * Provides the DisplayConfigurationEndpoint for the informant's endpoint map.
 */
public final class DisplayConfigurationResolver {
    private DisplayConfigurationResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, DisplayConfigurationEndpoint.Factory builder, InterfaceRegistry registry) {
        return module.provideDisplayConfigurationEndpoint(builder, registry);
    }
}
