/*
 * Decodes a JSON body into SignCertUnauthorized and logs at Error level when decoding fails,
 * returning null. Every property except message has no default, so each key must be present, and
 * only the nullable ones may be JSON null.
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
@SerialName("com.teltedor.halo.core.network.SignCertUnauthorized")
data class SignCertUnauthorized(
  val email: String?,
  val cn: String?,
  val uid: String?,
  val csrCipherSuite: String?,
  val csrCipherSuiteOTPSuffix: String?,
  val responseType: String,
  val message: String? = null
) {
  companion object {
    /**
     * A new lenient Json is built on each call. Both exception kinds are logged and turned into
     * null, so callers get null for any undecodable body.
     */
    fun parse(log: Logger, jsonText: String): SignCertUnauthorized? {
      val json = Json { jsonConfig() }
      return try {
        json.decodeFromString(SignCertUnauthorized.serializer(), jsonText)
      } catch (e: SerializationException) {
        val tag = log.tag
        val level = LogLevel.Error
        // Formats and sends the message only when Error passes the logger's minimum level.
        if (log.config.minLevel <= level) {
          log.processLog(level, tag, null, "Error converting JSON to object: ${e.message}")
        }
        null
      } catch (e: IllegalArgumentException) {
        val tag = log.tag
        val level = LogLevel.Error
        if (log.config.minLevel <= level) {
          log.processLog(level, tag, null, "Error decoding valid instance of SignCertUnauthorized: ${e.message}")
        }
        null
      }
    }

    private fun JsonBuilder.jsonConfig() {
      // Extra server keys are ignored, and lenient mode also accepts loosely quoted keys and
      // strings.
      ignoreUnknownKeys = true
      isLenient = true
    }
  }
}
