/*
 * Wraps another AuthApi and forwards every call to it. Three operations also retry with growing
 * waits: token refresh, device code exchange and client registration. In those, an attempt that
 * fails with one of the three caught exception types goes to handleTimeout, which either logs and
 * lets the loop wait and try again, or rethrows on the last attempt. Each wait is multiplied by
 * backoffFactor after use. The delay lives in a local variable, so each call starts its schedule
 * afresh and calls share no mutable state. Exceptions of other types propagate at once without
 * retry.
 */
package app.network2

import Na.a_2
import Oa.N_2
import app.auth.Endpoint
import co.touchlab.kermit.Logger
import kotlinx.coroutines.delay
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.time.Duration

/**
 * maxRetries counts all attempts including the first, so 3 means up to three calls and two waits;
 * retryDelay is the first wait and backoffFactor scales each later one.
 */
class RetryingNetworkManager(
    private val networkManager: AuthApi,
    private val log: Logger,
    private val maxRetries:Int,
    private val retryDelay: Duration,
    private val backoffFactor: Double,
) : AuthApi {

    // Logs the timeout; once the last attempt has failed the exception is rethrown.
    private fun handleTimeout(e:IOException,attempt:Int, currentDelay: Duration) {
        // attempt is zero-based, so this holds on every attempt but the last; with maxRetries 3,
        // attempts 0 and 1 log and return, and attempt 2 rethrows.
        if (attempt<maxRetries-1){
            // The wait is printed truncated to whole seconds, so a 1.5s delay shows as 1s and any
            // sub-second delay as 0s.
            log.i {
                "Timeout (${e::class.simpleName}) occurred. Retrying in "+ currentDelay.inWholeSeconds+"s. Attempt: ${attempt+1}/${maxRetries}"
            }
        }
        else{
            log.e {
                "Timeout (${e::class.simpleName}) occurred. Max retries reached. Failing."
            }
            // Rethrowing the same exception leaves both the repeat loop and the calling method, so
            // the caller receives the failure from the final attempt unwrapped.
            throw e
        }
    }

    /**
     * Forwarded once with no retry, as are the other non-looping methods below; any failure
     * reaches the caller directly.
     */
    override suspend fun submitAuthorizationCode(
        clientId: String,
        clientSecret: String?,
        endpoint: Endpoint,
        code: String,
        timeout: Int,
        redirectUri: String?
    ): AuthOutcome.SubmitAuth {
        return networkManager.submitAuthorizationCode(
            clientId, clientSecret, endpoint, code, timeout, redirectUri
        )
    }

    override suspend fun refreshToken(
        clientId: String,
        clientSecret: String?,
        refreshToken: String,
        url: String,
        timeout: Int,
        scope: String,
        extraParams: Map<String, String>
    ): AuthOutcome.RefreshToken {
        // Local copy, so the growing wait starts again from the configured value on every call and
        // the field itself is never changed.
        var retryDelay = this.retryDelay
        // Trace with maxRetries 3, retryDelay 2s, backoffFactor 2.0 and every attempt timing out:
        // attempt 0 fails, wait 2s; attempt 1 fails, wait 4s; attempt 2 fails and handleTimeout
        // rethrows.
        repeat(maxRetries) { attempt ->
            try {
                // repeat is inline, so this return exits refreshToken itself; the first success
                // ends the loop with no further waiting.
                return networkManager.refreshToken(
                    clientId,
                    clientSecret,
                    refreshToken,
                    url,
                    timeout,
                    scope,
                    extraParams,
                )
            } catch (e: N_2) {
                handleTimeout(e,attempt,retryDelay)
            } catch (e: a_2) {
                handleTimeout(e,attempt,retryDelay)
            } catch (e: SocketTimeoutException) {
                handleTimeout(e,attempt,retryDelay)
            }
            // Reached only after handleTimeout has returned normally, which means a caught failure
            // on a non-last attempt. A wait therefore comes before each retry and never after the
            // final attempt.
            delay(retryDelay)
            // A factor of 1.0 keeps every wait equal, and a factor below 1 makes each wait shorter
            // than the one before.
            retryDelay = retryDelay * backoffFactor
        }
        // Reached only when maxRetries is zero or negative, because repeat then runs no attempt.
        // With any positive count, the loop always ends by returning or throwing. The single call
        // here has no retry handling.
        return networkManager.refreshToken(
            clientId,
            clientSecret,
            refreshToken,
            url,
            timeout,
            scope,
            extraParams,
        )
    }

    override suspend fun requestUserInfo(
        clientId: String,
        clientSecret: String?,
        endpoint: Endpoint,
        accessToken: String,
        timeout: Int,
        userInfoUrl: String?,
        tokenType: String
    ): AuthOutcome.RequestUserInfo {
        return networkManager.requestUserInfo(
            clientId,
            clientSecret,
            endpoint,
            accessToken,
            timeout,
            userInfoUrl,
            tokenType
        )
    }

    override suspend fun exchangeDeviceCode(
        clientId: String,
        clientSecret: String?,
        endpoint: Endpoint,
        deviceCode: String,
        grantType: String,
        codeVerifier: String?,
        timeout: Int,
        redirectUri: String?,
        extraParams: Map<String, String>
    ): AuthOutcome.ExchangeDeviceCode {
        // Same schedule as refreshToken: a fresh local delay, at most maxRetries attempts and a
        // backoff wait between them.
        var retryDelay = this.retryDelay
        repeat(maxRetries) { attempt ->
            try {
                return networkManager.exchangeDeviceCode(
                    clientId, clientSecret, endpoint, deviceCode, grantType, codeVerifier, timeout, redirectUri, extraParams
                )
            } catch (e: N_2) {
                handleTimeout(e,attempt,retryDelay)
            } catch (e: a_2) {
                handleTimeout(e,attempt,retryDelay)
            } catch (e: SocketTimeoutException) {
                handleTimeout(e,attempt,retryDelay)
            }
            delay(retryDelay)
            retryDelay = retryDelay * backoffFactor
        }
        // Like the fallback in refreshToken, this runs only if maxRetries is not positive.
        return networkManager.exchangeDeviceCode(
            clientId, clientSecret, endpoint, deviceCode, grantType, codeVerifier, timeout, redirectUri, extraParams
        )
    }

    /**
     * Passed straight through; the token is not retried or inspected here.
     */
    override suspend fun revokeSession(accessToken: String): AuthOutcome.RevokeSession {
        return networkManager.revokeSession(
            accessToken
        )
    }

    override suspend fun requestJwks(
        clientId: String,
        clientSecret: String?,
        endpoint: Endpoint,
        jwksUrl: String,
        expectedIssuer: String?,
        expectedAudience: String?,
        allowedAlgorithms: String,
        expectedType: String
    ): AuthOutcome.RequestJwks {
        return networkManager.requestJwks(
            clientId,
            clientSecret,
            endpoint,
            jwksUrl,
            expectedIssuer,
            expectedAudience,
            allowedAlgorithms,
            expectedType
        )
    }

    override suspend fun fetchDiscovery(
        clientId: String,
        clientSecret: String?,
        endpoint: Endpoint,
        discoveryUrl: String,
        timeout: Int
    ): AuthOutcome.DiscoveryOidcConfig {
        return networkManager.fetchDiscovery(
            clientId,
            clientSecret,
            endpoint,
            discoveryUrl,
            timeout
        )
    }

    override suspend fun logout(idTokenHint: String?): AuthOutcome.Logout {
        return networkManager.logout(
            idTokenHint
        )
    }

    override suspend fun requestToken(
        clientId: String,
        clientSecret: String?,
        endpoint: Endpoint,
        code: String,
        pkceVerifier: String?,
        timeout: Int,
        redirectUri: String?,
        extraParams: Map<String, String>,
        usePkce: Boolean
    ): AuthOutcome.RequestToken {
        return networkManager.requestToken(
            clientId, clientSecret, endpoint, code, pkceVerifier, timeout, redirectUri, extraParams, usePkce
        )
    }

    override suspend fun requestPasswordGrant(
        clientId: String,
        domain: String,
        clientSecret: String?,
        endpoint: Endpoint,
        email: String?,
        password: String?,
        scope: String,
        timeout: Int,
        audience: String?
    ): AuthOutcome.PasswordGrant {
        return networkManager.requestPasswordGrant(
            clientId,domain, clientSecret, endpoint, email, password, scope, timeout, audience
        )
    }

    override suspend fun registerClient(
        clientId: String,
        authorizationEndpoint: String?,
        redirectUris: String,
        timeout: Int,
        contacts: String,
        extraParams: Map<String, String>
    ): AuthOutcome.RegisterClient {
        // Client registration uses the same retry loop, so a timed-out registration may be sent to
        // the server more than once.
        var retryDelay = this.retryDelay
        repeat(maxRetries) { attempt ->
            try {
                return networkManager.registerClient(
                    clientId, authorizationEndpoint, redirectUris, timeout, contacts, extraParams
                )
            } catch (e: N_2) {
                handleTimeout(e,attempt,retryDelay)
            } catch (e: a_2) {
                handleTimeout(e,attempt,retryDelay)
            } catch (e: SocketTimeoutException) {
                handleTimeout(e,attempt,retryDelay)
            }
            delay(retryDelay)
            retryDelay = retryDelay * backoffFactor
        }
        // Only reached with a non-positive maxRetries, making one unguarded call.
        return networkManager.registerClient(
            clientId, authorizationEndpoint, redirectUris, timeout, contacts, extraParams
        )
    }

    /**
     * Introspection is forwarded once; timeouts here propagate immediately rather than going
     * through handleTimeout.
     */
    override suspend fun introspectToken(
        clientId: String,
        clientSecret: String?,
        token: String,
        endpoint: Endpoint,
        tokenTypeHint: String,
        scope:String,
        audience:String?,
        timeout: Int,
        introspectionEndpoint: String?
    ): AuthOutcome.IntrospectToken {
        return networkManager.introspectToken(
            clientId, clientSecret, token, endpoint, tokenTypeHint, scope, audience,timeout, introspectionEndpoint
        )
    }

}
