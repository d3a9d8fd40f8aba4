package auth

import auth.challenge.AccountEvent
import auth.challenge.AuthChallenge

/** Signs an account in with the management server for a session: asks it for the account's tokens. */
interface AuthManager {
    /**
     * With the answers [events] to earlier challenges; [deviceName] and [keyTtl], when given, are
     * the host and port a redirect named.
     */
    suspend fun authenticate(uuid: String, events: List<AccountEvent>, deviceName: String?, keyTtl: Int?): AuthOperationResult

    /** Asks again without the old biometric answer, and signs the fresh biometric challenge. */
    suspend fun authenticateWithBiometric(uuid: String, events: List<AccountEvent>, deviceName: String?, keyTtl: Int?): BiometricSignResult
}

sealed class AuthOperationResult {
    data class AuthOperationFailure(val error: String, val errorDescription: String) : AuthOperationResult() {
        fun error() = error
        fun description() = errorDescription
    }

    data class AuthOperationChallenge(val challenges: List<*>) : AuthOperationResult() {
        @Suppress("UNCHECKED_CAST")
        fun challenges() = challenges as List<AuthChallenge>
    }

    /** The server moved the account: ask again at [host] and [port]. */
    data class AuthOperationRedirect(val host: String, val port: Int) : AuthOperationResult() {
        fun message() = host
        fun port() = port
    }

    /** The server is starting up: ask again. */
    data object AuthOperationRetry : AuthOperationResult()

    /** The server wants a newer client, found at [downloadURL]. */
    data class AuthOperationCancel(val downloadURL: String?) : AuthOperationResult() {
        fun url() = downloadURL ?: ""
    }

    data class AuthOperationCertificate(val token: String, val notificationToken: String, val clientDevicePolicy: String) : AuthOperationResult() {
        fun accessToken() = token
        fun refreshToken() = notificationToken
        fun clientCertificate() = clientDevicePolicy
    }
}

sealed class BiometricSignResult {
    data class BiometricSignSuccess(val signature: String) : BiometricSignResult() {
        fun signedChallenge() = signature
    }

    data class BiometricSignError(val message: String) : BiometricSignResult() {
        fun message() = message
    }

    /** The server signed the account in while it was asked for a fresh challenge: its tokens. */
    data class BiometricSignFailure(val token: String, val notificationToken: String, val clientDevicePolicy: String) : BiometricSignResult() {
        fun accessToken() = token
        fun refreshToken() = notificationToken
        fun clientCertificate() = clientDevicePolicy
    }
}
