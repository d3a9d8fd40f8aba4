package mobi.lannevel.accountmgr.newui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true) ProvisioningResult (what its
 * code generator would write). Every field must be present and non-null; unknown names are skipped.
 */
class ProvisioningResultJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<ProvisioningResult>() {
    private val options = JsonReader.Options.of(
        "encodedPKCS12", "pkcs12FileName", "managementServer", "managementServerPort",
        "targetAndroidKeyStore", "targetIOSKeyStore",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ProvisioningResult)"

    override fun fromJson(reader: JsonReader): ProvisioningResult {
        var encodedPKCS12: String? = null
        var pkcs12FileName: String? = null
        var managementServer: String? = null
        var managementServerPort: Int? = null
        var targetAndroidKeyStore: String? = null
        var targetIOSKeyStore: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> encodedPKCS12 = reader.nextString()
                1 -> pkcs12FileName = reader.nextString()
                2 -> managementServer = reader.nextString()
                3 -> managementServerPort = reader.nextInt()
                4 -> targetAndroidKeyStore = reader.nextString()
                5 -> targetIOSKeyStore = reader.nextString()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProvisioningResult(
            encodedPKCS12 ?: throw missing("encodedPKCS12", reader),
            pkcs12FileName ?: throw missing("pkcs12FileName", reader),
            managementServer ?: throw missing("managementServer", reader),
            managementServerPort ?: throw missing("managementServerPort", reader),
            targetAndroidKeyStore ?: throw missing("targetAndroidKeyStore", reader),
            targetIOSKeyStore ?: throw missing("targetIOSKeyStore", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProvisioningResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("encodedPKCS12").value(value.encodedPKCS12)
        writer.name("pkcs12FileName").value(value.pkcs12FileName)
        writer.name("managementServer").value(value.managementServer)
        writer.name("managementServerPort").value(value.managementServerPort.toLong())
        writer.name("targetAndroidKeyStore").value(value.targetAndroidKeyStore)
        writer.name("targetIOSKeyStore").value(value.targetIOSKeyStore)
        writer.endObject()
    }

    private fun missing(name: String, reader: JsonReader): JsonDataException =
        JsonDataException("Required value '$name' missing at ${reader.path}")
}
