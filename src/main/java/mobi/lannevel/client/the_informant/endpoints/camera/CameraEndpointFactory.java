package mobi.lannevel.client.the_informant.endpoints.camera;

import camera.CameraAppBinding;

import endpoints.versioning.EndpointHost;

import hypcamera.HypRemoteCamera;

import wiring.EndpointFactory;

/**
 * Only supplies the factory; the endpoint is built when create() receives the registry. The
 * feature flags are taken with the host and the camera service, but the endpoint needs only the
 * host and the camera service (the phone's camera as the device sees it).
 */
public abstract class CameraEndpointFactory implements EndpointFactory {
    public static CameraEndpoint.Factory create(EndpointHost host, CameraAppBinding featureFlags, HypRemoteCamera cameraService) {
        return new CameraEndpoint.Factory(host, cameraService);
    }
}
