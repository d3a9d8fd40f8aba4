package mobi.lannevel.client.camera;

import bindings.CameraAppBinding;

public abstract class ActivityFieldBinder {

    /**
     * Assigns the binding as given, so a null binding leaves locationProvider null.
     */
    public static void bindField(TeltedorCameraAppActivity camera, CameraAppBinding binding) {
        camera.locationProvider = binding;
    }
}
