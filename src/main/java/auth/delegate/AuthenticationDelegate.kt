/*
 * Runs authentication against AuthManager in a bounded retry loop, turns each AuthOperationResult
 * into an AuthResult and reports audit steps to an optional StepListener. Each call keeps its own
 * state: the resolutions list, the message and port captured from a redirect, and two flags
 * recording whether a server-startup wait or a retry happened. Those flags decide which extra
 * steps showAuthProgress and hideAuthProgress close. Redirects and startup retries loop back for
 * another attempt, up to MAX_ITERATIONS, with a delay between attempts. Failures, challenges,
 * certificates and cancels return at once.
 */
package auth.delegate

import auth.AuthManager
import auth.AuthOperationResult.AuthOperationCancel
import auth.AuthOperationResult.AuthOperationCertificate
import auth.AuthOperationResult.AuthOperationChallenge
import auth.AuthOperationResult.AuthOperationFailure
import auth.AuthOperationResult.AuthOperationRedirect
import auth.AuthOperationResult.AuthOperationRetry
import auth.BiometricSignResult.BiometricSignError
import auth.BiometricSignResult.BiometricSignFailure
import auth.BiometricSignResult.BiometricSignSuccess
import auth.challenge.AccountEvent
import auth.model.AuthArgs
import auth.model.AuthRequest
import auth.model.AuthResult
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import auth.model.SuccessWithTokens
import auth.model.UpgradeRequired
import connection.setup.AuditStep
import connection.setup.StepListener
import kotlinx.coroutines.delay

/**
 * Business logic for authentication.
 */
