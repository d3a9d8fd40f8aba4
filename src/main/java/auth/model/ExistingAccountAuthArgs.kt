package auth.model

/** The sign-in of an account that exists already (its certificate is in place): AuthArgs. */
typealias ExistingAccountAuthArgs = AuthArgs

/** The sign-in of the account [accountName] of [userEmailAddress], with the answers given so far. */
fun ExistingAccountAuthArgs(accountName: String, userEmailAddress: String, challengeResolutions: List<*>?) =
    AuthArgs(accountName, userEmailAddress, challengeResolutions ?: emptyList<Any>())
