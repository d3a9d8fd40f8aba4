/*
 * Exposes one unencrypted long account field stored in the DataStore under key. Access goes
 * through a PreferenceKey typed as Long.
 */
package app.account2

import app.settings2.AccountDataField
import datastore.DataStore
import preferences.PreferenceKey

/**
 * Long preference (not encrypted)
 */
class LongPreference(
    override val key: String,
    private val dataStore: DataStore,
    private val defaultValue: Long
) : AccountDataField<Long> {

    /**
     * A null read returns defaultValue, which the caller must always supply because it has no
     * default.
     */
    override suspend fun getValue(): Long =
        dataStore.read(key, PreferenceKey(Long::class)) ?: defaultValue

    override suspend fun setValue(value: Long) {
        dataStore.write(key, value, PreferenceKey(Long::class))
    }

    /**
     * Returns readRaw's result with no defaulting.
     */
    override suspend fun getRawValue(): Any? =
        dataStore.readRaw(key, PreferenceKey(Long::class))
}
