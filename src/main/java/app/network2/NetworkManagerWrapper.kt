/*
 * Wraps another AuthApi so that callers get typed result values instead of thrown errors. Each
 * override passes its arguments, in the same order, to the wrapped instance and returns that value
 * when no error is thrown. When something is thrown, most methods build the error variant of their
 * own return type from a fixed label and the exception's message. revokeSession and logout instead
 * return ProbeResult.EmptyResult. The wrapper keeps no state besides the delegate, so it adds no
 * call order of its own.
 */
package app.network2

import Na.a_2
import Oa.N_2
import app.endpoint.Endpoint
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Delegates every call to [networkManager] and turns any thrown error into the matching error result.
 */
class NetworkManagerWrapper(
    private val networkManager: AuthApi
) : AuthApi {

    /**
     * Every method here follows one pattern: the delegate's result passes through unchanged, and
     * any Throwable it throws becomes that method's error variant, except that requestToken
     * rethrows a cancellation that is not a timeout. The exception message is kept,
     * or "unknown error" when it is null, so the message field is never null.
     */
    override suspend fun submitAuthorizationCode(
        clientId: String?,
        clientSecret: String?,
        endpoint: Endpoint?,
        url: String?,
        timeout: Int,
        code: String?
    ): ValidationResult {
        // The try is an expression, so its value is either the delegate's result or the value
        // built in the catch branch, and that value is what gets returned.
        return try {
            networkManager.submitAuthorizationCode(clientId, clientSecret, endpoint, url, timeout, code)
        } catch (e: Throwable) {
            // Worked case: an exception with message "connection reset" yields ValidationError
            // carrying this fixed label and "connection reset". An exception with a null message
            // yields the same label with "unknown error".
            ValidationResult.ValidationError("getNotificationCount: error getting notification count", e.message ?: "unknown error")
        }
    }

    override suspend fun refreshToken(
        clientId: String?,
        clientSecret: String?,
        refreshToken: String?,
        url: String?,
        timeout: Int,
        scope: String?,
        user: Map<String, String>?
    ): AuthResult {
        return try {
            networkManager.refreshToken(clientId, clientSecret, refreshToken, url, timeout, scope, user)
        } catch (e: Throwable) {
            // refreshToken, exchangeDeviceCode and registerClient all return
            // AuthResult.ErrorResult with this same label, so the error value alone does not show
            // which of the three calls failed.
            AuthResult.ErrorResult("http client post error", e.message ?: "unknown error")
        }
    }

    override suspend fun requestUserInfo(
        clientId: String?,
        grantType: String?,
        endpoint: Endpoint?,
        responseType: String?,
        timeout: Int,
        url: String?,
        secret: String?
    ): SenderIdMessageResult {
        return try {
            networkManager.requestUserInfo(clientId, grantType, endpoint, responseType, timeout, url, secret)
        } catch (e: Throwable) {
            SenderIdMessageResult.Error("getSenderId: error getting sender id", e.message ?: "unknown error")
        }
    }

    override suspend fun exchangeDeviceCode(
        clientId: String?,
        clientSecret: String?,
        endpoint: Endpoint?,
        grantType: String?,
        deviceCode: String?,
        url: String?,
        timeout: Int,
        scope: String?,
        user: Map<String, String>?
    ): AuthResult {
        return try {
            // Arguments are passed by position and most share the type String?, so swapping two of
            // them would still compile. Keep this order aligned with the AuthApi parameter list.
            networkManager.exchangeDeviceCode(
                clientId, clientSecret, endpoint, grantType, deviceCode, url, timeout, scope, user
            )
        } catch (e: Throwable) {
            AuthResult.ErrorResult("http client post error", e.message ?: "unknown error")
        }
    }

    override suspend fun revokeSession(sessionId: String?): ProbeResult {
        return try {
            networkManager.revokeSession(sessionId)
        } catch (e: Throwable) {
            // Here the exception and its message are both discarded. The caller gets EmptyResult,
            // with no label and no message.
            ProbeResult.EmptyResult
        }
    }

    override suspend fun requestJwks(
        audience: String?,
        nonce: String?,
        endpoint: Endpoint?,
        clientId: String?,
        clientSecret: String?,
        url: String?,
        path: String?,
        type: String?
    ): PushRegistrationStatusResult {
        return try {
            networkManager.requestJwks(audience, nonce, endpoint, clientId, clientSecret, url, path, type)
        } catch (e: Throwable) {
            // requestJwks has its own result type, PushRegistrationStatusResult, so its error
            // variant differs from the PushRegistrationResult errors further down, even though the
            // label text is the same.
            PushRegistrationStatusResult.Error("http client post error", e.message ?: "unknown error")
        }
    }

    override suspend fun fetchDiscovery(
        clientId: String?,
        clientSecret: String?,
        endpoint: Endpoint?,
        url: String?,
        timeout: Int
    ): ServiceStatus {
        return try {
            networkManager.fetchDiscovery(clientId, clientSecret, endpoint, url, timeout)
        } catch (e: Throwable) {
            // Only the second field changes with the exception. The first is fixed text for every
            // failure of this call.
            ServiceStatus.ServiceStatusError("sendPrestartMessage: error sending prestart message", e.message ?: "unknown error")
        }
    }

    override suspend fun logout(sessionId: String?): ProbeResult {
        return try {
            networkManager.logout(sessionId)
        } catch (e: Throwable) {
            // Same handling as revokeSession: any throwable turns into EmptyResult, and nothing
            // about the failure reaches the caller.
            ProbeResult.EmptyResult
        }
    }

    override suspend fun requestToken(
        clientId: String?,
        clientSecret: String?,
        endpoint: Endpoint?,
        url: String?,
        path: String?,
        timeout: Int,
        scope: String?,
        user: Map<String, String>?,
        requireRefreshToken: Boolean
    ): AuthResponse {
        return try {
            networkManager.requestToken(
                clientId, clientSecret, endpoint, url, path, timeout, scope, user, requireRefreshToken
            )
        } catch (e: Throwable) {
            // Only requestToken tells timeouts apart: these three exception types become
            // AuthResponse.Timeout, any other cancellation is rethrown, and every other throwable
            // falls through to AuthResponseError below. The return leaves the function at once,
            // so the error line is skipped for them.
            if(e is N_2 || e is a_2 || e is SocketTimeoutException) {
                // Timeout carries neither a label nor a message, unlike AuthResponseError.
                return AuthResponse.Timeout
            }
            // Order matters here. The timeout check runs first, so if one of those three types is
            // also a CancellationException, the result is Timeout and nothing is rethrown.
            if (e is CancellationException) throw e

            // Reached only for throwables that are neither timeouts nor cancellations. For
            // example, an IOException with a null message gives AuthResponseError("http client
            // post error", "unknown error").
            AuthResponse.AuthResponseError("http client post error", e.message ?: "unknown error")
        }
    }

    override suspend fun requestPasswordGrant(
        clientId: String?,
        clientSecret: String?,
        grantType: String?,
        endpoint: Endpoint?,
        assertion: String?,
        email: String?,
        url: String?,
        timeout: Int,
        secret: String?
    ): PushRegistrationResult {
        return try {
            networkManager.requestPasswordGrant(
                clientId, clientSecret, grantType, endpoint, assertion, email, url, timeout, secret
            )
        } catch (e: Throwable) {
            // requestPasswordGrant and introspectToken share this result type and this label, so
            // their error values look the same to a caller.
            PushRegistrationResult.PushRegistrationError("http client post error", e.message ?: "unknown error")
        }
    }

    override suspend fun registerClient(
        url: String?,
        email: String?,
        location: String?,
        timeout: Int,
        jwt: String?,
        jwks: Map<String, String>?
    ): AuthResult {
        return try {
            networkManager.registerClient(url, email, location, timeout, jwt, jwks)
        } catch (e: Throwable) {
            // Matches the failure values of refreshToken and exchangeDeviceCode exactly:
            // AuthResult.ErrorResult with the same fixed label and the exception's message, or
            // "unknown error" when it is null.
            AuthResult.ErrorResult("http client post error", e.message ?: "unknown error")
        }
    }

    override suspend fun introspectToken(
        clientId: String?,
        clientSecret: String?,
        responseType: String?,
        endpoint: Endpoint?,
        nonce: String?,
        audience: String?,
        consent: String?,
        timeout: Int,
        cache: String?
    ): PushRegistrationResult {
        return try {
            networkManager.introspectToken(
                clientId, clientSecret, responseType, endpoint, nonce, audience, consent, timeout, cache
            )
        } catch (e: Throwable) {
            // Same error value as requestPasswordGrant: PushRegistrationError with the fixed label
            // and the exception's message, or "unknown error" when it is null.
            PushRegistrationResult.PushRegistrationError("http client post error", e.message ?: "unknown error")
        }
    }
}
