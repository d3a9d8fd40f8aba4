package mobi.lannevel.client.camera;

import camera.CameraAppBinding;

/**
 * Field injection for VideoCamera.
 */
public abstract class VideoCameraInjector {
    public static void inject(VideoCamera camera, CameraAppBinding binding) {
        camera.binding = binding;
    }
}
