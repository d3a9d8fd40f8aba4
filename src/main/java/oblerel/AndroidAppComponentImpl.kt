package oblerel

import android.content.Intent
import android.os.Bundle
import account.AceAccountManager
import account.TokenType
import activity.ActivityTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.AndroidAppComponent
import app.command.CommandController
import app.navigation.contract.NotificationInfo
import mobi.lannevel.accountmgr.LoginActivity
import mobi.lannevel.client.DCClientApplication

/**
 * The Android app as the Halo UI's connections reach it: the activity the classic screens keep in
 * front, and their session machinery. An account's connection goes to the user-experience state
 * machine as a connect-account stimulus (CommandController.restoreState), which hands the bundle
 * to the account manager; an engineering-mode connection is the start-session stimulus for a
 * session named by the bundle's serverAddress and serverPort, which its preferences reach
 * straight, without the authentication server. The activity it is asked from takes the classic
 * account home's part: the session's screens start from it (ActivityTracker's main activity), and
 * the connecting screen shows over it while the session comes up, as UIController.onConnecting
 * shows it over the account home.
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
        // Set while it lives, as ChooseAccountActivity sets and clears itself.
        val home = ActivityTracker.getInstance().activeActivity
        ActivityTracker.getInstance().setMainActivity(home)
        (home as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = ActivityTracker.getInstance().clearMainActivity(home)
        })
        ActivityTracker.getInstance().startActivity(Intent(home, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("connecting", true).putExtra("accountName", name).putExtra("accountType", TokenType.VM_TYPE.type))
        CommandController.getInstance().onForeground()
    }

    override fun connect(data: Bundle, notificationInfo: NotificationInfo?) {
        CommandController.getInstance().restoreState(data, notificationInfo)
    }

    override fun startSession() {
        CommandController.getInstance().onForeground()
    }
}
