package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.biometric.BiometricEndpoint;

/**
 * Provides the BiometricEndpoint for the informant's endpoint map.
 */
public final class BiometricResolver {
    private BiometricResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, BiometricEndpoint.Installer builder, InterfaceRegistry registry) {
        return module.provideBiometricEndpoint(builder, registry);
    }
}
