package mobi.lannevel.client.camera;

import hyp.Loader;

/**
 * While posted and not yet run, this runnable keeps the activity reachable.
 */
class ResumeRunnable implements Runnable {
    final TeltedorCameraAppActivity activity;

    static {
        Loader.l(2102808804);
    }

    ResumeRunnable(TeltedorCameraAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TeltedorCameraAppActivity.callO3(activity);
    }
}
