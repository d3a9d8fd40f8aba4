/*
 * Decodes the JSON body of a sign-certificate response into an immutable data class. parseFromJson
 * returns null instead of throwing when decoding fails, and it logs the reason. Absent optional
 * keys take their declared defaults.
 */
package app.network2

import co.touchlab.kermit.Logger
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.teltedor.halo.core.network.SignCertSuccess")
data class SignCertSuccess(
    val certAlias: String? = null,
    val managementServer: String? = null,
    val managementServerPort: Int = 443,
    val responseType: String,
    val authToken: String? = null,
    val notifyToken: String? = null,
    val clientPolicies: String? = null,
    val encodedCertificate: String? = null,
    val message: String? = null,
)
{
    companion object {
        fun parseFromJson(log: Logger, jsonText: String): SignCertSuccess? {

            val decoded : SignCertSuccess?
            val responseJson =
                Json {
                    encodeDefaults = true
                    // Unknown keys in the response are skipped rather than failing the decode.
                    // encodeDefaults only affects encoding, so it has no effect on this decode.
                    ignoreUnknownKeys = true
                }

            try {
                decoded = responseJson.decodeFromString<SignCertSuccess>(jsonText)
            } catch (e : SerializationException) {
                log.e { "Error converting JSON to object: ${e.message}" }
                return null
            } catch (e : IllegalArgumentException){
                log.e { "Error decoding valid instance of SignCertSuccess: ${e.message}" }
                return null
            }

            return decoded
        }
    }
}
