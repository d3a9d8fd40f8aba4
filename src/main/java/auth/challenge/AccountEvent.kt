package auth.challenge

/**
 * The answer to one challenge of the management server. Its attributes go with the next request
 * (the certificate request in its body, the others as headers).
 */
sealed class AccountEvent {
    abstract val attributes: Map<String, String>

    /** The attributes, as the headers of the next request. */
    val headers: Map<String, String> get() = attributes

    /** The certificate request made from the server's CSR template. */
    data class SignedChallengeResult(val csr: Any) : AccountEvent() {
        override val attributes get() = mapOf("csrPayload" to csr.toString())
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
