package auth.request

import auth.token.AuthToken
import co.touchlab.kermit.Logger
import token2.TokenModel

/** A decoded token, with the parts of its binary form (signature, hash algorithm, JSON body). */
class AuthRequest(
    token: String,
    tokenModel: TokenModel,
    val binaryToken: ByteArray,
    val signatureBytes: ByteArray,
    val jsonBytes: ByteArray,
    val json: String,
    val hashAlgorithm: Int,
    val hashAlgorithmName: String,
    val encodedToken: String,
    @Suppress("unused") private val logger: Logger,
    receivedAt: Long?,
) : AuthToken(token, tokenModel, receivedAt)
