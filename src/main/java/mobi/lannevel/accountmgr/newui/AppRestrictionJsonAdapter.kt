/*
 * Reads and writes AppRestriction as a JSON object with the keys accountName, host, port, otp and
 * alias. It uses one shared string adapter for the four text fields and an int adapter for port.
 * Port is the only required field; each other field may be absent or null.
 */
package mobi.lannevel.accountmgr.newui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppRestrictionJsonAdapter(moshi: Moshi) : JsonAdapter<AppRestriction>() {
    /**
     * The indices that selectName returns follow this key order, so the when branches in fromJson
     * must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountName", "host", "port", "otp", "alias")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "port")

    override fun fromJson(reader: JsonReader): AppRestriction? {
        reader.beginObject()
        var accountName: String? = null
        var host: String? = null
        var port: Int? = null
        var otp: String? = null
        var alias: String? = null
        // Keys may come in any order, a repeated key keeps its last value, and unknown keys are
        // skipped along with their values. For example, {"port":443,"x":1} yields an
        // AppRestriction with only port set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountName = stringAdapter.fromJson(reader)
                1 -> host = stringAdapter.fromJson(reader)
                2 -> {
                    port = intAdapter.fromJson(reader)
                    if (port == null) {
                        throw Util.unexpectedNull("port", "port", reader)
                    }
                }
                3 -> otp = stringAdapter.fromJson(reader)
                4 -> alias = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for port fails at once, while an absent port fails only here, after the
        // whole object has been consumed.
        return if (port == null) {
            throw Util.missingProperty("port", "port", reader)
        } else AppRestriction(accountName, host, port, otp, alias)
    }

    override fun toJson(writer: JsonWriter, value: AppRestriction?) {
        // Only non-null values can be written; callers that need null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountName")
        stringAdapter.toJson(writer, value.accountName)
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("port")
        intAdapter.toJson(writer, value.port)
        writer.name("otp")
        stringAdapter.toJson(writer, value.otp)
        writer.name("alias")
        stringAdapter.toJson(writer, value.alias)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("AppRestriction").append(')').toString()
    }
}
