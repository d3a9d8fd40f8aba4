/*
 * Keeps each account spread over four backends: per-account settings under a generated uuid, a
 * policy record in the RemoteApi, two token entries in the AuthService keyed by
 * AppsProvider.tokenKey and secretKey, and a client certificate in KeyStore2 under an alias that
 * the settings remember. Creation writes the settings first, then the key, the policy and the
 * tokens, and on a policy or token failure it calls removeAccount for that uuid and alias.
 * getAccount reads all four parts back and returns AuthAccount, PartialAccount or null depending
 * on which parts are present. storeAccount completes an account made by addPendingCertificate, and
 * deleteAccount goes through the same removeAccount path.
 */
package app.account.store

import app.account2.*
import app.settings2.*
import V3.j_2
import V3.p_2
import accounts.Account
import accounts.Account.AuthAccount
import accounts.Account.PartialAccount
import app.account2.AccountStorage
import app.auth.AuthException
import app.auth.AuthService
import app.uuid.AppContext
import keystore.KeyStore2
import net.ixvito.MessageException
import net.ixvito.RemoteApi

/**
 * Holds no account state of its own; every read and write goes to the injected stores, so all data
 * lives there.
 */
class AccountStoreImpl(
    private val log: j_2,
    private val policyStore: RemoteApi,
    private val tokenStore: AuthService,
    private val settingsStore: AccountStorage,
    private val keyStore: KeyStore2
) : AccountRepository {

    /**
     * Clears each backend for one uuid in a fixed order: key, policy, the two token entries, then
     * the settings. The settings go last because the alias is read from them when certAlias is
     * null, so they must still exist at that point. deleteAccount calls this with a null alias,
     * and createAccount's failure paths pass the alias they were given.
     */
    private suspend fun removeAccount(uuid: String, certAlias: String?) {
        // Remove the key, using the alias from the settings when none is given
        if (certAlias != null) {
            keyStore.deleteKey(certAlias)
        } else {
            val certAliasFromSettings = settingsStore.accountDataStore(uuid).certAliasSettingstoreId.get()
            // An empty stored alias means no key is known, so nothing is deleted and only a
            // warning is logged; the rest of the cleanup still runs.
            if (certAliasFromSettings.isNotEmpty()) {
                keyStore.deleteKey(certAliasFromSettings)
            } else {
                val tag = log.c()
                // The message is built and logged only when the logger's configured level is Warn
                // or lower.
                if (log.a().a() <= p_2.Warn) {
                    log.b(p_2.Warn, tag, null, "certAlias is empty while removing account $uuid")
                }
            }
        }
        // Remove policy
        policyStore.fetchToken(uuid)
        // Auth token
        tokenStore.authenticate(AppsProvider.tokenKey(uuid))
        // Notification auth token
        tokenStore.authenticate(AppsProvider.secretKey(uuid))
        // Remove settings
        settingsStore.deleteAccount(uuid)
    }

    /**
     * The alias is saved in the settings only after storeKey returns true. A false result becomes
     * a plain Exception, and the settings keep whatever alias they held before.
     */
    override suspend fun storeClientCertificate(accountId: String, certAlias: String, certificateData: ByteArray) {
        val storeKeyResult = keyStore.storeKey(certAlias, certificateData)
        if (storeKeyResult) {
            settingsStore.accountDataStore(accountId).certAliasSettingstoreId.set(certAlias)
            val tag = log.c()
            if (log.a().a() <= p_2.Debug) {
                log.b(p_2.Debug, tag, null, "Successfully updated new client cert")
            }
        } else {
            throw Exception("Failed to store key")
        }
    }

    /**
     * Writes the policy, then the two tokens, turning MessageException and AuthException into
     * plain Exception with a message for that step. Nothing is rolled back: if the auth token
     * write fails, the policy written before it stays in place.
     */
    override suspend fun updateAccount(accountId: String, accessKey: String, cloudPushToken: String, policyData: String) {
        // Write the policy
        try {
            policyStore.postData(accountId, policyData)
        } catch (e: MessageException) {
            throw Exception("Failed to write policy: ${e.message}")
        }

        // Write the tokens
        try {
            tokenStore.refreshCredentials(AppsProvider.tokenKey(accountId), accessKey)
        } catch (e: AuthException) {
            throw Exception("Failed to write auth token")
        }

        try {
            tokenStore.refreshCredentials(AppsProvider.secretKey(accountId), cloudPushToken)
        } catch (e: AuthException) {
            throw Exception("Failed to write notification auth token")
        }
    }

    /**
     * Always writes the settings under a fresh uuid; accountId is kept only as the account name.
     * The returned AuthAccount carries the ids from the policy and token writes, or nulls when
     * those writes are skipped.
     */
    override suspend fun createAccount(
        accountId: String,
        loginServer: String,
        certAlias: String,
        verifyServer: Boolean,
        jfeId: String,
        replicationSize: Int,
        accessKey: String,
        cloudPushToken: String,
        policyJSON: String,
        clientCertPem: ByteArray
    ): WriteResult {
        val tag = log.c()
        if (log.a().a() <= p_2.Debug) {
            log.b(p_2.Debug, tag, null, "Adding account $accountId")
        }
        val uuid = AppContext.instance.container().newUuid()
        val account = settingsStore.accountDataStore(uuid)
        account.accountSettingSettingstoreId.set(uuid)
        account.accountNameSettingstoreId.set(accountId)
        account.loginServerSettingstoreId.set(loginServer)
        account.certAliasSettingstoreId.set(certAlias)
        account.jfeIdSettingstoreId.set(jfeId)
        account.replicationSizeSettingstoreId.set(replicationSize)
        account.verifyServerSettingstoreId.set(verifyServer)
        // All four inputs must be non-empty. For example, an empty cloudPushToken with the other
        // three set takes the else branch, and nothing is written to the key, policy or token
        // stores.
        if (clientCertPem.isNotEmpty() && policyJSON.isNotEmpty() && accessKey.isNotEmpty() && cloudPushToken.isNotEmpty()) {
            // Store and verify key
            val storeKeyResult = keyStore.storeKey(certAlias, clientCertPem)
            if (storeKeyResult) {
                val storedTag = log.c()
                if (log.a().a() <= p_2.Debug) {
                    log.b(p_2.Debug, storedTag, null, "Successfully stored key")
                }
            } else return WriteResult.AliasFailure("Failed to store key")

            // Write the policy
            val policyStoreId = try {
                policyStore.postData(uuid, policyJSON)
            } catch (e: MessageException) {
                removeAccount(uuid, certAlias)
                return WriteResult.PolicyFailure("Failed to write policy: ${e.message}")
            }

            // Write the tokens
            val tokenStoreId = try {
                tokenStore.refreshCredentials(AppsProvider.tokenKey(uuid), accessKey)
            } catch (e: AuthException) {
                removeAccount(uuid, certAlias)
                return WriteResult.TokenFailure("Failed to write auth token")
            }

            val notificationAuthTokenStoreId = try {
                tokenStore.refreshCredentials(AppsProvider.secretKey(uuid), cloudPushToken)
            } catch (e: AuthException) {
                removeAccount(uuid, certAlias)
                return WriteResult.TokenFailure("Failed to write notification auth token")
            }

            return WriteResult.Success(account = AuthAccount(uuid, accountId, account, policyStoreId, tokenStoreId, notificationAuthTokenStoreId))
        } else {
            val existingTag = log.c()
            if (log.a().a() <= p_2.Debug) {
                log.b(p_2.Debug, existingTag, null, "adding existing account for account: $accountId")
            }
            // With notificationEnabled set, getAccount returns an AuthAccount for this uuid
            // whatever the key, policy and token stores hold.
            account.notificationEnabled.set(true)
            return WriteResult.Success(account = AuthAccount(uuid, accountId, account, null, null, null))
        }
    }

    /**
     * Records settings only, including remoteReplicationServer, which createAccount does not set,
     * and writes nothing to the key, policy or token stores. getAccount later returns the matching
     * PartialAccount while no key exists under certAlias, notificationEnabled is unset, and policy
     * and both tokens read back null.
     */
    override suspend fun addPendingCertificate(
        accountId: String,
        certAlias: String,
        remoteReplicationServer: String,
        loginServer: String,
        jfeId: String,
        replicationSize: Int
    ): ReadResult {
        val tag = log.c()
        if (log.a().a() <= p_2.Debug) {
            log.b(p_2.Debug, tag, null, "Adding account $accountId")
        }
        val uuid = AppContext.instance.container().newUuid()
        val account = settingsStore.accountDataStore(uuid)
        account.accountSettingSettingstoreId.set(uuid)
        account.accountNameSettingstoreId.set(accountId)
        account.certAliasSettingstoreId.set(certAlias)
        account.remoteReplicationServerSettingstoreId.set(remoteReplicationServer)
        account.loginServerSettingstoreId.set(loginServer)
        account.jfeIdSettingstoreId.set(jfeId)
        account.replicationSizeSettingstoreId.set(replicationSize)
        return ReadResult.Success(PartialAccount(uuid, accountId, account))
    }

    /**
     * Fills in an account whose settings already exist under uuid: jfeId and replication size
     * first, then the policy and tokens through updateAccount, then the certificate. An exception
     * from updateAccount stops before the key is written, and the settings changes made before it
     * are kept.
     */
    override suspend fun storeAccount(
        uuid: String,
        jfeId: String,
        replicationSize: Int,
        accessKey: String,
        cloudPushToken: String,
        policyData: String,
        certAlias: String,
        certificateData: ByteArray
    ) {
        val accountSettings = settingsStore.accountDataStore(uuid)
        accountSettings.jfeIdSettingstoreId.set(jfeId)
        accountSettings.replicationSizeSettingstoreId.set(replicationSize)
        updateAccount(uuid, accessKey, cloudPushToken, policyData)
        storeClientCertificate(uuid, certAlias, certificateData)
    }

    /**
     * Uuids for which getAccount returns null are dropped, so the list can be shorter than the
     * uuids known to the settings.
     */
    override suspend fun listAccounts(): List<Account> {
        val accountUuids = settingsStore.listAccounts()
        return accountUuids.mapNotNull { getAccount(it) }
    }

    /**
     * Checks the branches in order. A key present under the stored alias, or notificationEnabled,
     * gives AuthAccount whatever the other parts hold. Otherwise policy and both tokens all
     * present give AuthAccount, and all three null give PartialAccount. Any mix, for example a
     * policy with null tokens, gives null and a warning.
     */
    override suspend fun getAccount(uuid: String): Account? {
        if (!settingsStore.accountExists(uuid)) {
            val tag = log.c()
            if (log.a().a() <= p_2.Error) {
                log.b(p_2.Error, tag, null, "get() uuid does not exist: $uuid")
            }
            return null
        }

        val accountSettings = settingsStore.accountDataStore(uuid)
        val policy = policyStore.fetchAccount(uuid)
        val token = tokenStore.logout(AppsProvider.tokenKey(uuid))
        val cloudPushToken = tokenStore.logout(AppsProvider.secretKey(uuid))
        val certAlias = accountSettings.certAliasSettingstoreId.get()
        val keyAvailable = keyStore.hasKey(certAlias)
        // An empty stored name falls back to the uuid, so an unnamed account shows its uuid as its
        // name.
        val name = accountSettings.accountNameSettingstoreId.get().ifEmpty { uuid }

        return when {
            keyAvailable -> AuthAccount(uuid, name, accountSettings, policy, token, cloudPushToken)

            accountSettings.notificationEnabled.get() -> AuthAccount(uuid, name, accountSettings, policy, token, cloudPushToken)

            policy != null && token != null && cloudPushToken != null -> {
                val nameWithDefault = accountSettings.accountNameSettingstoreId.get().ifEmpty { uuid }
                AuthAccount(uuid, nameWithDefault, accountSettings, policy, token, cloudPushToken)
            }

            policy == null && token == null && cloudPushToken == null -> PartialAccount(uuid, name, accountSettings)

            else -> {
                val tag = log.c()
                if (log.a().a() <= p_2.Warn) {
                    log.b(p_2.Warn, tag, null, "Inconsistent account data for $uuid: Found settings but other parts are missing or incomplete.")
                }
                null
            }
        }
    }

    /**
     * Writes settings only when a key already exists under certAlias, so a migrated account has
     * its key from the start. The incoming uuid becomes the account name of a freshly generated
     * uuid, and no policy or tokens are written. A missing alias returns AliasNotFound and leaves
     * the settings untouched.
     */
    override suspend fun storeMigratedAccount(
        uuid: String,
        certAlias: String,
        loginServer: String,
        jfeId: String,
        replicationSize: Int,
        loginName: String
    ): StoreResult {
        val tag = log.c()
        if (log.a().a() <= p_2.Debug) {
            log.b(p_2.Debug, tag, null, "migrating $uuid")
        }
        val newUuid = AppContext.instance.container().newUuid()
        // Get key from store to make sure it exists
        val keyExists = keyStore.hasKey(certAlias)
        return if (keyExists) {
            val accountSettings = settingsStore.accountDataStore(newUuid)
            accountSettings.accountSettingSettingstoreId.set(newUuid)
            accountSettings.accountNameSettingstoreId.set(uuid)
            accountSettings.loginServerSettingstoreId.set(loginServer)
            accountSettings.certAliasSettingstoreId.set(certAlias)
            accountSettings.jfeIdSettingstoreId.set(jfeId)
            accountSettings.replicationSizeSettingstoreId.set(replicationSize)
            accountSettings.loginNameSettingstoreId.set(loginName)
            val newAccount = AuthAccount(newUuid, uuid, accountSettings)
            StoreResult.Success(newAccount)
        } else {
            val message = "Certificate alias $certAlias does not exist for account $uuid"
            val errorTag = log.c()
            if (log.a().a() <= p_2.Error) {
                log.b(p_2.Error, errorTag, null, message)
            }
            StoreResult.AliasNotFound("Certificate does not exist")
        }
    }

    /**
     * An empty uuid returns here with a warning, before removeAccount would read settings and call
     * each store with it. removeAccount gets a null alias, so the alias is taken from the stored
     * settings.
     */
    override suspend fun deleteAccount(uuid: String) {
        if (uuid.isEmpty()) {
            val tag = log.c()
            if (log.a().a() <= p_2.Warn) {
                log.b(p_2.Warn, tag, null, "remove() uuid is empty")
            }
            return
        }

        removeAccount(uuid, null)
    }
}
