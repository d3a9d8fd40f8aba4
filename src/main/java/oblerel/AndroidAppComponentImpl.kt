package oblerel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import account.AceAccountManager
import activity.ActivityTracker
import androidx.fragment.app.FragmentActivity
import app.AndroidAppComponent
import app.command.CommandController
import app.navigation.contract.NotificationInfo
import app.network.ConnectionManager
import mobi.lannevel.client.service.CommService

/**
 * The Android app as the Halo UI's connections reach it: the activity the classic screens keep in
 * front, and their session machinery. An account's connection goes to the user-experience state
 * machine as a connect-account stimulus (CommandController.restoreState), which hands the bundle
 * to the account manager; an engineering-mode connection is a session request to the
 * communication service, straight to the bundle's serverAddress and serverPort.
 */
class AndroidAppComponentImpl(private val context: Context) : AndroidAppComponent {
    override fun activity(): FragmentActivity = ActivityTracker.getInstance().activeActivity as FragmentActivity

    override fun requestToken(data: Bundle) {
        val host = data.getString("serverAddress")
        val port = data.getInt("serverPort")
        // With no account, the session (its per-account settings, notification and reports) is
        // named by its device, and holds no account token.
        val name = "$host:$port"
        data.putString("settings_account_arg", name)
        AceAccountManager.getInstance().restoreInstanceState(Bundle().apply { putString("account_name", name) })
        val connections = ConnectionManager.getInstance()
        // Bound through the connection manager too, so that it hears how the session ends.
        connections.bindCommService(null)
        // Bound for as long as the session runs.
        context.bindService(Intent(context, CommService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                val networks = connections.networkMonitor.createSupplier(data.getBoolean("useCellular", false))
                val request = CommService.SessionInfo(data, host, port, null, networks, null)
                (binder as CommService.LocalBinder).service.submitRequest(request)
            }

            override fun onServiceDisconnected(name: ComponentName) = Unit
        }, Context.BIND_AUTO_CREATE)
    }

    override fun connect(data: Bundle, notificationInfo: NotificationInfo?) {
        CommandController.getInstance().restoreState(data, notificationInfo)
    }

    override fun startSession() {
        CommandController.getInstance().onForeground()
    }
}
