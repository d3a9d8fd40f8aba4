package mobi.lannevel.accountmgr.newui.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The adapter Moshi looks up for @JsonClass(generateAdapter = true) CsrTemplate (what its code
 * generator would write). Every field may be missing or null; unknown names are skipped.
 */
class CsrTemplateJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<CsrTemplate>() {
    private val options = JsonReader.Options.of(
        "email", "cn", "uid", "csrCipherSuite", "csrCipherSuiteOTPSuffix", "challengePassword",
        "responseType", "message",
    )

    override fun toString(): String = "GeneratedJsonAdapter(CsrTemplate)"

    override fun fromJson(reader: JsonReader): CsrTemplate {
        val values = arrayOfNulls<String>(8)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                values[index] = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
            }
        }
        reader.endObject()
        return CsrTemplate(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7])
    }

    override fun toJson(writer: JsonWriter, value: CsrTemplate?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email").value(value.email)
        writer.name("cn").value(value.cn)
        writer.name("uid").value(value.uid)
        writer.name("csrCipherSuite").value(value.csrCipherSuite)
        writer.name("csrCipherSuiteOTPSuffix").value(value.csrCipherSuiteOTPSuffix)
        writer.name("challengePassword").value(value.challengePassword)
        writer.name("responseType").value(value.responseType)
        writer.name("message").value(value.message)
        writer.endObject()
    }
}
