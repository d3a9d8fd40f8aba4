package signing

import app.endpoint.Endpoint

/** A signature with the key of [alias] (made first when [createKey], valid [ttl] days), as in a CSR's key. */
data class SigningRequest(val alias: String, val newKeyAlias: String, val createKey: Boolean, val ttl: Int)

/** Signs challenges (Base64) with the accounts' keys. */
interface TokenSigner {
    suspend fun sign(alias: String, data: String, request: SigningRequest): String

    suspend fun signWithExistingKey(alias: String, data: String): String

    suspend fun signForEndpoint(alias: String, endpoint: Endpoint, data: String): String
}
