package account.notifications

import app.account.AccountManager2
import auth.challenge.AuthChallenge
import auth.delegate.AuthFlow
import auth.model.AuthRequest
import auth.model.PendingAuthArgs

// The account screens' view models call the account layer's Java classes by Kotlin's named and
// default arguments and by other member names.

internal suspend fun AccountManager2.loadAccount(uuid: String) = getAccount(uuid)

/** Runs the authentication flow for [args] without listening to its steps. */
internal suspend fun AuthFlow.authenticate(args: AuthRequest) = resolveAuthenticate(args, null)

internal fun PendingAuthArgs(
    otp: String,
    accountName: String,
    hostName: String,
    uuid: String,
    emailAddress: String,
    resolutions: List<*>,
) = PendingAuthArgs(otp, accountName, hostName, uuid, emailAddress, resolutions)

internal fun PendingAuthArgs.copy(resolutions: List<*>) = withResolutions(resolutions) as PendingAuthArgs

/** The challenges to answer for [args] (the server's), with the answers it carries. */
internal fun ResolveChallenges(args: PendingAuthArgs, challenges: List<AuthChallenge>) = ResolveChallenges(args as AuthRequest, challenges)
