package app.migration

import kotlinx.serialization.Serializable

/**
 * The migration report that JsonMigrationReader reads: its schema version, the platform that wrote
 * it ("ios" or "android") and the accounts it holds.
 */
@Serializable
data class MigrationReport(
    val schemaVersion: String = "",
    val platform: String = "",
    val accounts: List<AuthToken> = emptyList(),
)

/** One account of a migration report: its id and its settings as typed fields. */
@Serializable
data class AuthToken(
    val accountId: String = "",
    val fields: List<MigrationField> = emptyList(),
)

/** One setting of an account: its key, its type (String, Int, Bool, Data or Array) and its value as text. */
@Serializable
data class MigrationField(
    val key: String,
    val type: String,
    val value: String,
)
