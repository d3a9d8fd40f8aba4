package mobi.lannevel.client.the_informant.endpoints.camera;

import endpoints.versioning.EndpointRegistry;

/**
 * Helper to hand an endpoint registry to a remote camera service.
 */
public abstract class CameraSessionBinder {
    /**
     * Stores the given registry on the camera service.
     * @param connection The camera service.
     * @param session The registry to store.
     */
    public static void attachSession( RemoteCameraService connection, EndpointRegistry session ) {
        // Overwrites whatever listener the service held before; passing null stores null, and a
        // null connection throws.
        connection.endpointListener = session;
    }
}
