/*
 * Serializable setting entry whose value keeps its generic type, while type holds a string or list
 * that SettingTypeSerializer writes and reads.
 */
package account.policy.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.teltedor.halo.core.account.policy.domain.Setting")
data class Setting<T>(
    val title: String,
    val value: T,
    @Serializable(with = SettingTypeSerializer::class)
    val type: Any,
    val visible: Boolean,
    val modifiable: Boolean,
    val description: String,
    val platforms: List<String>?
)
