package mobi.lannevel.client.launcher;

import camera.CameraAppBinding;

public abstract class LauncherActivityUtils {

    /**
     * Assigns the injected dependency to the given activity.
     */
    public static void injectActivityDelegate(FullVMLauncherActivity activity,
            CameraAppBinding delegate) {
        // Writes the field directly, with no null check on either argument.
        activity.cameraAppBinding = delegate;
    }
}
