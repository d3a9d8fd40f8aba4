/*
 * Models a sender ID lookup as either a serializable `Success`, holding a push service name and
 * sender ID, or an `Error` with a message and details. `Success.fromJson` parses text into a
 * `Success` and returns null after logging when parsing fails.
 */
package app.network2

import app.logging.Logger
import app.logging.e
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

sealed class SenderIdMessageResult {
    @Serializable
    data class Success(
        val pushServiceName: String,
        val senderId: String,
    ) : SenderIdMessageResult() {
        companion object {
            fun fromJson(
                log: Logger,
                jsonText: String,
            ): Success? {
                // A new lenient parser is built on each call; `encodeDefaults` only affects
                // encoding, not this decode.
                val json = Json {
                    encodeDefaults = true
                    isLenient = true
                }

                try {
                    return json.decodeFromString<Success>(jsonText)
                } catch (e: SerializationException) {
                    log.e("Error converting JSON to object: ${e.message}")
                } catch (e: IllegalArgumentException) {
                    // An `IllegalArgumentException` here means the JSON was read but is not a
                    // valid `Success`, for example a required field is missing.
                    log.e("Error decoding valid instance of SenderIdMessageResult.Success: ${e.message}")
                }

                // Both failure kinds end here, so a null result does not tell the caller which
                // error occurred.
                return null
            }
        }
    }

    data class Error(
        val message: String,
        val details: String,
    ) : SenderIdMessageResult()
}
