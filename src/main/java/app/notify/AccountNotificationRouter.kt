package app.notify

import android.app.NotificationManager
import android.content.Context
import app.navigation.contract.ChannelListener
import app.navigation.contract.NavigationRouter
import co.touchlab.kermit.Logger
import connection.setup.StepListener

/**
 * The account's notifications as the connection screen's view model asks for them
 * (NavigationRouter), written from its calls: the tree's NotificationsRegistrar calls push
 * endpoints that the HTTP client (AuthApi) does not have, so it stays off the list (README).
 * Opening an account's connection clears the account's notifications (their channels are
 * "<account id>:<kind>", as NotificationChannels names them); no account is registered for push
 * in this build, so the status reads "not registered" and a registration does not happen.
 */
class AccountNotificationRouter(context: Context, private val log: Logger) : NavigationRouter {
    private val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!

    override fun addListener(onSuccess: ChannelListener) {}

    override suspend fun pushRoute(str: String): Any? {
        for (sbn in notificationManager.activeNotifications) {
            if (sbn.notification.channelId?.startsWith("$str:") == true) {
                notificationManager.cancel(sbn.tag, sbn.id)
            }
        }
        return Unit
    }

    override suspend fun popRoute(): Any? = Unit

    override suspend fun replaceRoute(str: String, listener: StepListener?): Any? {
        log.w { "Push registration is not available for account $str" }
        return false
    }

    override suspend fun openRoute(str: String): Any? = false

    override suspend fun closeRoute(str: String): Any? = false

    override suspend fun resolveRoute(str: String): Any? = Unit
}
