package app.biometric

import android.content.Intent
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserDescriptor

// The OIDC sign-in calls AppAuth by the short member names of another build of it.

internal fun AuthorizationService.f(): BrowserDescriptor? = browserDescriptor

internal fun AuthorizationService.d(request: AuthorizationRequest): Intent = getAuthorizationRequestIntent(request)

internal fun AuthorizationService.h(request: TokenRequest, callback: AuthorizationService.TokenResponseCallback) =
    performTokenRequest(request, callback)

internal fun AuthorizationService.c() = dispose()

internal fun AuthorizationRequest.Builder.i(scope: String): AuthorizationRequest.Builder = setScope(scope)

internal fun AuthorizationRequest.Builder.a(): AuthorizationRequest = build()

internal fun AuthorizationResponse.f(): TokenRequest = createTokenExchangeRequest()

internal fun AuthState.l(response: AuthorizationResponse?, ex: AuthorizationException?) = update(response, ex)

internal fun AuthState.m(response: TokenResponse?, ex: AuthorizationException?) = update(response, ex)

internal fun AuthState.k(service: AuthorizationService, action: AuthState.AuthStateAction) =
    performActionWithFreshTokens(service, action)

internal val AuthorizationException.x: String? get() = errorDescription

internal val TokenResponse.c: String? get() = accessToken
