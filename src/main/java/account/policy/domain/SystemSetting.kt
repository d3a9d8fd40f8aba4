/*
 * Pairs a typed value with its title, description and platform list; platforms has no default, so
 * input must carry it, even as null.
 */
package account.policy.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.teltedor.halo.core.account.policy.domain.SystemSetting")
data class SystemSetting<T>(
    val title: String,
    val value: T,
    val description: String,
    val platforms: List<String>?
) {
}
