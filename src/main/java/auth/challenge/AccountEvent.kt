package auth.challenge

/**
 * The answer to one challenge of the management server. Its attributes go with the next request
 * (the certificate request in its body, the others as headers).
 */
abstract class AccountEvent {
    abstract val attributes: Map<String, String>

    /** The attributes, as the headers of the next request. */
    val headers: Map<String, String> get() = attributes

    /** The certificate request made from the server's CSR template. */
    data class SignedChallengeResult(val csr: Any) : AccountEvent() {
        override val attributes get() = mapOf("csrPayload" to csr.toString())
    }

    /** A token code (RSA SecurID) for the server's token challenge. */
    data class RsaResult(val pin: String) : AccountEvent() {
        override val attributes get() = mapOf("X-Auth-Token-RSA" to pin)
    }

    /** The user's password for the server's basic-auth challenge. */
    data class BasicAuthResult(val email: String, val password: String) : AccountEvent() {
        @OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)
        override val attributes get() =
            mapOf("Authorization" to "Basic " + kotlin.io.encoding.Base64.encode("$email:$password".encodeToByteArray()))
    }

    /** The server's biometric challenge, signed with the account's biometric key. */
    data class SignedChallengeBiometric(val signedChallenge: String) : AccountEvent() {
        override val attributes get() = mapOf("X-Biometric-Signed-Challenge" to signedChallenge)
    }

    /** The tokens of a finished OpenID Connect login. */
    data class OidcSuccess(
        val accessToken: String,
        val freshAccessToken: String?,
        val idToken: String?,
        val oidcUser: String?,
    ) : AccountEvent() {
        override val attributes get() = mapOf("Authorization" to "Bearer $accessToken")
    }
}
