package endpoints.versioning;

import mobi.lannevel.client.the_informant.endpoints.camera.CameraEndpoint;

/**
 * Provides the CameraEndpoint for the informant's endpoint map.
 */
public final class CameraResolver {
    private CameraResolver() {
    }

    public static Endpoint resolve(EndpointFactory module, CameraEndpoint.Factory builder, InterfaceRegistry registry) {
        return module.provideCameraEndpoint(builder, registry);
    }
}
