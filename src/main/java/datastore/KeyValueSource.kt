package datastore

import keyvalue.PreferenceKeys

/**
 * A store of values by key. The account preferences call its operations write (save) and
 * readRaw (read).
 */
abstract class KeyValueSource {
    abstract suspend fun <T : Any> keyExists(key: String, keys: PreferenceKeys<T>): Boolean

    abstract suspend fun <T : Any> read(key: String, keys: PreferenceKeys<T>): T?

    abstract suspend fun <T : Any> remove(key: String, keys: PreferenceKeys<T>): T?

    abstract suspend fun <T : Any> save(key: String, value: T?, keys: PreferenceKeys<T>)

    suspend fun <T : Any> write(key: String, value: T?, keys: PreferenceKeys<T>) = save(key, value, keys)

    suspend fun <T : Any> readRaw(key: String, keys: PreferenceKeys<T>): Any? = read(key, keys)
}
