/*
 * Serializable record pairing a list of per-account preference dumps with schema version, client
 * version and platform strings.
 */
package app.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobi.lannevel.client.ui.chooseAccount.AccountMigrationReport")
data class AccountMigrationReport(
    val accounts: List<PreferenceDump>,
    val schemaVersion: String,
    val clientVersion: String,
    val platform: String
)
