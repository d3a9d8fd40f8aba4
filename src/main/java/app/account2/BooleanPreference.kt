/*
 * Exposes one unencrypted boolean account field stored in the DataStore under key. Reads and
 * writes go through a PreferenceKey typed as Boolean.
 */
package app.account2

import app.settings2.AccountDataField
import datastore.DataStore
import preferences.PreferenceKey

/**
 * Boolean preference (not encrypted)
 */
class BooleanPreference(
    override val key: String,
    private val dataStore: DataStore,
    private val defaultValue: Boolean = false
) : AccountDataField<Boolean> {

    /**
     * When read returns null, defaultValue is used instead, which is false unless the constructor
     * sets it.
     */
    override suspend fun getValue(): Boolean =
        dataStore.read(key, PreferenceKey(Boolean::class)) ?: defaultValue

    override suspend fun setValue(value: Boolean) {
        dataStore.write(key, value, PreferenceKey(Boolean::class))
    }

    /**
     * Returns readRaw's result as is, without substituting defaultValue.
     */
    override suspend fun getRawValue(): Any? =
        dataStore.readRaw(key, PreferenceKey(Boolean::class))
}
