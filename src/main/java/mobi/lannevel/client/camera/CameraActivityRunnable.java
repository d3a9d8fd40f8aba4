package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * Opens the activity's device camera; run on a thread of its own, since opening can take a while.
 */
public final class CameraActivityRunnable implements Runnable {
    public TeltedorCameraAppActivity activity;

    public CameraActivityRunnable(TeltedorCameraAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TeltedorCameraAppActivity.callR2(activity);
    }

    static {
        // Runs at class load.
        Loader.l(-1085367987);
    }
}
