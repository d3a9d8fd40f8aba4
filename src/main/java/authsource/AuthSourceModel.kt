package authsource

/**
 * The sign-in source an account's card names (its domain): the management server the account signs
 * in at, as its settings give it.
 */
fun authSourceModelOf(server: String): String = server
