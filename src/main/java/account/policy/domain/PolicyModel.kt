/*
 * Serializable root model bundling the version with system and general settings.
 */
package account.policy.domain

import kotlinx.serialization.Serializable

@Serializable
data class PolicyModel(
    val version: Version,
    val system: SystemSettings,
    val settings: Settings
)
