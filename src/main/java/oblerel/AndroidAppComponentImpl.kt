package oblerel

import android.os.Bundle
import account.AceAccountManager
import activity.ActivityTracker
import androidx.fragment.app.FragmentActivity
import app.AndroidAppComponent
import app.command.CommandController
import app.navigation.contract.NotificationInfo
import mobi.lannevel.client.DCClientApplication

/**
 * The Android app as the Halo UI's connections reach it: the activity the classic screens keep in
 * front, and their session machinery. An account's connection goes to the user-experience state
 * machine as a connect-account stimulus (CommandController.restoreState), which hands the bundle
 * to the account manager; an engineering-mode connection is the start-session stimulus for a
 * session named by the bundle's serverAddress and serverPort, which its preferences reach
 * straight, without the authentication server.
 */
@Suppress("UNUSED_PARAMETER")
class AndroidAppComponentImpl(context: android.content.Context) : AndroidAppComponent {
    override fun activity(): FragmentActivity = ActivityTracker.getInstance().activeActivity as FragmentActivity

    override fun requestToken(data: Bundle) {
        val host = data.getString("serverAddress")
        val port = data.getInt("serverPort")
        // With no account, the session (its per-account settings, notification and reports) is
        // named by its device, whose preferences say to connect straight to it, bypassing the
        // authentication server (AccountSession.buildConnectionBundle).
        val name = "$host:$port"
        DCClientApplication.getAccountPreferences(name).edit().putBoolean("bypass_auth_server", true)
            .putString("serverhost", host).putString("port", port.toString()).commit()
        AceAccountManager.getInstance().restoreInstanceState(Bundle().apply { putString("account_name", name) })
        CommandController.getInstance().onForeground()
    }

    override fun connect(data: Bundle, notificationInfo: NotificationInfo?) {
        CommandController.getInstance().restoreState(data, notificationInfo)
    }

    override fun startSession() {
        CommandController.getInstance().onForeground()
    }
}
