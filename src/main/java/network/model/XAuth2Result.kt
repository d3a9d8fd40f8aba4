/*
 * Serializable result holding a realm and its AuthParam list; every field is required on decode,
 * and headerName has no getter.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class XAuth2Result(
    private val headerName: String,
    private val realmName: String,
    private val authAttrs: List<AuthParam>
) {
    fun getAuthAttrs(): List<AuthParam> {
        return authAttrs
    }

    fun getRealmName(): String {
        return realmName
    }

}
