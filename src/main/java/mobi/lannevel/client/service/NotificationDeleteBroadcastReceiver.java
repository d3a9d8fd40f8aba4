package mobi.lannevel.client.service;

import base.BaseReceiver;

import android.content.Context;
import android.content.Intent;

import app.diag.DebugLog;
import app.network.ConnectionManager;

import hyp.Loader;

/**
 * Broadcast receiver that handles dismissal of the service notification.
 */
public final class NotificationDeleteBroadcastReceiver extends BaseReceiver {

    static {
        Loader.l(-20194859);
    }

    /**
     * A public field; b also returns a ConnectionManager.
     */
    public ConnectionManager connectionManager;

    /**
     * The user swiped the session's notification away: the session is ended as a user
     * disconnect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        DebugLog.debug("NotificationDeleteReceiver", "session notification dismissed");
        b().cancelConnect(null);
    }

    public final ConnectionManager b() {
        return connectionManager;
    }
}
