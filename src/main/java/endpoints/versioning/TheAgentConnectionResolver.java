package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;

/**
 * Provides the TheAgentConnectionEndpoint for the informant's endpoint map.
 */
public final class TheAgentConnectionResolver {
    private TheAgentConnectionResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, TheAgentConnectionEndpoint.TheAgentConnectionEndpointFactory builder, InterfaceRegistry registry) {
        return module.provideTheAgentConnectionEndpoint(builder, registry);
    }
}
