/*
 * Hands out a ClientIconEndpoint.Creator bound to the given context and event bus; that creator
 * then builds and registers the endpoint.
 */
package mobi.lannevel.client.the_informant.endpoints.client_icons;

import wiring.EndpointFactory;

import endpoints.versioning.EndpointHost;

import android.content.Context;

public abstract class ClientIconEndpointFactory implements EndpointFactory {
    public static ClientIconEndpoint.Creator create( Context context, EndpointHost eventBus ) {
        return new ClientIconEndpoint.Creator(context, eventBus);
    }
}
