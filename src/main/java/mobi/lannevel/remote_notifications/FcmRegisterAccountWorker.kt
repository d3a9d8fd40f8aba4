/*
 * Runs as a WorkManager job that looks up the account named in its input, has the notification
 * manager reload all accounts, and then refreshes that one account. The job returns success
 * whenever these calls don't throw.
 */
package mobi.lannevel.remote_notifications

import account.AceAccountManager as AppAccountManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.diag.DebugLog

/**
 * Registers the given account for FCM push notifications.
 */
class FcmRegisterAccountWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    companion object;

    override fun doWork(): Result {
        // The input key is a literal string here, unlike the manager constants that the
        // registration worker reads.
        val accountName = inputData.getString("registerAccountName")
        DebugLog.debug("FcmRegisterAccountWorker", "registering for fcm push notifications for account '${accountName}'")
        val account = AppAccountManager.getInstance().findAccount(accountName)
        // A new account's notification settings join the others first.
        RemoteNotificationsManager.getInstance().loadAccounts()
        RemoteNotificationsManager.getInstance().refreshAccount(account, null)
        return Result.success()
    }
}
