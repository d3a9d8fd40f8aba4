/*
 * Parses and writes ProvisioningCsrResult as a flat JSON object whose eight key names match the
 * constructor parameters. fromJson collects each field into a local, skips unknown keys, and
 * builds the result only after the object is closed. toJson writes all eight names in declaration
 * order.
 */
package mobi.lannevel.accountmgr.newui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProvisioningCsrResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProvisioningCsrResult>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("managementServer", "managementServerPort", "encodedCertificate", "message", "responseType", "authToken", "notifyToken", "clientPolicies")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "managementServer")
    /**
     * The boxed Integer type lets managementServerPort be null or absent without error, unlike an
     * adapter for a primitive int.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "managementServerPort")
    /**
     * responseType is read through its own adapter and checked for null right after, since it is
     * the one required field.
     */
    private val responseTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "responseType")

    override fun fromJson(reader: JsonReader): ProvisioningCsrResult? {
        reader.beginObject()
        var managementServer: String? = null
        var managementServerPort: Int? = null
        var encodedCertificate: String? = null
        var message: String? = null
        var responseType: String? = null
        var authToken: String? = null
        var notifyToken: String? = null
        var clientPolicies: String? = null
        while (reader.hasNext()) {
            // Example: {"responseType":"ok","authToken":null,"extra":[1]} skips extra and yields a
            // result with responseType "ok" and every other field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> managementServer = stringAdapter.fromJson(reader)
                1 -> managementServerPort = integerAdapter.fromJson(reader)
                2 -> encodedCertificate = stringAdapter.fromJson(reader)
                3 -> message = stringAdapter.fromJson(reader)
                4 -> {
                    // An explicit JSON null for responseType fails immediately instead of waiting
                    // for the end of the object.
                    responseType = responseTypeAdapter.fromJson(reader)
                    if (responseType == null) {
                        throw Util.unexpectedNull("responseType", "responseType", reader)
                    }
                }
                5 -> authToken = stringAdapter.fromJson(reader)
                6 -> notifyToken = stringAdapter.fromJson(reader)
                7 -> clientPolicies = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If responseType never appeared, parsing fails only after endObject, so a reply missing
        // it is rejected even when every other field is valid.
        return if (responseType == null) {
            throw Util.missingProperty("responseType", "responseType", reader)
        } else ProvisioningCsrResult(managementServer, managementServerPort, encodedCertificate, message, responseType, authToken, notifyToken, clientPolicies)
    }

    override fun toJson(writer: JsonWriter, value: ProvisioningCsrResult?) {
        // Only non-null values can be written; wrapping this adapter with nullSafe() handles null
        // before it reaches this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("managementServer")
        stringAdapter.toJson(writer, value.managementServer)
        writer.name("managementServerPort")
        integerAdapter.toJson(writer, value.managementServerPort)
        writer.name("encodedCertificate")
        stringAdapter.toJson(writer, value.encodedCertificate)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("responseType")
        responseTypeAdapter.toJson(writer, value.responseType)
        writer.name("authToken")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("notifyToken")
        stringAdapter.toJson(writer, value.notifyToken)
        writer.name("clientPolicies")
        stringAdapter.toJson(writer, value.clientPolicies)
        writer.endObject()
    }

    override fun toString(): String {
        // The builder capacity equals the length of the returned text.
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("ProvisioningCsrResult").append(')').toString()
    }
}
