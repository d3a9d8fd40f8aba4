/*
 * Hands out IMEBypassEndpoint creators bound to a connection host; the creator's create builds the
 * endpoint and registers its version bag.
 */
package mobi.lannevel.client.the_informant.endpoints.ime_bypass;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

public abstract class IMEBypassEndpointFactory implements EndpointFactory {

    public static IMEBypassEndpoint.IMEBypassEndpointCreator newCreator(EndpointHost conn) {
        return new IMEBypassEndpoint.IMEBypassEndpointCreator(conn);
    }

}
