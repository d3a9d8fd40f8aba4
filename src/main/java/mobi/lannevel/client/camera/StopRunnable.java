package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * While posted and not yet run, this runnable keeps the activity reachable.
 */
class StopRunnable implements Runnable {
    final TeltedorCameraAppActivity activity;

    static {
        Loader.l(-1502941956);
    }

    StopRunnable(TeltedorCameraAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TeltedorCameraAppActivity.callP3(activity);
    }
}
