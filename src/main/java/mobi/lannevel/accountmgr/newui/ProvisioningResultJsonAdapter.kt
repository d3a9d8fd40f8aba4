/*
 * Converts a provisioning result to and from a JSON object with Moshi. Reading walks the object's
 * keys once, matches each against a fixed name table, and fills one nullable local per field. A
 * field that is present but null fails at once, and a field that is missing fails only after the
 * whole object has been read. Writing emits all six fields in one fixed order. One shared String
 * adapter serves five fields, and an Int adapter serves the port.
 */
package mobi.lannevel.accountmgr.newui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProvisioningResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProvisioningResult>() {
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ProvisioningResult").append(')')
  }

  /**
   * The index of each name here is the number that `selectName` returns, so this order must match
   * the branches in `fromJson`. If it is reordered, values land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "encodedPKCS12",
      "pkcs12FileName",
      "managementServer",
      "managementServerPort",
      "targetAndroidKeyStore",
      "targetIOSKeyStore"
  )


  /**
   * This one adapter reads and writes all five string fields, not just `encodedPKCS12`.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "encodedPKCS12")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "managementServerPort")

  /**
   * Each local stays null until its key is seen, which is how a missing field is told apart after
   * `endObject`. If a key appears twice, the later value overwrites the earlier one.
   */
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
        0 -> {
          encodedPKCS12 = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("encodedPKCS12", "encodedPKCS12", reader)
        }
        1 -> {
          pkcs12FileName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pkcs12FileName", "pkcs12FileName", reader)
        }
        2 -> {
          managementServer = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("managementServer", "managementServer", reader)
        }
        3 -> {
          managementServerPort = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("managementServerPort", "managementServerPort", reader)
        }
        4 -> {
          targetAndroidKeyStore = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("targetAndroidKeyStore", "targetAndroidKeyStore", reader)
        }
        5 -> {
          targetIOSKeyStore = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("targetIOSKeyStore", "targetIOSKeyStore", reader)
        }
        -1 -> {
          // `selectName` returns -1 for a key not in the table. The name and then its value are
          // both skipped, so `{"extra":1}` is ignored rather than rejected. Skipping only the name
          // would leave the reader sitting on the value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required, so `{"encodedPKCS12":"x"}` reaches here with `pkcs12FileName` still
    // null and throws `missingProperty` for it.
    return ProvisioningResult(
        encodedPKCS12 = encodedPKCS12 ?: throw Util.missingProperty("encodedPKCS12", "encodedPKCS12", reader),
        pkcs12FileName = pkcs12FileName ?: throw Util.missingProperty("pkcs12FileName", "pkcs12FileName", reader),
        managementServer = managementServer ?: throw Util.missingProperty("managementServer", "managementServer", reader),
        managementServerPort = managementServerPort ?: throw Util.missingProperty("managementServerPort", "managementServerPort", reader),
        targetAndroidKeyStore = targetAndroidKeyStore ?: throw Util.missingProperty("targetAndroidKeyStore", "targetAndroidKeyStore", reader),
        targetIOSKeyStore = targetIOSKeyStore ?: throw Util.missingProperty("targetIOSKeyStore", "targetIOSKeyStore", reader)
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null. Callers that need nulls must
   * use the `nullSafe()` wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: ProvisioningResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the `options` table, and all six are always emitted.
    writer.beginObject()
    writer.name("encodedPKCS12")
    stringAdapter.toJson(writer, value_.encodedPKCS12)
    writer.name("pkcs12FileName")
    stringAdapter.toJson(writer, value_.pkcs12FileName)
    writer.name("managementServer")
    stringAdapter.toJson(writer, value_.managementServer)
    writer.name("managementServerPort")
    intAdapter.toJson(writer, value_.managementServerPort)
    writer.name("targetAndroidKeyStore")
    stringAdapter.toJson(writer, value_.targetAndroidKeyStore)
    writer.name("targetIOSKeyStore")
    stringAdapter.toJson(writer, value_.targetIOSKeyStore)
    writer.endObject()
  }
}
