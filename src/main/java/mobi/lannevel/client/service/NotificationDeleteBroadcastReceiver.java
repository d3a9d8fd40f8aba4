package mobi.lannevel.client.service;

import base.BaseReceiver;

import android.content.Context;
import android.content.Intent;

import app.network.ConnectionManager;

import hyp.Loader;

/**
 * Broadcast receiver that handles dismissal of the service notification.
 */
public final class NotificationDeleteBroadcastReceiver extends BaseReceiver {

    static {
        // Loads the library itself, so the receiver's native methods work even if CommService has
        // not been initialised in this process.
        System.loadLibrary("hyp");
        Loader.l(-20194859);
        $hyp$COI();
    }

    private static native void $hyp$COI();

    /**
     * A public field; b also returns a ConnectionManager.
     */
    public ConnectionManager connectionManager;

    @Override
    public native void onReceive(Context context, Intent intent);

    public final native ConnectionManager b();
}
