/*
 * Decodes a prestart reply into StartRequestResponse, returning null on failure. Failures are
 * logged at Debug level, so a non-JSON or oddly shaped reply is treated as routine rather than as
 * an error.
 */
package app.network2

import app.logging.LogLevel
import app.logging.Logger
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

@Serializable
@SerialName("com.teltedor.halo.core.network.StartRequestResponse")
data class StartRequestResponse(
  val startrequest: StartRequestStatus? = null
) {
  companion object {
    /**
     * Uses the same ignore-unknown-keys, lenient decoding as the other parse helpers.
     */
    fun parse(log: Logger, jsonText: String): StartRequestResponse? {
      val json = Json { jsonConfig() }
      return try {
        json.decodeFromString(StartRequestResponse.serializer(), jsonText)
      } catch (e: SerializationException) {
        val tag = log.tag
        val level = LogLevel.Debug
        if (log.config.minLevel <= level) {
          log.processLog(level, tag, null, "Prestart response is not parseable JSON: ${e.message}")
        }
        null
      } catch (e: IllegalArgumentException) {
        val tag = log.tag
        val level = LogLevel.Debug
        if (log.config.minLevel <= level) {
          log.processLog(level, tag, null, "Prestart response JSON missing expected shape: ${e.message}")
        }
        null
      }
    }

    private fun JsonBuilder.jsonConfig() {
      ignoreUnknownKeys = true
      isLenient = true
    }
  }
}
