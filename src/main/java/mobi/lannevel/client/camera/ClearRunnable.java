package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * While posted and not yet run, this runnable keeps the activity reachable.
 */
class ClearRunnable implements Runnable {
    final TeltedorCameraAppActivity activity;

    static {
        Loader.l(642012826);
    }

    ClearRunnable(TeltedorCameraAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TeltedorCameraAppActivity.callK3(activity);
    }
}
