package hypcamera;

import app.camera.CameraController;

import endpoints.versioning.EndpointRegistry;

import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;

/**
 * The phone's camera as the remote device sees it: the controller that drives the camera, the
 * endpoints it reports through, the queue its encoded frames wait in and the camera parameters the
 * remote side asked for (shared with the controller).
 */
public class HypRemoteCamera {
    private final CameraController controller;
    private final EndpointRegistry endpoints;
    private final BlockingQueue<byte[]> frames;
    private final LinkedHashMap<String, String> parameters;

    public HypRemoteCamera(CameraController controller, EndpointRegistry endpoints,
            BlockingQueue<byte[]> frames, LinkedHashMap<String, String> parameters) {
        this.controller = controller;
        this.endpoints = endpoints;
        this.frames = frames;
        this.parameters = parameters;
        controller.setParameters(parameters);
    }
}
