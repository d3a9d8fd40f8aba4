/*
 * Carries identifying data for a notification as a serializable record that can be written to
 * JSON.
 */
package app.navigation.contract

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
@SerialName("com.example.app.core.data.notification.NotificationInfo")
data class NotificationInfo(
    val accountUuid: String?,
    val packageName: String?,
    val notificationId: String,
    val originalTag: String?,
    val tag: String?,
    val uniqueId: String?,
) {
    /**
     * Uses the default Json settings, so null fields are written out as explicit nulls.
     */
    fun toJson(): String = Json.encodeToString(this)

    // Prefers the original tag, then the current tag, else an empty string.
    fun resolveTag() = originalTag ?: tag ?: ""

    companion object
}
