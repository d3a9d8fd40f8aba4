package app.update

import kotlinx.serialization.Serializable

/** The body of the server's "upgrade required" answer (status 582): the builds it offers. */
@Serializable
data class UpdateManifest(val items: List<Item> = emptyList()) {
    /** One build; its properties carry "downloadURL". */
    @Serializable
    data class Item(val properties: Map<String, String>? = null)
}
