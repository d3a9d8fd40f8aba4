package app.di

import app.navigation.contract.NotificationInfo
import app.policy.CertificateHandle
import app.settings2.SettingsSource
import auth.result.AccountFailure
import auth.result.ConnectionErrorReason
import auth.result.ObservableController
import auth.token.AuthToken
import connection.setup.ConnectionController
import connection.setup.StepListener

/**
 * The engineering-mode sheet's connections, meanwhile: the tree's ConnectionController
 * (oblerel/AndroidConnectionManager) is not on the build list, since nothing implements the
 * AndroidAppComponent whose requestToken, connect and startSession it calls. A connection asked
 * for fails at once: the failure goes to the listeners of the account events, as a failed
 * connection does, and nothing is connected.
 */
internal class EngineeringConnections(private val events: ObservableController) : ConnectionController {
    private val reason = "engineering-mode connections are not set up yet"

    private fun refuse() = events.publishResult(AccountFailure.ConnectionFailure("", ConnectionErrorReason.GENERIC, reason, null))

    override suspend fun startSession() = refuse()

    override suspend fun requestToken(host: String, port: Int) = refuse()

    override suspend fun runConnection(
        profile: CertificateHandle, credential: AuthToken, options: SettingsSource, notificationInfo: NotificationInfo,
        listener: StepListener, reconnect: Boolean,
    ) = refuse()

    override fun reset() = Unit

    override fun isConnected() = false
}
