/*
 * Adapts a preferences DataStore to the KeyValueSource contract by storing each value under a
 * typed preferences key chosen from its class. String, Boolean, Int, Long, Float, Double and
 * ByteArray map to native keys, while any other type goes through the PreferenceKeys serializer
 * and is kept as a string under the same name. Reads take a snapshot with data.first() and writes
 * go through edit. Failures are logged rather than thrown, so reads fall back to null or false.
 */
package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import co.touchlab.kermit.Logger
import keyvalue.PreferenceKeys
import kotlinx.coroutines.flow.first
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import kotlin.reflect.KClass

class DataStoreSource constructor(private val dataStore: DataStore<Preferences>) : KeyValueSource() {
    /**
     * Creates an instance of [DataStoreSource] backed by a preferences file.
     *
     * @param path The path of the preferences file.
     */
    public constructor(path: String) : this(createDataStore(path))

    /**
     * Builds the store for the path constructor, creating the parent directory first; a failure
     * there is only logged, so construction still goes on.
     */
    companion object Creator {
        private fun Path.createParentDirectory() {
            // A path with no parent, such as a bare file name, needs no directory.
            val parent = this.parent ?: return
            try {
                FileSystem.SYSTEM.createDirectories(parent)
            } catch (e: Throwable) {
                Logger.e(e) { "Failed to create DataStore parent directory: $parent" }
            }
        }

        private fun createDataStore(path: String): DataStore<Preferences> {
            val file = path.toPath()
            file.createParentDirectory()
            // A corrupt file is replaced by empty preferences instead of making every read fail.
            return PreferenceDataStoreFactory.createWithPath(
                corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
                produceFile = {
                    file
                },
            )
        }
    }

    /**
     * Maps a class to its native key, for example Int::class with "count" gives
     * intPreferencesKey("count"); null means the type has no native key and callers fall back to a
     * string key. The cast is unchecked, so each branch must produce the key type matching its
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> createKey(key: String, type: KClass<T>): Preferences.Key<T>? {
        @Suppress("USELESS_CAST")
        return when (type) {
            String::class -> stringPreferencesKey(key)
            Boolean::class -> booleanPreferencesKey(key)
            Int::class -> intPreferencesKey(key)
            Long::class -> longPreferencesKey(key)
            Float::class -> floatPreferencesKey(key)
            Double::class -> doublePreferencesKey(key)
            ByteArray::class -> byteArrayPreferencesKey(key)
            else -> null
        } as Preferences.Key<T>?
    }

    override suspend fun <T : Any> keyExists(key: String, keys: PreferenceKeys<T>): Boolean {
        val prefKey = createKey(key, keys.type)
        // Any failure while reading the snapshot reports the key as absent.
        return try {
            val data = dataStore.data.first()
            // Types without a native preferences key are stored as serialized strings
            data.contains(prefKey ?: stringPreferencesKey(key))
        } catch (e: Exception) {
            Logger.e(e) { "DataStore keyExists failed for key: $key." }
            false
        }
    }

    override suspend fun <T : Any> read(key: String, keys: PreferenceKeys<T>): T? {
        // A failed snapshot read is logged and treated the same as a missing value.
        val data = runCatching {
            dataStore.data.first()
        }.onFailure { error ->
            Logger.e(error) { "DataStore read failed for key: $key." }
        }.getOrNull() ?: return null
        val prefKey = createKey(key, keys.type)
        return if (prefKey != null) {
            data[prefKey]
        } else {
            // A missing string entry returns null before the deserializer is called.
            val jsonValue = data[stringPreferencesKey(key)] ?: return null
            keys.deserializeKey(jsonValue)
        }
    }

    /** Removes the value stored under [key] and returns the value it held before. */
    override suspend fun <T : Any> remove(key: String, keys: PreferenceKeys<T>): T? {
        // The previous value comes from a separate read before the edit and is returned even when
        // the edit fails.
        val previous = read(key, keys)
        runCatching {
            dataStore.edit { preferences ->
                val prefKey = createKey(key, keys.type) ?: stringPreferencesKey(key)
                preferences.remove(prefKey)
            }
        }.onFailure { error ->
            Logger.e(error) { "DataStore remove failed for key: $key." }
        }
        return previous
    }

    override suspend fun <T : Any> save(key: String, value: T?, keys: PreferenceKeys<T>) {
        runCatching {
            // A null value deletes the entry rather than storing anything.
            if (value == null) {
                remove(key, keys)
            } else {
                dataStore.edit { preferences ->
                    val prefKey = createKey(key, keys.type)
                    if (prefKey != null) {
                        preferences[prefKey] = value
                    } else {
                        // If the serializer yields null, an empty string is written under the key.
                        preferences[stringPreferencesKey(key)] = keys.serializeKey(value) ?: ""
                    }
                }
            }
        }.onFailure { error ->
            Logger.e(error) { "DataStore save failed for key: $key." }
        }
    }
}
