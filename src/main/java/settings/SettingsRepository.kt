/*
 * Keeps app settings in a DataStoreSource, each under a fixed string key paired with a
 * PreferenceKey of the value's type, so a save and its read must use the same key and type. Reads
 * turn a missing value into a default: false for booleans, 0 for numbers and null for the
 * preferred account. The device identifier is created on first request and saved, so later calls
 * return the same value.
 */
package settings

import V3.j_2
import V3.p_2
import datastore.DataStoreSource
import preferences.PreferenceKey

class SettingsRepository(private val configDataStore: DataStoreSource,private val log: j_2) :
    AppConfigStore {

    companion object {}

    override suspend fun isMigrationComplete(): Boolean {
        // Comparing with true turns a missing (null) entry into false, so migration reads as
        // incomplete until setMigrationComplete has run.
        return configDataStore.read(
            "migration_complete",
            PreferenceKey(Boolean::class)
        ) == true
    }

    override suspend fun setMigrationComplete() {
        configDataStore.save("migration_complete",true,PreferenceKey(Boolean::class))
    }

    override suspend fun isAuditLogEnabled(): Boolean {
        return configDataStore.read(
            "audit_log_enabled",
            PreferenceKey(Boolean::class)
        ) == true
    }

    override suspend fun getAccountSetting(): Int {
        // The cast accepts null, and the elvis operator turns a missing entry into 0. A stored
        // value of another type under this key makes the cast throw.
        return configDataStore.read(
            "account_setting_key",
            PreferenceKey(Int::class)
        ) as Int? ?: 0
    }

    override suspend fun saveAccountSetting(
        index: Int
    ) {
        configDataStore.save("account_setting_key",  index, PreferenceKey(Int::class))
    }

    override suspend fun getThemeSetting(): Int {
        return configDataStore.read(
            "theme_setting_key",
            PreferenceKey(Int::class)
        ) as Int? ?: 0
    }

    override suspend fun saveThemeSetting(
        theme: Int
    ) {
        configDataStore.save("theme_setting_key", theme, PreferenceKey(Int::class))
    }


    override suspend fun readPreferredAccount(): String? {
        return configDataStore.read(
            "preferred_account_setting_key",
            PreferenceKey(String::class)
        ) as String?
    }

    override suspend fun savePreferredAccount(name: String) {
        configDataStore.save("preferred_account_setting_key", name, PreferenceKey(String::class))
    }

    /**
     * Deletes the stored preferred account and returns nothing; after this, readPreferredAccount
     * yields null.
     */
    override suspend fun getPreferredAccount() {
        configDataStore.remove("preferred_account_setting_key", PreferenceKey(String::class))
    }

    override suspend fun saveDate(long: Long) {
        configDataStore.save("date_key", long, PreferenceKey(Long::class))
    }

    override suspend fun getDate(): Long {
        // A missing date reads as 0, so callers cannot tell an unset date from a saved 0.
        return configDataStore.read(
            "date_key",
            PreferenceKey(Long::class)
        ) as Long? ?: 0
    }

    override suspend fun saveAuditLogEnabled(enabled: Boolean) {
        configDataStore.save("audit_log_enabled", enabled, PreferenceKey(Boolean::class))
    }

    /**
     * Returns the saved identifier when there is one. Otherwise it saves a new random UUID before
     * returning it. Any exception from the read, the cast or the save is caught and logged at
     * p_2.Error.
     */
    override suspend fun getDeviceUniqueIdentifier(): String {
        return try {
            // First try to read existing UUID
            val existing = configDataStore.read(
                "device_unique_identifier",
                PreferenceKey(String::class)
            ) as String?

            if (existing != null) {
                val tag = log.c()
                // The message, which interpolates the identifier, is built and passed to log.b
                // only when this comparison holds.
                if (log.a().a() <= p_2.Debug) {
                    log.b(p_2.Debug, tag, null, "Using existing device unique identifier: $existing")
                }
                return existing
            }

            // Generate new UUID if doesn't exist
            val uuid = java.util.UUID.randomUUID().toString()
            val tag = log.c()
            if (log.a().a() <= p_2.Debug) {
                log.b(p_2.Debug, tag, null, "Generated new device unique identifier: $uuid")
            }

            // Store it for future use
            configDataStore.save("device_unique_identifier", uuid, PreferenceKey(String::class))

            uuid
        } catch (e: Exception) {
            val tag = log.c()
            if (log.a().a() <= p_2.Error) {
                log.b(p_2.Error, tag, null, "Failed to get device unique identifier: ${e.message}")
            }
            // Return empty string on error
            ""
        }
    }
}
