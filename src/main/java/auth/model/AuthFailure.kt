package auth.model

/** The flow ended without the account: [message] tells why (or names the account). */
data class AuthFailure(val message: String) : AuthResult
