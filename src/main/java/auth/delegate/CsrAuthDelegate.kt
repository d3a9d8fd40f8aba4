/*
 * Runs a pending authentication through the account manager and turns the response into an
 * AuthResult. A challenge list goes to resolveChallenges. It answers the first CSR challenge
 * through the resolver, appends that resolution to the args and hands them to resolveRemaining.
 */
package auth.delegate

import app.account.AccountManager2
import app.account.AuthResponse
import auth.challenge.AuthChallenge
import auth.model.AuthFailure
import auth.model.AuthRequest
import auth.model.AuthResult
import auth.model.BaseAuthResponse
import auth.model.PendingAuthArgs
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import auth.resolver.CsrAuthChallengeResolver
import connection.setup.StepListener

class CsrAuthDelegate(
    private val accountManager: AccountManager2,
    private val csrAuthChallengeResolver: CsrAuthChallengeResolver,
) : AuthHandler {

    override suspend fun resolveAuthenticate(request: AuthRequest, listener: StepListener): AuthResult {
        // The cast throws ClassCastException for any other AuthRequest type, so only
        // PendingAuthArgs may be routed here.
        val pendingArgs = request as PendingAuthArgs
        val response = accountManager.authenticate(
            pendingArgs.uuid, pendingArgs.otp, pendingArgs.resolutions
        )
        return when (response) {
            is AuthResponse.Failure -> errorResult(pendingArgs.uuid, response.message)
            is AuthResponse.Challenges -> resolveChallenges(pendingArgs, response.challenges)
            is AuthResponse.Denied -> AuthFailure(pendingArgs.uuid)
            AuthResponse.Other -> BaseAuthResponse(pendingArgs.uuid)
        }
    }

    private suspend fun resolveChallenges(args: PendingAuthArgs, challenges: List<AuthChallenge>): AuthResult {
        if (challenges.isEmpty()) return errorResult(args.uuid, "No challenges auth found")
        // The return inside the lambda leaves resolveChallenges, so for [A, Csr, B] the entry B is
        // never visited. With no CSR challenge, [A, B] comes back unchanged as
        // ResolveAuthChallenges.
        val unhandled = challenges.map {
            // The first CSR challenge is resolved at once and decides the result
            if (it is AuthChallenge.CsrAuthChallenge) {
                // A null resolution ends the whole flow with a CSR Failed error instead of moving
                // on to other challenges.
                val result = csrAuthChallengeResolver.authenticate(
                    it,
                    args.accountName,
                    args.hostName,
                    args.emailAddress,
                    false
                ) ?: return errorResult(args.uuid, "CSR Failed")
                return resolveRemaining(
                    args.copy(resolutions = args.resolutions + result)
                )
            } else {
                it
            }
        }
        return if (unhandled.isEmpty()) resolveRemaining(args)
        else ResolveAuthChallenges(args.uuid, unhandled)
    }

    private fun errorResult(uuid: String, error: String) = ResolveAuthError(uuid, error)

}