class AuthenticationDelegate(
    private val authManager: AuthManager
) : AuthenticationResult {

    override suspend fun authenticate(request: AuthRequest, listener: StepListener?): AuthResult {
        // Throws ClassCastException unless the request is AuthArgs.
        val args = request as AuthArgs
        // This is a var because a biometric re-sign replaces the signed challenge in this list
        // before the next attempt.
        var resolutions = args.resolutions.events()

        // Per-authenticate state (local to each call, not shared across calls)
        var serverMessage: String? = null
        var redirectPort: Int? = null
        // sessionRetry records that the startup step was opened, and authRetryTriggered that the
        // retry step was. The show and hide helpers close those steps only when the matching flag
        // is set.
        var sessionRetry = false
        var authRetryTriggered = false
        listener?.onStepStarted(AuditStep.ACQUIRING_CLIENT_CERTIFICATE)

        // Example: if all three attempts (0, 1 and 2) get a redirect, the loop ends and control
        // falls through to the exceeded-attempts failure below.
        for (attempt in 0 until MAX_ITERATIONS) {

            if (attempt > 0) {
                // Only attempts after the first wait RETRY_DELAY_MS; the first call goes out
                // immediately.
                delay(RETRY_DELAY_MS)
                listener?.onStepStarted(AuditStep.RETRYING_AUTHENTICATION)
                authRetryTriggered = true
            }

            // Pass server-assigned message and port back to AuthManager via params
            when (val result = authManager.authenticate(args.uuid, resolutions, serverMessage, redirectPort)) {
                is AuthOperationFailure -> {
                    hideAuthProgress(listener, sessionRetry, authRetryTriggered)
                    return buildAuthError(args, result)
                }
                is AuthOperationChallenge -> {
                    // A challenge fails the retry and certificate steps directly instead of using
                    // hideAuthProgress. AUTHENTICATING, UPDATING_ACCOUNT_TOKENS and any opened
                    // startup step are left untouched.
                    if (authRetryTriggered) {
                        listener?.onStepFailed(AuditStep.RETRYING_AUTHENTICATION)
                    }
                    listener?.onStepFailed(AuditStep.ACQUIRING_CLIENT_CERTIFICATE)
                    return buildChallengeRequired(args, result)
                }
                is AuthOperationCertificate -> {
                    showAuthProgress(listener, sessionRetry, authRetryTriggered)
                    return buildCertificateResult(args, result)
                }
                is AuthOperationCancel -> {
                    showAuthProgress(listener, sessionRetry, authRetryTriggered)
                    // A cancel closes the steps as completed and returns UpgradeRequired, built
                    // with the URL from the result.
                    return buildRedirectResult(result.url(), args)
                }
                is AuthOperationRedirect -> {
                    // Capture server-assigned message and port for the retry attempt
                    serverMessage = result.message()
                    redirectPort = result.port()
                    listener?.onStepStarted(AuditStep.HANDLING_SERVER_REDIRECT)
                    // The redirect step is opened and immediately failed, marking that this
                    // attempt did not finish.
                    listener?.onStepFailed(AuditStep.HANDLING_SERVER_REDIRECT)
                    continue // retry with server-provided message/port
                }
                is AuthOperationRetry -> {
                    // Server is starting up: if a biometric challenge was sent, the CLIENT re-signs it before retrying
                    listener?.onStepStarted(AuditStep.AWAITING_SERVER_STARTUP)
                    // With no signed biometric challenge in the resolutions there is nothing to
                    // re-sign, so the next attempt reuses the same resolutions. The continue is
                    // allowed here because run is inline.
                    val biometricChallenge = resolutions.find { it is AccountEvent.SignedChallengeBiometric }
                        ?: run {
                            sessionRetry = true
                            continue
                        }

                    sessionRetry = true
                    listener?.onStepStarted(AuditStep.RE_SIGNING_BIOMETRIC_CHALLENGE)
                    when (val sign = authManager.retryBiometric(args.uuid, resolutions, serverMessage, redirectPort)) {
                        is BiometricSignSuccess -> {
                            // Each SignedChallengeBiometric entry is replaced with the freshly
                            // signed challenge; other events keep their place in the list.
                            resolutions = resolutions.map { res ->
                                when (res) {
                                    is AccountEvent.SignedChallengeBiometric ->
                                        AccountEvent.SignedChallengeBiometric(sign.signedChallenge())
                                    else -> res
                                }
                            }
                            // The re-sign step is reported through onStepFailed before moving to
                            // the next attempt, which sends the updated resolutions.
                            listener?.onStepFailed(AuditStep.RE_SIGNING_BIOMETRIC_CHALLENGE)
                            continue
                        }
                        is BiometricSignError -> {
                            listener?.onStepFailed(AuditStep.RE_SIGNING_BIOMETRIC_CHALLENGE)
                            hideAuthProgress(listener, sessionRetry, authRetryTriggered)
                            return buildFailure(args, "Biometric re-sign failed", sign.message())
                        }
                        is BiometricSignFailure -> {
                            // This branch takes the access token, refresh token and client
                            // certificate from the sign result and returns them as
                            // SuccessWithTokens.
                            listener?.onStepCompleted(AuditStep.RE_SIGNING_BIOMETRIC_CHALLENGE)
                            showAuthProgress(listener, sessionRetry, authRetryTriggered)
                            return buildCertificateResult(
                                args,
                                AuthOperationCertificate(sign.accessToken(), sign.refreshToken(), sign.clientCertificate())
                            )
                        }
                    }
                }
            }
        }

        // Loop exhausted without success: close the steps as failed and return failure
        hideAuthProgress(listener, sessionRetry, authRetryTriggered)
        // This is reached only after every attempt ended in a redirect or a startup retry.
        return buildFailure(args, "Authentication failed", "Exceeded maximum retry attempts")
    }

    companion object {
        /**
         * This counts the first attempt, so there are at most two retries and two delays, about 2
         * seconds of waiting in all.
         */
        private const val MAX_ITERATIONS = 3
        private const val RETRY_DELAY_MS = 1_000L
    }

    private fun buildAuthError(args: AuthArgs, failure: AuthOperationFailure) = ResolveAuthError(args.uuid, failure.error(), failure.description())
    private fun buildFailure(args: AuthArgs, error: String, description: String) = ResolveAuthError(args.uuid, error, description)
    private fun buildChallengeRequired(args: AuthArgs, challenge: AuthOperationChallenge) = ResolveAuthChallenges(args.uuid, challenge.challenges())

    /**
     * Closes the opened steps as completed. The startup and retry steps are closed only when their
     * flags show they were started.
     */
    private fun showAuthProgress(listener: StepListener?, sessionRetry: Boolean, authRetryTriggered: Boolean) {
        if (sessionRetry) listener?.onStepCompleted(AuditStep.AWAITING_SERVER_STARTUP)
        if (authRetryTriggered) listener?.onStepCompleted(AuditStep.RETRYING_AUTHENTICATION)
        listener?.onStepCompleted(AuditStep.ACQUIRING_CLIENT_CERTIFICATE)
        listener?.onStepCompleted(AuditStep.AUTHENTICATING)
    }

    /**
     * Mirrors showAuthProgress using onStepFailed, and also fails UPDATING_ACCOUNT_TOKENS.
     */
    private fun hideAuthProgress(listener: StepListener?, sessionRetry: Boolean, authRetryTriggered: Boolean) {
        if (sessionRetry) listener?.onStepFailed(AuditStep.AWAITING_SERVER_STARTUP)
        if (authRetryTriggered) listener?.onStepFailed(AuditStep.RETRYING_AUTHENTICATION)
        listener?.onStepFailed(AuditStep.ACQUIRING_CLIENT_CERTIFICATE)
        listener?.onStepFailed(AuditStep.AUTHENTICATING)
        listener?.onStepFailed(AuditStep.UPDATING_ACCOUNT_TOKENS)
    }

    private fun buildCertificateResult(args: AuthArgs, certificate: AuthOperationCertificate) = SuccessWithTokens(args.uuid, certificate.accessToken(), certificate.refreshToken(), certificate.clientCertificate())
    private fun buildRedirectResult(url: String, args: AuthArgs) = UpgradeRequired(url, args.uuid)
}
