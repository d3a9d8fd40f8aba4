package app.network2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import logging.LogLevel
import logging.Logger

/**
 * Message returned from the server when the client has successfully authenticated.
 */
@Serializable
data class AuthSuccess(
    val authToken: String,
    val notificationToken: String,
    val clientPolicies: String
) {
    /**
     * Decodes server JSON into AuthSuccess, returning null instead of throwing when the text
     * cannot be decoded.
     */
    companion object {
        /**
         * Convert JSON text to an AuthSuccess object.
         */
        fun fromJson(log: Logger, jsonText: String): AuthSuccess? {
            // isLenient lets decoding accept unquoted keys and string values; unknown keys still
            // fail because ignoreUnknownKeys is not set.
            val json = Json {
                encodeDefaults = true
                isLenient = true
            }
            // Stays null unless decoding finishes, so both catch branches fall through to a null
            // result.
            var authSuccess: AuthSuccess? = null
            try {
                authSuccess = json.decodeFromString(serializer(), jsonText)
            } catch (n: SerializationException) {
                val tag = log.tag
                // The message string is only built when Error-level logging is enabled.
                if (log.config.minLevel <= LogLevel.Error) {
                    log.processLog(LogLevel.Error, tag, null, "Error converting JSON to object: ${n.message}")
                }
            } catch (e: IllegalArgumentException) {
                val tag = log.tag
                if (log.config.minLevel <= LogLevel.Error) {
                    log.processLog(LogLevel.Error, tag, null, "Error decoding valid instance of AuthSuccess: ${e.message}")
                }
            }
            // Null means decoding failed and was logged.
            return authSuccess
        }
    }
}
