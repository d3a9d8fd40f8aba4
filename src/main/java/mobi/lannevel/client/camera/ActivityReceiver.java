package mobi.lannevel.client.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyp.Loader;

/**
 * Holds the activity for onReceive. A dynamically registered receiver runs on the main thread
 * unless a handler is given.
 */
class ActivityReceiver extends BroadcastReceiver {
    final TeltedorCameraAppActivity activity;

    static {
        Loader.l(-1849224133);
    }

    ActivityReceiver(TeltedorCameraAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The storage changed: its state is checked again.
        TeltedorCameraAppActivity.callJ2(activity);
    }
}
