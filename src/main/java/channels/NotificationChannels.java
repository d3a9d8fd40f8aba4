package channels;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import mobi.lannevel.remote_notifications.FcmRegistrationWorker;
import mobi.lannevel.remote_notifications.RemoteNotificationsManager;

/**
 * Brings an account's push registration in line with its notification settings: the work is
 * done by FcmRegistrationWorker once a network is available.
 */
public final class NotificationChannels {
    private final Context context;

    public NotificationChannels(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * register: register with the management server; unregisterMgmt: unregister from it;
     * disableFcm: drop the device's push token too. forceLogin lets the worker ask the user to log
     * in again when no token is at hand. Nothing is queued when there is nothing to do.
     */
    public void update(String accountName, boolean forceLogin, boolean register, boolean unregisterMgmt,
            boolean disableFcm) {
        if (!register && !unregisterMgmt && !disableFcm) {
            return;
        }
        Data input = new Data.Builder()
                .putString(RemoteNotificationsManager.accountNameKey, accountName)
                .putBoolean(RemoteNotificationsManager.forceLoginKey, forceLogin)
                .putBoolean(RemoteNotificationsManager.registerWithMgmtKey, register)
                .putBoolean(RemoteNotificationsManager.unregisterWithMgmtKey, unregisterMgmt)
                .putBoolean(RemoteNotificationsManager.disableFcmKey, disableFcm)
                .build();
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(FcmRegistrationWorker.class)
                .setInputData(input)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueue(work);
    }
}
