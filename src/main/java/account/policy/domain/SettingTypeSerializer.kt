/*
 * Converts the untyped type field of Setting to and from JSON, accepting a string or a list when
 * writing and giving back a String or List when reading. Both directions cast to the JSON encoder
 * or decoder, so any other format throws SerializationException. Reading does not restore numbers:
 * every scalar comes back as its text, except booleans inside arrays.
 */
package account.policy.domain

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

object SettingTypeSerializer : KSerializer<Any> {
    /**
     * Contextual kind with no elements, since the JSON shape is chosen per value at runtime.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor("SettingTypeSerializer", SerialKind.CONTEXTUAL)

    override fun serialize(encoder: Encoder, value: Any) {
        // Non-JSON encoders fail here before anything is written.
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Only JSON serialization is supported")
        when (value) {
            is String -> jsonEncoder.encodeJsonElement(JsonPrimitive(value))
            is List<*> -> {
                // An empty list passes this check, since all() is true on no elements, so it is
                // written as [].
                if (value.all { it is Number }) {
                    jsonEncoder.encodeJsonElement(JsonArray(value.map { JsonPrimitive(it as Number) }))
                } else if (value.all { it is String }) {
                    // all() has already ruled out nulls, so toString() is the string itself.
                    jsonEncoder.encodeJsonElement(JsonArray(value.map { JsonPrimitive(it.toString()) }))
                } else {
                    jsonEncoder.encodeJsonElement(JsonArray(value.map {
                        // A null element becomes JSON null; any other object is written as its
                        // toString() text.
                        when (it) {
                            is Number -> JsonPrimitive(it)
                            is Boolean -> JsonPrimitive(it)
                            else -> JsonPrimitive(it?.toString())
                        }
                    }))
                }
                // Lists with booleans or mixed element types are written element by element
            }
            else -> throw SerializationException("Unsupported type for 'type' field: ${value::class}")
        }
    }

    override fun deserialize(decoder: Decoder): Any {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Only JSON deserialization is supported")
        val element = jsonDecoder.decodeJsonElement()
        // A top-level JSON number such as 3 is read back as the String "3", and true as "true".
        return when (element) {
            is JsonPrimitive -> element.content // Keep as String
            is JsonArray -> element.map { jsonElement -> // Keep as List<Any?> (containing Booleans or Strings)
                val primitive = jsonElement.jsonPrimitive
                // Array [true, 2, "a"] decodes to listOf(true, "2", "a"); a nested array or object
                // makes jsonPrimitive throw IllegalArgumentException.
                primitive.booleanOrNull ?: primitive.content // if not boolean, take as content (String)
            }
            else -> throw IllegalArgumentException("Unexpected JSON element type for 'type' field")
        }
    }
}
