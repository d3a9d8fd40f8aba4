/*
 * Creates an account through AccountManager2 and turns each outcome into an AuthResult. When
 * creation asks for challenges, each CSR challenge is resolved locally with the AuthHandler. Its
 * result is appended to the request's resolutions. If no other challenges remain, creation is
 * retried by calling authenticate again with the extended arguments. Otherwise the non-CSR
 * challenges go back to the caller, together with the resolutions gathered so far.
 */
package auth.delegate

import app.account.AccountManager2
import app.account.AccountOperationResult
import app.biometric.AuthHandler
import auth.challenge.AuthChallenge
import auth.model.AccountCreationAuthArgs
import auth.model.AuthFailure
import auth.model.AuthRequest
import auth.model.AuthResult
import auth.model.BaseAuthResponse
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import connection.setup.StepListener

class AccountCreationAuthDelegate(
    private val accountManager: AccountManager2,
    private val csrAuthChallengeResolver: AuthHandler
) : AuthenticationResult {

    override suspend fun authenticate(request: AuthRequest, listener: StepListener?): AuthResult {
        // The cast throws ClassCastException for any other AuthRequest type, so callers must pass
        // AccountCreationAuthArgs.
        val args = request as AccountCreationAuthArgs

        return when (val res = accountManager.createAccount(args.accountName, args.emailAddress, args.hostName, args.port, args.otp, args.resolutions.toList())) {
            is AccountOperationResult.AccountSuccess -> BaseAuthResponse(res.account().uuid())
            is AccountOperationResult.AccountFailure -> buildGenericError()
            is AccountOperationResult.AccountRedirect -> {
                // A redirect is not followed; it is reported as an AuthFailure carrying the
                // message from the result's error.
                AuthFailure(res.error().message())
            }
            is AccountOperationResult.AccountChallengeRequired -> resolveChallenges(res.challenges(), args)
        }
    }

    private fun buildGenericError(): ResolveAuthError = ResolveAuthError("no-uuid", "Something went wrong")

    private suspend fun resolveChallenges(challenges: List<AuthChallenge>, args: AccountCreationAuthArgs): AuthResult {
        // An empty challenge list gives nothing to resolve or retry with, so it is reported as the
        // generic error.
        if (challenges.isEmpty()) return buildGenericError()

        var newResolutionArgs: AccountCreationAuthArgs? = null
        // CSR challenges are resolved here; all other challenges remain for the caller
        val remainingChallenges = challenges
            .filter { when (it) {
                is AuthChallenge.CsrAuthChallenge -> {
                    // A null from the resolver ends the whole method. Because filter is inline,
                    // this return leaves resolveChallenges, not just the lambda, and any
                    // resolutions gathered so far are dropped.
                    val csrRes = csrAuthChallengeResolver.authenticate(
                        it,
                        args.accountName,
                        args.hostName,
                        args.emailAddress,
                        false
                    ) ?: return buildGenericError()

                    // Built from the latest args, so each CSR result is added to the
                    // resolutions gathered so far.
                    newResolutionArgs = (newResolutionArgs ?: args).let { it.copy(resolutions = it.resolutions + csrRes) }
                    // Returning false removes the resolved CSR challenge from remainingChallenges.
                    false
                }
                else -> true
            } }

        // Example: challenges [CSR, OTP] leave [OTP], which is returned with the CSR result in the
        // resolutions. [CSR] alone leaves an empty list and triggers a fresh createAccount call.
        return when (remainingChallenges.isEmpty()) {
            // re-run authentication with the new resolutions to continue
            true -> {
                return authenticate(newResolutionArgs ?: args)
            }
            else -> ResolveAuthChallenges("no-uuid", remainingChallenges, (newResolutionArgs ?: args).resolutions)
        }
    }
}
