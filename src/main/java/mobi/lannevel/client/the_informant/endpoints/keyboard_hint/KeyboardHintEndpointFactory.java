/*
 * Hands out KeyboardHintEndpoint creators bound to a connection host; the creator's create builds
 * the endpoint and registers its version bag.
 */
package mobi.lannevel.client.the_informant.endpoints.keyboard_hint;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

public abstract class KeyboardHintEndpointFactory implements EndpointFactory {

    public static KeyboardHintEndpoint.KeyboardHintEndpointCreator newCreator(EndpointHost conn) {
        return new KeyboardHintEndpoint.KeyboardHintEndpointCreator(conn);
    }

}
