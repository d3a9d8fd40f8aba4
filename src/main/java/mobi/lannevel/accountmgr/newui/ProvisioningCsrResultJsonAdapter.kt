package mobi.lannevel.accountmgr.newui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true) ProvisioningCsrResult (what its
 * code generator would write). Only responseType is required; unknown names are skipped.
 */
class ProvisioningCsrResultJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<ProvisioningCsrResult>() {
    private val options = JsonReader.Options.of(
        "managementServer", "managementServerPort", "encodedCertificate", "message", "responseType",
        "authToken", "notifyToken", "clientPolicies",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ProvisioningCsrResult)"

    private fun nullableString(reader: JsonReader): String? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

    override fun fromJson(reader: JsonReader): ProvisioningCsrResult {
        var managementServer: String? = null
        var managementServerPort: Int? = null
        var encodedCertificate: String? = null
        var message: String? = null
        var responseType: String? = null
        var authToken: String? = null
        var notifyToken: String? = null
        var clientPolicies: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> managementServer = nullableString(reader)
                1 -> managementServerPort = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Int>() else reader.nextInt()
                2 -> encodedCertificate = nullableString(reader)
                3 -> message = nullableString(reader)
                4 -> responseType = reader.nextString()
                5 -> authToken = nullableString(reader)
                6 -> notifyToken = nullableString(reader)
                7 -> clientPolicies = nullableString(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProvisioningCsrResult(
            managementServer,
            managementServerPort,
            encodedCertificate,
            message,
            responseType ?: throw JsonDataException("Required value 'responseType' missing at ${reader.path}"),
            authToken,
            notifyToken,
            clientPolicies,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProvisioningCsrResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("managementServer").value(value.managementServer)
        writer.name("managementServerPort").value(value.managementServerPort)
        writer.name("encodedCertificate").value(value.encodedCertificate)
        writer.name("message").value(value.message)
        writer.name("responseType").value(value.responseType)
        writer.name("authToken").value(value.authToken)
        writer.name("notifyToken").value(value.notifyToken)
        writer.name("clientPolicies").value(value.clientPolicies)
        writer.endObject()
    }
}
