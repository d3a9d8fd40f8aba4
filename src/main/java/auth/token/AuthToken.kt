package auth.token

import token2.TokenModel

/** A token the management server issued: its encoded form and what it says (its model). */
open class AuthToken(
    val token: String,
    val tokenModel: TokenModel,
    val receivedAt: Long?,
)
