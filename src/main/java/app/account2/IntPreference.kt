/*
 * Exposes one unencrypted integer account field stored in the DataStore under key. Reads and
 * writes use a PreferenceKey typed as Int.
 */
package app.account2

import app.settings2.AccountDataField
import datastore.DataStore
import preferences.PreferenceKey

/**
 * Integer preference (not encrypted)
 */
class IntPreference(
    override val key: String,
    private val dataStore: DataStore,
    private val defaultValue: Int = 0
) : AccountDataField<Int> {

    /**
     * A null read falls back to defaultValue, which is 0 unless the constructor sets it.
     */
    override suspend fun getValue(): Int =
        dataStore.read(key, PreferenceKey(Int::class)) ?: defaultValue

    override suspend fun setValue(value: Int) {
        dataStore.write(key, value, PreferenceKey(Int::class))
    }

    /**
     * Passes readRaw's result through unchanged, with no defaulting.
     */
    override suspend fun getRawValue(): Any? =
        dataStore.readRaw(key, PreferenceKey(Int::class))
}
