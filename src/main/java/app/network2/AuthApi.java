/*
 * Declares the authentication calls in the compiled form of Kotlin suspend functions. Each returns
 * Object, which is either the call's result or the coroutine-suspended marker, and the trailing
 * Continuation receives the result when the call resumes. Most parameters are Strings, and their
 * order differs from method to method, so a caller must match each signature position by position.
 */
package app.network2;

import endpoint.Endpoint;
import kotlin.coroutines.Continuation;

import java.util.Map;

/**
 * Suspending authentication calls; each takes a continuation as its last parameter.
 */
public interface AuthApi {

    Object submitAuthorizationCode(
        String clientId,
        String clientSecret,
        Endpoint ResultSurname,
        String code,
        int timeoutSec,
        String challengeResponsesx2Base64,
        Continuation cont);

    /**
     * Unlike its neighbours, this call takes the endpoint as a plain String instead of an
     * Endpoint, and puts timeoutSec before it.
     */
    Object refreshToken(
        String refreshToken,
        String clientId,
        String clientSecret,
        String challengeResponsesx2Base64,
        int timeoutSec,
        String endpoint,
        Map<String, String> headers,
        Continuation cont);

    Object requestUserInfo(
        String clientId,
        String clientSecret,
        Endpoint ResultSurname,
        String accessToken,
        int timeoutSec,
        String challengeResponsesx2Base64,
        String userInfoUrl,
        Continuation cont);

    /**
     * userCode and deviceCode are adjacent Strings, so swapping them still compiles.
     */
    Object exchangeDeviceCode(
        String clientId,
        String clientSecret,
        Endpoint ResultSurname,
        String userCode,
        String deviceCode,
        String verificationUrl,
        int timeoutSec,
        String challengeResponsesx2Base64,
        Map<String, String> headers,
        Continuation cont);

    /**
     * revokeSession and logout have the same signature, so the compiler cannot catch a call made
     * to the wrong one.
     */
    Object revokeSession(String sessionId, Continuation cont);

    /**
     * This call takes no timeout, unlike most of the calls here.
     */
    Object requestJwks(
        String clientId,
        String clientSecret,
        Endpoint ResultSurname,
        String jwkUrl,
        String accessToken,
        String challengeResponsesx2Base64,
        String sessionId,
        String deviceIdentifier,
        Continuation cont);

    Object fetchDiscovery(
        String clientId,
        String clientSecret,
        Endpoint ResultSurname,
        String token,
        int timeoutSec,
        Continuation cont);

    Object logout(String sessionId, Continuation cont);

    /**
     * This is the only call with a boolean flag, allowInsecureRedirect, which comes just before
     * the continuation.
     */
    Object requestToken(
        String clientId,
        String clientSecret,
        Endpoint ResultSurname,
        String username,
        String password,
        int timeoutSec,
        String challengeResponsesx2Base64,
        Map<String, String> headers,
        boolean allowInsecureRedirect,
        Continuation cont);

    /**
     * Here username comes before the Endpoint and password after it, while in requestToken both
     * follow it.
     */
    Object requestPasswordGrant(
        String clientId,
        String clientSecret,
        String username,
        Endpoint ResultSurname,
        String password,
        String redirectUri,
        String challengeResponsesx2Base64,
        int timeoutSec,
        String sessionId,
        Continuation cont);

    Object registerClient(
        String clientId,
        String clientSecret,
        String redirectUri,
        int timeoutSec,
        String sessionId,
        Map<String, String> headers,
        Continuation cont);

    /**
     * This is the only call that takes a timestamp, and it is passed as a String.
     */
    Object introspectToken(
        String clientId,
        String clientSecret,
        String token,
        Endpoint ResultSurname,
        String challengeResponsesx2Base64,
        String timestamp,
        String userCode,
        int timeoutSec,
        String sessionId,
        Continuation cont);
}
