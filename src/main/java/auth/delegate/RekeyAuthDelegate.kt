/*
 * Drives a rekey of a stored account by calling rekey with the uuid, one-time password and prior
 * resolutions, then mapping the response. For a challenge list, resolveRekey reads three setting
 * slots of the stored account. It answers the first CSR challenge through the resolver with the
 * last argument true, and passes the args with that resolution appended to resolveRemaining.
 * Non-CSR challenges are returned unresolved.
 */
package auth.delegate

import app.account.AccountManager2
import app.account.RekeyResponse
import auth.challenge.AuthChallenge
import auth.model.AuthRequest
import auth.model.AuthResult
import auth.model.BaseAuthResponse
import auth.model.RekeyArgs
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import auth.resolver.CsrAuthChallengeResolver
import connection.setup.StepListener

class RekeyAuthDelegate(
    private val accountManager: AccountManager2,
    private val csrAuthChallengeResolver: CsrAuthChallengeResolver,
) : AuthHandler {

    override suspend fun resolveAuthenticate(request: AuthRequest, listener: StepListener): AuthResult {
        // Throws ClassCastException for any request that is not RekeyArgs.
        val rekeyArgs = request as RekeyArgs
        val response = accountManager.rekey(rekeyArgs.uuid, rekeyArgs.oneTimePassword, rekeyArgs.resolutions)
        return when (response) {
            is RekeyResponse.Failure -> successResult(rekeyArgs, response)
            is RekeyResponse.Challenges -> resolveRekey(rekeyArgs, response.challenges)
            is RekeyResponse.Unsupported -> TODO()
            is RekeyResponse.Other -> failureWithMessage(rekeyArgs.uuid)
        }
    }

    private suspend fun resolveRekey(rekeyArgs: RekeyArgs, challenges: List<AuthChallenge>): AuthResult {
        if (challenges.isEmpty()) return genericFailure(rekeyArgs)
        // A missing account or unset slot gives an empty string for each value, so the CSR step
        // still runs with those blanks.
        val account = accountManager.getAccount(rekeyArgs.uuid)

        val accountName = account?.settings?.settingSlot1?.fetch() ?: ""
        val hostname = account?.settings?.settingSlot2?.fetch() ?: ""
        val emailAddress = account?.settings?.settingSlot6?.fetch() ?: ""
        // The return inside the lambda exits resolveRekey at the first CSR challenge, and later
        // entries are never examined.
        val unhandled = challenges.map {
            // The first CSR challenge is resolved at once and decides the result
            if (it is AuthChallenge.CsrAuthChallenge) {
                return csrAuthChallengeResolver.authenticate(
                   it, emailAddress, accountName, hostname, true
                ).let { result ->
                    if(result == null) return genericFailure(rekeyArgs)
                    else resolveRemaining(rekeyArgs.copy(resolutions = rekeyArgs.resolutions + result))
                }
            } else {
                it
            }
        }
        return if (unhandled.isEmpty()) failureWithMessage(rekeyArgs.uuid)
        else ResolveAuthChallenges(rekeyArgs.uuid, unhandled)
    }

    /**
     * Carries both the error code and its description from the rekey failure into the error
     * result.
     */
    private fun successResult(args: RekeyArgs, failure: RekeyResponse.Failure) =
        ResolveAuthError(args.uuid, failure.error, failure.errorDescription)

    private fun genericFailure(args: RekeyArgs) = ResolveAuthError(args.uuid, "Something went wrong")
    private fun failureWithMessage(uuid: String): BaseAuthResponse = BaseAuthResponse(uuid)


}
