/*
 * Converts AuthParam to and from a JSON object with four fields. Writing emits every field in
 * fixed order; reading gathers each field into a nullable local, then builds the object. A field
 * that is null or missing makes reading throw.
 */
package mobi.lannevel.accountmgr.newui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthParamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthParam>() {
  /**
   * The index of each name here is the number matched in fromJson; reordering this list without
   * changing the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value" ,"displayName" ,"valueEmpty")

  /**
   * One String adapter serves all three string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "valueEmpty")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AuthParam").append(')') }


  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: AuthParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("valueEmpty")
    booleanAdapter.toJson(writer, value_.valueEmpty)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AuthParam {
    reader.beginObject()
    var key: String? = null
    var value: String? = null
    var displayName: String? = null
    var valueEmpty: Boolean? = null
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for a name not in it.
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once rather than being treated as absent.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
        3 -> valueEmpty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueEmpty", "valueEmpty", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated name keeps its last value, since each read overwrites the local:
    // {"key":"a","key":"b"} gives key "b". A field never seen throws, so {"key":"a"} fails on
    // value.
    return AuthParam(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        valueEmpty = valueEmpty ?: throw Util.missingProperty("valueEmpty", "valueEmpty", reader)
    )
  }
}
