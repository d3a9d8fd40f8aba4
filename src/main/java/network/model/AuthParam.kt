/*
 * Serializable key/value attribute; all four fields are required on decode, but only key and value
 * have getters.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthParam(
    private val key: String,
    private val value: String,
    private val displayName: String,
    private val valueEmpty: Boolean
) {
    fun getKey(): String {
        return key
    }

    fun getValue(): String {
        return value
    }

}
