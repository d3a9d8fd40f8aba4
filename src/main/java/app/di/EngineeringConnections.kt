package app.di

import app.navigation.contract.NotificationInfo
import app.policy.CertificateHandle
import app.settings2.SettingsSource
import auth.token.AuthToken
import connection.setup.ConnectionController
import connection.setup.StepListener

/**
 * The engineering-mode sheet's connections, meanwhile: the tree's ConnectionController
 * (oblerel/AndroidConnectionManager) is not on the build list, since nothing implements the
 * AndroidAppComponent whose requestToken, connect and startSession it calls.
 */
internal object EngineeringConnections : ConnectionController {
    private fun unavailable(): Nothing = throw UnsupportedOperationException("engineering-mode connections are not set up yet")

    override suspend fun startSession(): Unit = unavailable()

    override suspend fun requestToken(host: String, port: Int): Unit = unavailable()

    override suspend fun runConnection(
        profile: CertificateHandle, credential: AuthToken, options: SettingsSource, notificationInfo: NotificationInfo,
        listener: StepListener, reconnect: Boolean,
    ): Unit = unavailable()

    override fun reset() = Unit

    override fun isConnected() = false
}
