/*
 * Holds the nested initial status string; when the key is absent, it is null.
 */
package app.network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.teltedor.halo.core.network.StartRequestStatus")
data class StartRequestStatus(
  val initialstatus: String? = null
)
