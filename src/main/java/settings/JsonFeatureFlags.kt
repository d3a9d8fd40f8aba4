/*
 * Parses a JSON object of flags once, at construction, and reports a flag as on only when its key
 * holds the primitive text "enabled"; keys that are absent read as off.
 */
package settings

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonFeatureFlags(json: String) : FeatureFlags {
    private val values: JsonObject

    companion object{}

    init {
        values = Json.decodeFromString<JsonObject>(json)
    }

    override fun isEnabled(key: String): Boolean {
        if (!values.containsKey(key)) {
            return false
        }

        val value = values[key]
        // The content is the unquoted text, so values such as true, 1 or null all read as off.
        return (value as JsonPrimitive).content == "enabled"
    }
}
