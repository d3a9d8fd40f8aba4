package app.preview;

/** Marks CameraViewModel as one of the view models the component can build. */
public abstract class CameraViewModelFactory {
    public static boolean provide() {
        return true;
    }
}
