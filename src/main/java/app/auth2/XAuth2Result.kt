/*
 * Serializable result holding a header name, a realm name and a list of AuthParam attributes.
 */
package app.auth2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobi.lannevel.accountmgr.newui.XAuth2Result")
data class XAuth2Result(val headerName: String, val realmName: String, val authAttrs: List<AuthParam>)
