/*
 * Runs one WorkManager job whose boolean input flags select the steps: unregister the account from
 * the management server, register or unregister it according to its notification preferences, and
 * disable push notifications. The steps always run in that order, so a job with both the
 * unregister and register flags first unregisters and may then register again. The two helpers
 * only log what the manager returns, so a failed registration never fails or retries the job. The
 * job returns success in every path that doesn't throw.
 */
package mobi.lannevel.remote_notifications

import account.AceAccountManager as AppAccountManager
import android.accounts.Account
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.diag.DebugLog
import mobi.lannevel.client.DCClientApplication

/**
 * Registers or unregisters an account with the management server for push notifications,
 * depending on the input data and the account's notification preferences, and can disable FCM.
 */
class FcmRegistrationWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    companion object;

    /**
     * A false result from the manager is only logged; the job's result does not change.
     */
    private fun registerAccount(account: Account, forceLogin: Boolean) {
        if(!RemoteNotificationsManager.getInstance().registerMgmtServer(account, forceLogin)) {
            DebugLog.debug("FcmRegistrationWorker", "Failed to register account %s with mgmt", account.name)
        } else {
            DebugLog.debug("FcmRegistrationWorker", "Registered account %s with mgmt", account.name)
        }
    }

    private fun unregisterAccount(account: Account, forceLogin: Boolean) {
        if(!RemoteNotificationsManager.getInstance().unregisterMgmtServer(account, forceLogin)) {
            DebugLog.debug("FcmRegistrationWorker", "Failed to unregister account %s with mgmt", account.name)
        } else {

            DebugLog.debug("FcmRegistrationWorker", "Unregistered account %s with mgmt", account.name)
        }
    }

    override fun doWork(): Result {
        // Every flag defaults to false, so a job with no flags set does nothing beyond the lookup
        // and reading preferences.
        val accountName = inputData.getString(RemoteNotificationsManager.accountNameKey)
        val account = AppAccountManager.getInstance().findAccount(accountName)
        val forceLogin = inputData.getBoolean(RemoteNotificationsManager.forceLoginKey, false)
        val unregister = inputData.getBoolean(RemoteNotificationsManager.unregisterWithMgmtKey, false)
        val register = inputData.getBoolean(RemoteNotificationsManager.registerWithMgmtKey, false)
        val disableFcm = inputData.getBoolean(RemoteNotificationsManager.disableFcmKey, false)
	if(unregister) {
            // With unregister set, the named account must be found, because the non-null assertion
            // throws otherwise.
            unregisterAccount(account!!, forceLogin)
        }

        // Both notification preferences default to enabled when no account name is given
        var notifier = true
        var fcm = true
        if(accountName!=null) {
            val prefs = DCClientApplication.appState.getPreferences(accountName)
            notifier = prefs.getBoolean("notification-enable", true)
            fcm = prefs.getBoolean("push-notifications-enable", true)
        }
        // Registration needs both preferences enabled. For example, notification-enable true with
        // push-notifications-enable false unregisters the account instead.
        if (register) {
            if (notifier && fcm) {
                registerAccount(account!!, forceLogin)
            } else {
                unregisterAccount(account!!, forceLogin)
            }
        }

        // This runs whatever the register flags were, and the account passed here may be null.
        if(disableFcm == true) {
            RemoteNotificationsManager.getInstance().disablePushNotifications(account)
        }

        return Result.success()
    }
}
