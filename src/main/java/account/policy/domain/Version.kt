/*
 * Serializable pair of integer major and minor version numbers for the policy.
 */
package account.policy.domain

import kotlinx.serialization.Serializable

@Serializable
data class Version(val major: Int, val minor: Int)
