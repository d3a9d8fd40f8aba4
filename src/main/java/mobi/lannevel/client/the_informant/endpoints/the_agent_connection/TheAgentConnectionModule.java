/*
 * Exposes a static way to build the agent connection endpoint factory from an EndpointHost.
 */
package mobi.lannevel.client.the_informant.endpoints.the_agent_connection;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

public abstract class TheAgentConnectionModule implements EndpointFactory {
    public static TheAgentConnectionEndpoint.TheAgentConnectionEndpointFactory createFactory(EndpointHost eventBus) {
        return new TheAgentConnectionEndpoint.TheAgentConnectionEndpointFactory(eventBus);
    }
}
