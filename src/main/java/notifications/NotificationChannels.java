package notifications;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.diag.DebugLog;

import mobi.lannevel.remote_notifications.FcmRegistrationWorker;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

/**
 * Registers accounts with their management server for push notifications. Each request is queued
 * as an FcmRegistrationWorker job that runs once the network is connected.
 */
public final class NotificationChannels {
    private final Context context;

    public NotificationChannels(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Queues a registration job for the account: register and unregister pick what is done with the
     * management server, forceLogin signs in again first, and disableFcm turns push off afterwards.
     */
    public void registerAccount(String accountName, boolean forceLogin, boolean register, boolean unregister, boolean disableFcm) {
        DebugLog.debug("NotificationChannels", "Queueing push registration for account '%s'", accountName);
        Data input = new Data.Builder()
                .putString(RemoteNotificationsManager.accountNameKey, accountName)
                .putBoolean(RemoteNotificationsManager.forceLoginKey, forceLogin)
                .putBoolean(RemoteNotificationsManager.registerWithMgmtKey, register)
                .putBoolean(RemoteNotificationsManager.unregisterWithMgmtKey, unregister)
                .putBoolean(RemoteNotificationsManager.disableFcmKey, disableFcm)
                .build();
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(FcmRegistrationWorker.class)
                .setInputData(input)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueue(work);
    }
}
