package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.keyboard_hint.KeyboardHintEndpoint;

/**
 * Provides the KeyboardHintEndpoint for the informant's endpoint map.
 */
public final class KeyboardHintResolver {
    private KeyboardHintResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, KeyboardHintEndpoint.KeyboardHintEndpointCreator builder, InterfaceRegistry registry) {
        return module.provideKeyboardHintEndpoint(builder, registry);
    }
}
