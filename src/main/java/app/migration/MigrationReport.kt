package app.migration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The migration report that JsonMigrationReader reads: its schema version, the platform that wrote
 * it ("ios" or "android") and the accounts it holds. The classic account list writes it
 * (app.accounts.AccountMigrationReport, each account a PreferenceDump of its preferences).
 */
@Serializable
data class MigrationReport(
    val schemaVersion: String = "",
    val platform: String = "",
    val accounts: List<AuthToken> = emptyList(),
)

/** One account of a migration report: its id (the account's name) and its settings as typed fields. */
@Serializable
data class AuthToken(
    @SerialName("name") val accountId: String = "",
    @SerialName("entries") val fields: List<MigrationField> = emptyList(),
)

/** One setting of an account: its key, its type (String, Int, Bool, Data or Array) and its value as text. */
@Serializable
data class MigrationField(
    val key: String,
    val type: String,
    val value: String,
)
