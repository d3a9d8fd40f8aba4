package mobi.lannevel.client.the_informant.endpoints.camera;

import camera.CameraAppBinding;

import endpoints.versioning.EndpointHost;

import hypcamera.HypRemoteCamera;

import wiring.EndpointFactory;

/**
 * Only supplies the factory; the endpoint is built when create() receives the registry. The
 * feature flags and the camera service are taken with the host, but the endpoint needs only the
 * host: the camera reaches the endpoint through the endpoint registry.
 */
public abstract class CameraEndpointFactory implements EndpointFactory {
    public static CameraEndpoint.Factory create(EndpointHost host, CameraAppBinding featureFlags, HypRemoteCamera cameraService) {
        return new CameraEndpoint.Factory(host);
    }
}
