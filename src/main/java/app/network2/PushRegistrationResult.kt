package app.network2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import logging.LogLevel
import logging.Logger

/**
 * Data structures for the result of a push device registration API request.
 */
sealed class PushRegistrationResult {

    /**
     * This class holds information about a successful push device registration API request.
     */
    @Serializable
    data class Success(
        val message: String
    ) : PushRegistrationResult() {

        companion object {
            /**
             * Convert JSON text to a Success object.
             */
            fun fromJson(log: Logger, jsonText: String): Success? {
                // A new Json instance is built on every call. Without ignoreUnknownKeys, a
                // response with fields other than "message" fails to decode.
                val json = Json {
                    encodeDefaults = true
                    isLenient = true
                }
                var success: Success? = null
                try {
                    // A missing "message" key throws, because the field has no default value.
                    success = json.decodeFromString(serializer(), jsonText)
                } catch (n: SerializationException) {
                    val tag = log.tag
                    if (log.config.minLevel <= LogLevel.Error) {
                        log.processLog(LogLevel.Error, tag, null, "Error converting JSON to object: ${n.message}")
                    }
                } catch (e: IllegalArgumentException) {
                    val tag = log.tag
                    if (log.config.minLevel <= LogLevel.Error) {
                        log.processLog(
                            LogLevel.Error,
                            tag,
                            null,
                            "Error decoding valid instance of PushRegistrationResult.Success: ${e.message}"
                        )
                    }
                }
                // Null on failure. Error is not @Serializable, so failed requests cannot be parsed
                // here and must be built directly.
                return success
            }
        }
    }

    /**
     * This class holds information about a failed push device registration API request.
     */
    data class Error(
        val error: String,
        val errorDescription: String
    ) : PushRegistrationResult()
}
