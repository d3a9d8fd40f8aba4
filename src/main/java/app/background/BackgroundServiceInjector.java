package app.background;

import mobi.lannevel.client.the_informant.endpoints.camera.RemoteCameraService;

/**
 * Service-level injection of the remote camera service.
 */
public interface BackgroundServiceInjector {
    void inject(RemoteCameraService remoteCameraService);
}
