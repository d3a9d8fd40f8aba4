/*
 * Converts Setting<Int> objects to and from a seven-field structure, and lets the numeric value
 * and type entries arrive as named strings. The descriptor fixes element indices 0 to 6, which
 * serialize writes and deserialize reads back. Decoding gathers fields in any order into locals
 * and then builds the Setting. The value, type and platforms fields are read as raw JSON elements,
 * so decoding needs a JSON decoder, and names are translated through the private lookup map.
 */
package account.policy.domain

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray

@OptIn(ExperimentalSerializationApi::class)
object DisconnectPolicySerializer : KSerializer<Setting<Int>> {
    /**
     * Element order is the contract: title is index 0 through platforms at index 6, matching the
     * numbers hard-coded in serialize and deserialize, so reordering here silently shifts fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(Setting::class.simpleName!!) {
        element("title", String.serializer().descriptor)
        element("value", Int.serializer().descriptor)
        element("type", listSerialDescriptor(Int.serializer().descriptor))
        element("visible", Boolean.serializer().descriptor)
        element("modifiable", Boolean.serializer().descriptor)
        element("description", String.serializer().descriptor)
        element("platforms", listSerialDescriptor(String.serializer().descriptor))
    }

    override fun serialize(encoder: Encoder, value: Setting<Int>) {
        encoder.encodeStructure(descriptor) {

            encodeStringElement(descriptor, 0, value.title)
            // The value is cast to Number before conversion, so only numeric values serialize, and
            // names are never written back; a decoded "keepopen", for example, is written as -1.
            encodeIntElement(descriptor, 1, (value.value as Number).toInt())

            // The cast is unchecked, so a list holding non-Int elements fails only when such an
            // element is encoded.
            @Suppress("UNCHECKED_CAST")
            encodeSerializableElement(
                descriptor,
                2,
                ListSerializer(Int.serializer()),
                value.type as List<Int>
            )

            encodeBooleanElement(descriptor, 3, value.visible)
            encodeBooleanElement(descriptor, 4, value.modifiable)

            encodeStringElement(descriptor, 5, value.description)
            encodeNullableSerializableElement(descriptor, 6, ListSerializer(String.serializer()), value.platforms)
        }
    }

    override fun deserialize(decoder: Decoder): Setting<Int> {
        return decoder.decodeStructure(descriptor) {
            var title: String? = null
            var value: Int? = null
            var type: List<Int>? = null
            var visible: Boolean? = null
            var modifiable: Boolean? = null
            var description: String? = null
            // Platforms starts as an empty list rather than null, so input without a platforms key
            // still decodes and yields no platforms.
            val platforms: ArrayList<String> = arrayListOf()

            // Fields are accepted in whatever order the input gives them until the decoder reports
            // DECODE_DONE, and a repeated key overwrites the earlier value.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> title = decodeStringElement(descriptor, index)

                    1 -> {
                        // The element is read as raw JSON through the outer decoder, which works
                        // only with kotlinx JSON; any other format throws IllegalStateException.
                        val valueAsJsonElement = ((decoder as? JsonDecoder)
                            ?: throw IllegalStateException("disconnect-policy: 'value' - Expected JsonInput")).decodeJsonElement()
                        // Numbers are taken as Int, and strings are looked up in the map first and
                        // parsed otherwise: "delayed1" gives 1, "7" gives 7, and an unknown
                        // non-numeric string throws NumberFormatException.
                        value = when {
                            (valueAsJsonElement is JsonPrimitive) && !valueAsJsonElement.isString -> valueAsJsonElement.int
                            valueAsJsonElement is JsonPrimitive && valueAsJsonElement.isString -> map[valueAsJsonElement.content]
                                ?: valueAsJsonElement.content.toInt()

                            else -> throw IllegalStateException("Expected string or number for value")
                        }
                    }

                    2 -> {
                        val typeAsJsonElementMaybe = ((decoder as? JsonDecoder)
                            ?: throw IllegalStateException("disconnect-policy: 'type' - Expected JsonInput")).decodeJsonElement()
                        if (typeAsJsonElementMaybe is JsonArray) {
                            type = typeAsJsonElementMaybe.map { jElem ->
                                when {
                                    jElem is JsonPrimitive -> {
                                        val asStr = jElem.contentOrNull
                                        val asInt = asStr?.toIntOrNull()
                                        // Each entry is parsed as an integer whether quoted or
                                        // not, so 5 and "5" both give 5; otherwise it must be a
                                        // map key, so "immediately" gives 0 and anything else,
                                        // null included, throws.
                                        if (asStr != null && asInt != null) asInt
                                        else map[asStr] ?: throw IllegalStateException("disconnect-policy: 'type' contains unexpected value: ${jElem.content}")
                                    }
                                    else -> throw IllegalStateException("disconnect-policy: 'type' contains unexpected string or number")
                                }
                            }
                        } else throw IllegalStateException("disconnect-policy: 'type' - Expected json array for type")
                    }

                    3 -> visible = decodeBooleanElement(descriptor, index)
                    4 -> modifiable = decodeBooleanElement(descriptor, index)

                    5 -> description = decodeStringElement(descriptor, index)

                    6 -> {
                        val platformsMaybe = ((decoder as? JsonDecoder)
                            ?: throw IllegalStateException("disconnect-policy: 'platforms' - Expected JsonInput")).decodeJsonElement()
                        if (platformsMaybe is JsonArray) {
                            // Clearing first makes a repeated platforms key replace the earlier
                            // list instead of appending to it.
                            platforms.clear()
                            platformsMaybe.jsonArray.forEach {
                                if (it is JsonPrimitive && it.isString) {
                                    platforms.add(it.content)
                                } else throw IllegalStateException("Expected string or number")
                            }
                        } else throw IllegalStateException("Expected json array for platforms")
                    }

                    else -> error("Unexpected index: $index")
                }
            }

            // Every field except platforms is required, and a missing one fails here with a
            // NullPointerException from the non-null assertion.
            Setting(title!!, value!!, type!!, visible!!, modifiable!!, description!!, platforms)
        }
    }

    // Named disconnect-policy values and their numeric codes
    private val map = mapOf("immediately" to 0, "delayed1" to 1, "keepopen" to -1)
}
