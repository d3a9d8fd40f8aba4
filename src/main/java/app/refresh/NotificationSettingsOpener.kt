package app.refresh

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The settings sheet's "Manage notifications": opens the system's notification settings of the app. */
class NotificationSettingsOpener(private val context: Context) : Refreshable {
    override fun refresh() {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
