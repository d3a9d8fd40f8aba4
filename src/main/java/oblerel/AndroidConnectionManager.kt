/*
 * Implements ConnectionController on Android by packing connection parameters into Bundles and
 * passing them to AndroidAppComponent. runConnection builds one Bundle from account settings, the
 * auth token and the certificate's device policy, then lays the loaded settings map over it. It
 * then signs a ticket through TokenSigner, plus a biometric token when biometrics are available
 * and enabled, before calling connect. The listener hears when the signing step starts, fails or
 * completes, and when the connecting step starts. requestToken and startSession only forward to
 * the component.
 */
package oblerel

import android.os.Bundle
import app.navigation.contract.NotificationInfo
import app.settings2.SettingsSource
import connection.setup.AuditStep
import connection.setup.ConnectionController
import connection.setup.StepListener
import apps.AppsProvider
import certificate.CertificateHandle
import token.AuthToken
import token.TokenSigner
import co.touchlab.kermit.Logger
import appcomponent.AndroidAppComponent
import java.security.MessageDigest
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class AndroidConnectionManager(
    private val log: Logger,
    private val androidApplicationComponent: AndroidAppComponent,
    private val tokenSigner: TokenSigner
): ConnectionController {
    /**
     * Returns false in every case; no connection state is tracked here.
     */
    override fun isConnected(): Boolean {
        return false
    }

    /**
     * Overwrites or removes only the keys present in the map; every other key already in the
     * bundle is left alone.
     */
    private fun copyMapToBundle(bundle: Bundle, settings: Map<String, Any?>) {
        settings.forEach { (key, value) ->
            // null values clear the key; unsupported types are skipped
            when (value) {
                null -> bundle.remove(key)
                is String -> bundle.putString(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
            }
        }
    }

    override suspend fun requestToken(serverAddress: String, serverPort: Int) {
        // Only the address and port go to the component; it decides how the token is obtained.
        val data = Bundle().apply {
            putString("serverAddress", serverAddress)
            putInt("serverPort", serverPort)
        }
        androidApplicationComponent.requestToken(data)
    }

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun runConnection(
        certificateHandle: CertificateHandle,
        authToken: AuthToken,
        settings: SettingsSource,
        notificationInfo: NotificationInfo,
        listener: StepListener?,
        vmWasShutoff: Boolean
    ) : Unit {
        log.d { "AndroidConnectionManager::connectToAccount" }
        // The cast throws ClassCastException if the setting holds a non-Boolean. The flag picks
        // both the keystore value below and the signing endpoint.
        val canStoreInPlatformStorage = settings.useDeviceKeystore.get() as Boolean

        val bundle = Bundle().apply {
            putString("accountName", settings.accountName.get() as String)
            putString(
                "display_name_key",
                settings.accountName.get() as String
            )
            putString("serverAddress", settings.serverAddress.get() as String)
            putInt("serverPort", settings.serverPort.get() as Int)
            putString(
                "DEVICE_POLICY",
                certificateHandle.devicePolicy()
            )
            putString("authtoken", authToken.token())
            putString("clientCert", settings.clientCert.get() as String)

            putString("DEVICE_POLICY", certificateHandle.devicePolicy())
            putString("authtoken", authToken.token())
            putString("clientCert", settings.clientCert.get() as String)
            if (canStoreInPlatformStorage) {
                putString("keystore", "DERIVED_PLATFORM_STORAGE")
            } else {
                putString("keystore", "ANDROID_KEYCHAIN")
            }
        }
        val settings20 = settings.loadSettings()
        // Runs after the fixed keys are written, so the loaded map can replace or remove them; a
        // null serverAddress in the map, for example, deletes the address set above. The three
        // keys put next are written afterwards, so they win over the map.
        copyMapToBundle(bundle,settings20)
        bundle.putBoolean(
            "show-latency-stats",
            settings.showLatencyStats.get() as Boolean
        )
        bundle.putBoolean("isAutoSelected", false)
        bundle.putBoolean("vmWasShutoff", vmWasShutoff)

        // the client certificate name is the payload that gets signed as the ticket
        var ticketName = settings.clientCert.get() as String
        listener?.onStepStarted(AuditStep.SIGNING_CONNECTION_CERTIFICATES)
        val endpoint = AppsProvider.signingEndpoint(canStoreInPlatformStorage)
        // On any failure the step is reported failed and the exception is rethrown, so connect is
        // never reached.
        try {
            // The raw nonce bytes are Base64-encoded here, unlike the biometric path, which
            // encodes their SHA-256 digest.
            val signedPayload = tokenSigner.signTicket(
                unsignedPayload = ticketName,
                endpoint = endpoint,
                base64Nonce = Base64.encode(authToken.nonce()),
            )
            bundle.putString("ticket", signedPayload)

        } catch (e: Exception) {
            log.e { "Failed to sign ticket!!" }
            listener?.onStepFailed(AuditStep.SIGNING_CONNECTION_CERTIFICATES)
            throw e
        }
        var biometricPrefixedTicket = ticketName

        // signedBiometricToken is added only when both checks pass; otherwise the bundle has no
        // such key.
        if (authToken.isBiometricAvailable()) {
            if (authToken.isBiometricEnabled()) {
                // A certificate named "abc" becomes "abc-biometric" as the certificate id for the
                // biometric signature.
                biometricPrefixedTicket += ("-biometric")
                // biometric sessions also carry a signature over the SHA-256 of the nonce
                try {
                    val md = MessageDigest.getInstance("SHA-256")
                    md.reset()
                    val encodeThis = md.digest(
                        authToken.nonce()
                    )
                    val encoded = Base64.encode(encodeThis)
                    val signature = tokenSigner.signBiometricToken(
                        certificateId = biometricPrefixedTicket,
                        base64Nonce = encoded,
                    )
                    bundle.putString("signedBiometricToken", signature)
                } catch (e: Exception) {
                    log.e { "Failed to sign bioTicket!!!" }
                    listener?.onStepFailed(AuditStep.SIGNING_CONNECTION_CERTIFICATES)
                    throw e
                }
            }
        }

        // Reached only when every signing attempt succeeded, so completion is never reported after
        // a failure.
        listener?.onStepCompleted(AuditStep.SIGNING_CONNECTION_CERTIFICATES)
        listener?.onStepStarted(AuditStep.CONNECTING_TO_VIRTUAL_WORKSPACE)
        androidApplicationComponent.connect(bundle, notificationInfo)
    }

    override suspend fun startSession() {
        androidApplicationComponent.startSession()
    }

    override fun reset() {

    }


}
