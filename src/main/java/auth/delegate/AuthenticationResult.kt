package auth.delegate

import app.account.AccountManager2
import auth.model.AuthRequest
import auth.model.AuthResult
import connection.setup.StepListener

/** A delegate of the authentication flow: it answers one kind of request. */
interface AuthenticationResult : AuthHandler {
    suspend fun authenticate(request: AuthRequest, listener: StepListener? = null): AuthResult

    override suspend fun resolveAuthenticate(authArgs: AuthRequest, responder: StepListener?): AuthResult =
        authenticate(authArgs, responder)
}

/** Runs the flow for [args] without listening to its steps. */
suspend fun AuthHandler.resolveAuthenticate(args: AuthRequest): AuthResult = resolveAuthenticate(args, null)

// The delegates ask the account manager by other names.

/** Adds the account [accountName] of [emailAddress] with [hostName]:[port] and the one-time password [otp]. */
internal suspend fun AccountManager2.createAccount(
    accountName: String,
    emailAddress: String,
    hostName: String,
    port: Int,
    otp: String,
    resolutions: List<*>,
) = addAccount(accountName, emailAddress, hostName, port, otp, resolutions.events())

/** Asks for the certificate of the pending account [uuid] with the one-time password [otp]. */
internal suspend fun AccountManager2.authenticate(uuid: String, otp: String, resolutions: List<*>) =
    claimAccount(uuid, otp, resolutions.events())

/** Asks for a new certificate of the account [uuid]. */
internal suspend fun AccountManager2.rekey(uuid: String, name: String, resolutions: List<*>) =
    addPendingAccount(uuid, name, resolutions.events())

/** The answers of a request (its Java form keeps them as a plain list). */
@Suppress("UNCHECKED_CAST")
internal fun List<*>.events() = this as List<auth.challenge.AccountEvent>

/** Runs this delegate again with the answers gathered so far. */
internal suspend fun AuthHandler.resolveRemaining(args: AuthRequest): AuthResult = resolveAuthenticate(args, null)

// The Kotlin delegates copy their requests with new answers by name.

internal fun auth.model.AccountCreationAuthArgs.copy(resolutions: List<*>) =
    withResolutions(resolutions) as auth.model.AccountCreationAuthArgs

internal fun auth.model.PendingAuthArgs.copy(resolutions: List<*>) = withResolutions(resolutions) as auth.model.PendingAuthArgs

internal fun auth.model.RekeyArgs.copy(resolutions: List<*>) = withResolutions(resolutions) as auth.model.RekeyArgs

internal suspend fun app.settings2.AccountDataField<*>.fetch(): String = getValue().toString()

/** The re-sign of a biometric challenge, by the name the authentication delegate asks for it. */
internal suspend fun auth.AuthManager.retryBiometric(
    uuid: String,
    events: List<*>,
    deviceName: String?,
    keyTtl: Int?,
) = authenticateWithBiometric(uuid, events.events(), deviceName, keyTtl)
