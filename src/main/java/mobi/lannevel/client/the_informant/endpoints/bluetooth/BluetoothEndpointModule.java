package mobi.lannevel.client.the_informant.endpoints.bluetooth;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

public abstract class BluetoothEndpointModule implements EndpointFactory {
    /**
     * Each call builds a new factory bound to the given host.
     */
    public static BluetoothEndpoint.Factory provideFactory(EndpointHost host) {
        return new BluetoothEndpoint.Factory(host);
    }
}
