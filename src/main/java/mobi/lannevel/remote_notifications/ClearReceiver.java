package mobi.lannevel.remote_notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.diag.DebugLog;

/**
 * Gets the delete intent of a mirrored remote notification when the user dismisses it, and removes
 * the notification, which also queues its deletion on the server.
 */
public class ClearReceiver extends BroadcastReceiver {
    public static final String ACTION_CLEAR = "mobi.lannevel.remote_notifications.Clear";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_CLEAR.equals(intent.getAction())) {
            return;
        }
        // NotificationHelper puts the account's name under "authAccount".
        String accountName = intent.getStringExtra("authAccount");
        String unid = intent.getStringExtra("UNID");
        if (accountName == null || unid == null) {
            DebugLog.warn("ClearReceiver", "Dismissed notification without account or unid");
            return;
        }
        NotificationHelper.removeNotification(accountName, unid, intent.getStringExtra("PostedTime"));
    }
}
