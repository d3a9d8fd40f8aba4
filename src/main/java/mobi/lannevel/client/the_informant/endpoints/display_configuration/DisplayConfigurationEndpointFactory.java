/*
 * Abstract EndpointFactory whose static create wraps an EndpointHost in
 * DisplayConfigurationEndpoint.Factory, which builds the endpoint and registers its version bag.
 */
package mobi.lannevel.client.the_informant.endpoints.display_configuration;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

public abstract class DisplayConfigurationEndpointFactory implements EndpointFactory
{

    public DisplayConfigurationEndpointFactory()
    {
    }

    public static DisplayConfigurationEndpoint.Factory create(EndpointHost transport)
    {
        return new DisplayConfigurationEndpoint.Factory(transport);
    }
}
