package app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.navigation.contract.NotificationInfo

/**
 * The Android side of the app that the Halo UI's connections and prompts reach: the activity in
 * front (which the biometric prompt is shown over) and the session machinery of the classic
 * screens, which the connection manager hands its bundles of connection settings.
 */
interface AndroidAppComponent {
    fun activity(): FragmentActivity

    /** A connection straight to the device at the bundle's serverAddress and serverPort (engineering mode). */
    fun requestToken(data: Bundle)

    /** A connection of an account: its settings, token, policy and signed ticket in [data]. */
    fun connect(data: Bundle, notificationInfo: NotificationInfo?)

    fun startSession()
}
