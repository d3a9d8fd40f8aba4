/*
 * Drives an OIDC authorization-code login through the AppAuth AuthorizationService in two phases.
 * createAuthIntent stores the challenge, builds an AuthorizationRequest and, as a side effect, a
 * fresh AuthState; the caller launches the returned Intent and later passes the redirect Intent to
 * handleRedirect. handleRedirect feeds the response into that AuthState and suspends on the token
 * request. It then suspends again on authState.k to get a fresh access token and ID token, turning
 * each failure into AuthResult.Error. Both lateinit fields are shared across the phases, so
 * handleRedirect must follow a createAuthIntent call that got past its null check.
 */
package app.biometric

import android.content.Intent
import android.net.Uri
import app.auth.resources.AuthStringKeys
import app.auth.resources.AuthStrings
import auth.challenge.AccountEvent
import auth.challenge.AuthChallenge.OidcAuthChallenge
import co.touchlab.kermit.Logger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import resources.StringFormatter

class OidcAuthenticator(
    private val authService: AuthorizationService,
    private val log: Logger,
) {
    /**
     * Set only in buildAuthRequest; reading it in handleRedirect before that throws
     * UninitializedPropertyAccessException, and each new request replaces the previous state, so
     * one instance tracks one login at a time.
     */
    private lateinit var authState: AuthState
    /**
     * Kept so exchangeToken can take oidcUser from the same challenge the request was built from.
     */
    private lateinit var challenge: OidcAuthChallenge

    fun createAuthIntent(challenge: OidcAuthChallenge): Intent? {
        // Stored before the null check, so the challenge is replaced even when no Intent is
        // returned, while authState is left as it was.
        this.challenge = challenge
        // A null result from f() ends the flow here, and the caller receives null instead of an
        // Intent.
        if (authService.f() == null) {
            log.e { "No compatible browser found for OIDC authentication." }
            return null
        }
        val authRequest = buildAuthRequest(challenge)
        return authService.d(authRequest)
    }

    private fun buildAuthRequest(
        challenge: OidcAuthChallenge,
    ): AuthorizationRequest {
        val uriAuthEndpoint = Uri.parse(challenge.authorizationUrl)
        val uriTokenEndpoint = Uri.parse(challenge.tokenUrl)
        val redirectUri = Uri.parse(challenge.redirectUrl)
        // The scopes arrive as one string; sanitizeScopes turns it into the space-separated form
        // the request takes.
        val scopeString = challenge.scopes.sanitizeScopes()
        // Only logs whether the challenge URL equals REDIRECT_URI; the request is built with the
        // challenge's own redirect URL either way.
        log.d {
            "OIDC redirect uri is correct: ${challenge.redirectUrl == REDIRECT_URI}"
        }
        val authServiceConfig = AuthorizationServiceConfiguration(
            uriAuthEndpoint,
            uriTokenEndpoint,
        )
        // A new AuthState for each request, bound to the same endpoint configuration, so state
        // from an earlier login is not carried into this one.
        authState = AuthState(authServiceConfig)

        // Requests the "code" response type, so the redirect carries an authorization code that
        // performTokenRequest later exchanges.
        return AuthorizationRequest.Builder(
            authServiceConfig,
            challenge.clientId,
            "code",
            redirectUri,
        ).i(scopeString).a()
    }

    /**
     * Strips commas and brackets without adding separators, e.g. "[openid, profile]" becomes
     * "[openid profile]" and then "openid profile"; a list written without spaces after its commas
     * would run the names together.
     */
    private fun String.sanitizeScopes(): String =
        replace(",", "").replace("[", "").replace("]", "")

    /**
     * Returns Error for a missing authorization response, a null token response, a null access
     * token or any failure inside exchangeToken; only a full pass through all of these reaches
     * Success.
     */
    suspend fun handleRedirect(intent: Intent): AuthResult {
        val response: AuthorizationResponse? = AuthorizationResponse.fromIntent(intent)
        val ex = AuthorizationException.fromIntent(intent)
        val result: TokenResult
        if (response != null) {
            // authorization completed
            authState.l(response, ex)
            result = performTokenRequest(response)
        } else {
            log.e {
                "processAuthorizationResponse(): no response. Authentication failed.  Exception -> $ex"
            }
            ex?.printStackTrace()
            // When both the exception and its x value are present, the failure text is formatted
            // with that value; otherwise, or if formatting yields null, the generic no-message
            // string is used.
            return ex?.x?.let { errorMsg ->
                val msg =
                    StringFormatter.format(AuthStrings.getAuthenticationFailedMsg(AuthStringKeys.instance), errorMsg)
                AuthResult.Error(
                    errorMsg =
                        msg
                            ?: AuthStrings.getErrorNoErrorMsgAvail(AuthStringKeys.instance).toString(),
                )
            }
                ?: AuthResult.Error(
                    errorMsg =
                        AuthStrings.getErrorNoErrorMsgAvail(AuthStringKeys.instance).toString(),
                )
        }
        // The exception from the token request is only logged; the returned error always carries
        // the generic message.
        if (result.tokenResponse == null) {
            log.e { "authorization failed: ${result.exception}" }
            result.exception?.printStackTrace()
            return AuthResult.Error(
                AuthStrings.getErrorNoErrorMsgAvail(AuthStringKeys.instance).toString(),
            )
        }
        // The token response is recorded in authState before exchangeToken runs authState.k on
        // that same object.
        authState.m(result.tokenResponse, result.exception)
        // This token is returned as the first token in OidcSuccess, alongside the fresh one from
        // exchangeToken.
        val accessToken = result.tokenResponse.c
        if (accessToken == null) {
            log.e { "error: access token is null!" }
            return AuthResult.Error(
                errorMsg =
                    AuthStrings.getErrorNoErrorMsgAvail(AuthStringKeys.instance).toString(),
            )
        }
        return exchangeToken(
            accessToken,
            authService,
            challenge.oidcUser,
        )
    }

    private suspend fun exchangeToken(
        accessToken: String,
        service: AuthorizationService,
        oidcUser: String,
    ): AuthResult =
        suspendCancellableCoroutine { cont ->
            // Need to use fresh access token
            authState.k(
                service,
                object : AuthState.AuthStateAction {
                    override fun execute(
                        freshAccessToken: String?,
                        idToken: String?,
                        ex: AuthorizationException?,
                    ) {
                        if (!cont.isActive) { // If the scope is cancelled this will be false
                            log.w {
                                "processAccessToken: continuation is no longer active.  Returning early."
                            }
                            return
                        }
                        // An exception takes priority over any tokens passed along with it.
                        if (ex != null) {
                            log.e { "Errors found while getting fresh tokens" }
                            cont.resume(
                                AuthResult.Error(
                                    AuthStrings
                                        .getErrorNoErrorMsgAvail(
                                            AuthStringKeys.instance,
                                        ).toString(),
                                ),
                            )
                            return
                        }
                        // Both tokens are needed for OidcSuccess, so a missing ID token fails the
                        // login even when a fresh access token arrived.
                        if (freshAccessToken == null ||
                            idToken == null
                        ) {
                            log.e { "error: access token is null!" }
                            cont.resume(
                                AuthResult.Error(
                                    AuthStrings
                                        .getErrorNoErrorMsgAvail(
                                            AuthStringKeys.instance,
                                        ).toString(),
                                ),
                            )
                            return
                        }
                        log.d { "OIDC auth successful!" }
                        cont.resume(
                            AuthResult.Success(
                                AccountEvent.OidcSuccess(
                                    accessToken,
                                    freshAccessToken,
                                    idToken,
                                    oidcUser,
                                ),
                            ),
                        )
                    }
                },
            )
        }

    private suspend fun performTokenRequest(
        response: AuthorizationResponse,
    ): TokenResult =
        suspendCancellableCoroutine { cont ->
            authService.h(
                response.f(),
                object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(
                        tokenResponse: TokenResponse?,
                        authException: AuthorizationException?,
                    ) {
                        if (!cont.isActive) { // If the scope is cancelled this will be false
                            log.w {
                                "requestToken: continuation is no longer active.  Returning early."
                            }
                            return
                        }
                        cont.resume(TokenResult(tokenResponse, authException))
                    }
                },
            )
        }

    /**
     * Forwards to authService.c() on the same service that every other method in the class uses.
     */
    fun dispose() {
        authService.c()
    }

    /**
     * Lets performTokenRequest hand both nullable callback arguments back through a single resume.
     */
    data class TokenResult(
        val tokenResponse: TokenResponse?,
        val exception: AuthorizationException?,
    )

    companion object {
        private const val REDIRECT_URI = "sampleapp.oidc://client.sampleapp.example/callback"
    }
}
