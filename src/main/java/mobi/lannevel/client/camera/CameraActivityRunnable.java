package mobi.lannevel.client.camera;

import hyp.Loader;

public final class CameraActivityRunnable implements Runnable {
    public TeltedorCameraAppActivity activity;

    private static native Object[] $hyp$B7a3a7cc8(TeltedorCameraAppActivity activity);

    private static native void $hyp$E7a3a7cc8(Object target, Object state);

    public CameraActivityRunnable(TeltedorCameraAppActivity activity) {
        // State returned by the first native call is handed, with this, to the second.
        Object[] state = $hyp$B7a3a7cc8(activity);
        Object[] args = state;
        $hyp$E7a3a7cc8(this, args);
    }

    @Override
    public final native void run();

    static {
        // Runs at class load, before any native method here is called.
        Loader.l(-1085367987);
    }
}
