package mobi.lannevel.client.camera;

import camera.CameraAppBinding;

public abstract class ActivityFieldBinder {

    /**
     * Assigns the binding as given, so a null binding leaves the field null.
     */
    public static void bindField(TeltedorCameraAppActivity camera, CameraAppBinding binding) {
        camera.binding = binding;
    }
}
