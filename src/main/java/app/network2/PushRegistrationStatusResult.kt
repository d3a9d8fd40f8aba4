/*
 * Models the outcome of a push registration status lookup as either an Error carrying a code and a
 * description, or a serializable Success carrying the registration flag and optional timestamps.
 * Success.fromJson builds a Json configuration and decodes the text. On a SerializationException
 * or an IllegalArgumentException it reports the message through the supplied log at Error level
 * and returns null instead of throwing.
 */
package app.network2

import V3.j_2
import V3.p_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

sealed class PushRegistrationStatusResult {


    data class Error(val error: String, val errorDescription: String) : PushRegistrationStatusResult()

    /**
     * The fixed serial name keeps the class's serialized identity independent of its Kotlin
     * package, so moving or renaming the class does not change it.
     */
    @Serializable
    @SerialName("com.teltedor.halo.core.network.PushRegistrationStatusResult.Success")
    data class Success(val registered: Boolean,
                       val lastModified: String?,
                       val created: String?
    ) : PushRegistrationStatusResult() {
        companion object {
            fun fromJson(log: j_2, jsonText: String): Success? {
                val json = Json {
                    this.e(true)
                    this.f(true)
                    this.d(true)
                }
                return try {
                    json.decodeFromString<Success>(jsonText)
                } catch (exception: SerializationException) {
                    val tag = log.c()
                    if (log.a().a() <= p_2.Error) {
                        log.b(p_2.Error, tag, null, "Error converting JSON to object: ${exception.message}")
                    }
                    null
                } catch (exception: IllegalArgumentException) {
                    val tag = log.c()
                    if (log.a().a() <= p_2.Error) {
                        log.b(p_2.Error, tag, null, "Error decoding valid instance of PushRegistrationStatusResult.Success: ${exception.message}")
                    }
                    null
                }
            }
        }
    }
}
