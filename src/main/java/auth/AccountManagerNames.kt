package auth

import app.account.AccountManager2

// The session sign-in asks the account manager by other names.

internal suspend fun AccountManager2.findAccount(uuid: String) = getAccount(uuid)

/** Records the host and port the server moved the account to. */
internal suspend fun AccountManager2.updateAccountRedirect(uuid: String, host: String?, port: Int) =
    setAccountPriority(uuid, host ?: "", port)

/** Stores the account's new tokens and policy. */
internal suspend fun AccountManager2.updateTokens(uuid: String, token: String, notificationToken: String, policy: String) =
    updateAccount(uuid, token, notificationToken, policy)

/** The lifetime (in days) of the key a biometric challenge asks for. */
internal val auth.challenge.AuthChallenge.ClientBiometricAuthChallenge.keyTtl: Int get() = keyTTL
