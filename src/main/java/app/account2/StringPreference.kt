/*
 * Keeps one string account field encrypted in the DataStore. setValue encrypts with encryptor
 * under uuid before writing, and getValue decrypts the stored text with the same uuid, so both
 * must use one uuid.
 */
package app.account2

import app.settings2.AccountDataField
import crypto.Encryptor
import datastore.DataStore
import preferences.PreferenceKey

/**
 * String preference, stored encrypted
 */
class StringPreference(
    override val key: String,
    private val dataStore: DataStore,
    private val encryptor: Encryptor,
    private val uuid: String,
    private val defaultValue: String = ""
) : AccountDataField<String> {

    override suspend fun getValue(): String {
        // A null read returns defaultValue without calling decrypt.
        val encryptedValue = dataStore.read(key, PreferenceKey(String::class)) ?: return defaultValue
        return try {
            // A null decryption result or any Throwable from decrypt also yields defaultValue.
            encryptor.decrypt(uuid, encryptedValue) ?: defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }

    override suspend fun setValue(value: String) {
        val encryptedValue = encryptor.encrypt(uuid, value)
        dataStore.write(key, encryptedValue, PreferenceKey(String::class))
    }

    /**
     * Returns readRaw's result without decrypting it.
     */
    override suspend fun getRawValue(): Any? =
        dataStore.readRaw(key, PreferenceKey(String::class))
}
