/*
 * Serializable key/value pair with a display label and a flag for an empty value.
 */
package app.auth2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobi.lannevel.accountmgr.newui.AuthParam")
data class AuthParam(val key: String, val value: String, val displayName: String, val valueEmpty: Boolean)
