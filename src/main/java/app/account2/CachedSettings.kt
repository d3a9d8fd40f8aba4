package app.account2

import co.touchlab.kermit.Logger
import datastore.KeyValueSource
import encryption.Encryptor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The account files of [dataStore], each opened once: a preferences file may have only one
 * DataStore open at a time, so every reader of an account shares its store.
 */
class CachedFileSource(private val dataStore: AccountFileSource) : AccountFileSource {
    private val opened = ConcurrentHashMap<String, Any>()
    private val opening = Mutex()

    override suspend fun listAccounts(): Any? = dataStore.listAccounts()

    override suspend fun accountExists(name: String): Any? = dataStore.accountExists(name)

    override suspend fun deleteAccount(name: String): Any? {
        opened.remove(name)
        return dataStore.deleteAccount(name)
    }

    override suspend fun accountDataStore(name: String): Any? = opening.withLock {
        opened[name] ?: dataStore.accountDataStore(name)!!.also { opened[name] = it }
    }
}

/** What the account settings are made of: their files and the encryptor of their strings. */
class CachedSettingsConfig(val logger: Logger, val fileSource: AccountFileSource, val encryptor: Encryptor)

/** The settings of each account over its file, made once per account. */
class CachedSettings(private val config: CachedSettingsConfig) : AccountStorage {
    private val settings = ConcurrentHashMap<String, AccountSettings>()

    @Suppress("UNCHECKED_CAST")
    override suspend fun listAccounts(): List<String> = config.fileSource.listAccounts() as List<String>

    override suspend fun accountExists(name: String): Boolean = config.fileSource.accountExists(name) as Boolean

    override suspend fun deleteAccount(name: String): Boolean {
        settings.remove(name)
        return config.fileSource.deleteAccount(name) as Boolean
    }

    override suspend fun accountDataStore(name: String): AccountSettings =
        settings[name] ?: AccountSettings(
            name,
            config.encryptor,
            config.fileSource.accountDataStore(name) as KeyValueSource,
            config.logger,
        ).also { settings[name] = it }
}
