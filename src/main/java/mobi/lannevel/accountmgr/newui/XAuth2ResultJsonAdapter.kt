/*
 * Converts XAuth2Result to and from a JSON object with headerName, realmName and authAttrs. Each
 * entry of authAttrs goes through the adapter Moshi provides for AuthParam. Reading stores each
 * field in a nullable local and builds the result only when all three have been seen.
 */
package mobi.lannevel.accountmgr.newui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class XAuth2ResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<XAuth2Result>() {
  /**
   * Names are matched by index: 0 headerName, 1 realmName, 2 authAttrs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headerName", "realmName", "authAttrs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headerName")

  /**
   * The List<AuthParam> type makes Moshi read and write a JSON array, handing each element to the
   * AuthParam adapter.
   */
  private val authParamListAdapter: JsonAdapter<List<AuthParam>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthParam::class.java), emptySet(), "authAttrs")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("XAuth2Result").append(')') }


  /**
   * A null value throws; otherwise all three names are written in fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: XAuth2Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerName")
    stringAdapter.toJson(writer, value_.headerName)
    writer.name("realmName")
    stringAdapter.toJson(writer, value_.realmName)
    writer.name("authAttrs")
    authParamListAdapter.toJson(writer, value_.authAttrs)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): XAuth2Result {
    reader.beginObject()
    var headerName: String? = null
    var realmName: String? = null
    var authAttrs: List<AuthParam>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerName",
            "headerName", reader)
        1 -> realmName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realmName", "realmName", reader)
        // A JSON null list throws, while an empty array gives an empty list.
        2 -> authAttrs = authParamListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authAttrs", "authAttrs",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names and their values are skipped, so extra fields do not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated name keeps its last value; any field never seen throws, so an object without
    // authAttrs fails even when both names are present.
    return XAuth2Result(
        headerName = headerName ?: throw Util.missingProperty("headerName", "headerName", reader),
        realmName = realmName ?: throw Util.missingProperty("realmName", "realmName", reader),
        authAttrs = authAttrs ?: throw Util.missingProperty("authAttrs", "authAttrs", reader)
    )
  }
}
