/*
 * Serializable detail of one error, where every field has a default and so may be missing on
 * decode.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorMessage(
    private val category: String? = null,
    private val severity: String? = null,
    private val displayMessage: String? = null,
    private val messageCode: Int? = null,
    private val parameters: Map<String, String> = mapOf()
) {
    /**
     * Returns an empty map when the input carried no parameters.
     */
    fun getParameters(): Map<String, String> {
        return parameters
    }
}
