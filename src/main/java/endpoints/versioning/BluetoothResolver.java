package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.bluetooth.BluetoothEndpoint;

/**
 * Provides the BluetoothEndpoint for the informant's endpoint map.
 */
public final class BluetoothResolver {
    private BluetoothResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, BluetoothEndpoint.Factory builder, InterfaceRegistry registry) {
        return module.provideBluetoothEndpoint(builder, registry);
    }
}
