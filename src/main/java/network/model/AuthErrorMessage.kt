/*
 * Serializable error body whose timestamp and messages may be absent from the input; only messages
 * is exposed, defaulting to an empty list.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthErrorMessage(
    private val timeStamp: String? = null,
    private val messages: List<ErrorMessage> = listOf()
) {
    fun getMessages(): List<ErrorMessage> {
        return messages
    }
}
