package account.policy.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * A colour setting of the policy: its value is written as "#RRGGBB" (or "#AARRGGBB"), or as the
 * colour's int; it is kept as the int.
 */
object ColorSerializer : KSerializer<SystemSetting<Int>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ColorSetting") {
        element("title", String.serializer().descriptor)
        element("value", String.serializer().descriptor)
        element("description", String.serializer().descriptor)
        element("platforms", ListSerializer(String.serializer()).nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): SystemSetting<Int> {
        val json = (decoder as JsonDecoder).decodeJsonElement() as JsonObject
        val value = json["value"]!!.jsonPrimitive
        val color = value.intOrNull ?: value.content.removePrefix("#").let {
            (if (it.length == 6) "FF$it" else it).toLong(16).toInt()
        }
        return SystemSetting(
            json["title"]?.jsonPrimitive?.contentOrNull ?: "",
            color,
            json["description"]?.jsonPrimitive?.contentOrNull ?: "",
            json["platforms"]?.let { decoder.json.decodeFromJsonElement(ListSerializer(String.serializer()).nullable, it) },
        )
    }

    override fun serialize(encoder: Encoder, value: SystemSetting<Int>) {
        val json = (encoder as JsonEncoder).json
        encoder.encodeJsonElement(buildJsonObject {
            put("title", JsonPrimitive(value.title))
            put("value", JsonPrimitive("#%08X".format(value.value)))
            put("description", JsonPrimitive(value.description))
            put("platforms", json.encodeToJsonElement(ListSerializer(String.serializer()).nullable, value.platforms))
        })
    }
}
