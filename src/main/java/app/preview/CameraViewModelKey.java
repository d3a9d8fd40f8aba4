package app.preview;

/**
 * Map key of CameraViewModel in the component's view model maps: the view model's class name, so the maps
 * can be keyed without loading the class.
 */
public final class CameraViewModelKey {
    public static String className = "app.preview.CameraViewModel";

    private CameraViewModelKey() {
    }
}
