package oblerel

import app.endpoint.Endpoint
import app.policy.CertificateHandle
import app.settings2.AccountDataField
import app.settings2.SettingsSource
import auth.token.AuthToken
import handles.PolicyCertificateHandle
import signing.TokenSigner
import java.util.Base64

// AndroidConnectionManager names the account's settings, token, policy and signer otherwise than
// the classes it gets; these give them those names.

/** The account's name, its key alias, where its key is kept (the app's own key store), its server. */
internal val SettingsSource.accountName: AccountDataField<*> get() = settingSlot6
internal val SettingsSource.clientCert: AccountDataField<*> get() = settingSlot4
internal val SettingsSource.useDeviceKeystore: AccountDataField<*> get() = settingSlot15
internal val SettingsSource.serverAddress: AccountDataField<*> get() = settingSlot1
internal val SettingsSource.serverPort: AccountDataField<*> get() = settingSlot7

internal suspend fun AccountDataField<*>.get(): Any? = getValue()

/** The policy document the server issued with the certificate. */
internal fun CertificateHandle.devicePolicy(): String? = (this as? PolicyCertificateHandle)?.policy

internal fun AuthToken.token(): String = token

/** The token's nonce: the random bytes the server put in it. */
internal fun AuthToken.nonce(): ByteArray = Base64.getDecoder().decode(tokenModel.random)

/** A token that asks for biometrics carries their information; the account then signs with its biometric key. */
internal fun AuthToken.isBiometricAvailable(): Boolean = tokenModel.biometricAuthInfo != null

internal fun AuthToken.isBiometricEnabled(): Boolean = tokenModel.biometricAuthInfo != null

/** The session ticket: the key alias signed with the account's key where [endpoint] keeps it. */
internal suspend fun TokenSigner.signTicket(unsignedPayload: String, endpoint: Endpoint, base64Nonce: String): String =
    signForEndpoint(unsignedPayload, endpoint, base64Nonce)

/** The nonce's digest signed with the account's biometric key [certificateId]. */
internal suspend fun TokenSigner.signBiometricToken(certificateId: String, base64Nonce: String): String =
    signWithExistingKey(certificateId, base64Nonce)
