package app.accounts

import kotlinx.serialization.Serializable

/**
 * One account's preferences as they go into the account migration report.
 */
@Serializable
data class PreferenceDump(
    val name: String,
    val entries: List<SheetBarBinding>
)

/**
 * One preference entry: its key, its value as text and the name of its stored type.
 */
@Serializable
data class SheetBarBinding(
    val key: String,
    val value: String,
    val type: String
)
