package mobi.lannevel.client.the_informant.endpoints.biometric;

import android.content.Context;

import endpoints.versioning.EndpointHost;

import wiring.EndpointFactory;

/**
 * Only supplies the installer; the endpoint is built when create() receives the registry.
 */
public abstract class BiometricEndpointFactory implements EndpointFactory {
    public static BiometricEndpoint.Installer create(Context context, EndpointHost host) {
        return new BiometricEndpoint.Installer(context, host);
    }
}
