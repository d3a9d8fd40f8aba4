package app.network2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import logging.LogLevel
import logging.Logger

/**
 * Body of the push device registration API request.
 */
@Serializable
data class PushRegistrationBody(
    val deviceType: String,
    val accountId: String,
    val accountName: String,
    val deviceOSVersion: String,
    val deviceToken: String,
) {
    /**
     * Convert the object to a JSON string to use for network operations.
     */
    fun toJson(log: Logger): String {
        val json = Json {
            encodeDefaults = true
            isLenient = true
        }
        // On failure an empty string is returned instead of throwing, so callers should check for
        // it before sending.
        return try {
            json.encodeToString(PushRegistrationBody.serializer(), this)
        } catch (n: SerializationException) {
            val tag = log.tag
            // The level check skips building the message when Error logging is filtered out.
            if (log.config.minLevel <= LogLevel.Error) {
                log.processLog(LogLevel.Error, tag, null, "Error converting JSON to object: ${n.message}")
            }
            ""
        }
    }
}
