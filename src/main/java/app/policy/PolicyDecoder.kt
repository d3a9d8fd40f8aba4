package app.policy

import account.policy.domain.PolicyModel
import co.touchlab.kermit.Logger
import kotlinx.serialization.json.Json

/** Reads the client policy document the server issued with an account's certificate. */
class PolicyDecoder(private val log: Logger) {
    private val json = Json { ignoreUnknownKeys = true }

    /** The policy, or null (logged) when [text] is not one. */
    fun decode(text: String): PolicyModel? = try {
        json.decodeFromString(PolicyModel.serializer(), text)
    } catch (e: Exception) {
        log.e(e) { "Error decoding the client policy: ${e.message}" }
        null
    }
}
