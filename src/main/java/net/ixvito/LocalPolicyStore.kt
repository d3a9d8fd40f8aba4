/*
 * Keeps a policy string encrypted in a key-value data store under an alias. Writing encrypts and
 * saves the string. Reading decrypts it, decodes it and converts it into a CertificateHandle.
 * Removal deletes the entry for the given key. postData reads the entry back through fetchAccount
 * after saving, so it returns the handle that a later read would build. Failures are logged
 * through logAt, which checks the logger's minimum level first.
 */
package net.ixvito

import K7.PolicyConverter
import L7.PolicyDecoder
import V3.LogLevel
import V3.Logger
import datastore.DataStoreSource
import f8.Encryptor
import l8.PreferenceKey
import k8.CertificateHandle

class LocalPolicyStore(
    private val dataStore: DataStoreSource,
    private val decoder: PolicyDecoder,
    private val logger: Logger,
    private val encryptor: Encryptor,
    private val policyMapper: PolicyConverter
) : RemoteApi {
    // Logs only when the logger's minimum level lets the given level through
    private fun logAt(level: LogLevel, message: String) {
        val tag = logger.tag
        // Messages ranked below the configured minimum LogLevel are dropped before they reach the
        // logger.
        if (logger.config.minLevel <= level) {
            logger.log(level, tag, null, message)
        }
    }

    override suspend fun fetchToken(reqId: String) {
        try {
            // Only IllegalStateException is caught here, and the removal result is logged rather
            // than returned.
            val result = dataStore.remove(reqId, PreferenceKey(String::class))
            logAt(LogLevel.Debug, "removePolicy() removed: $result")
        } catch (e: IllegalStateException) {
            logAt(LogLevel.Error, "removePolicy() Error: $e")
        }
    }

    override suspend fun fetchAccount(alias: String): CertificateHandle? =
        try {
            val encryptedPolicy = dataStore.read(alias, PreferenceKey(String::class))
            when (encryptedPolicy) {
                null -> {
                    logAt(LogLevel.Debug, "readPolicy($alias) No encrypted policy found in data store.")
                    null
                }
                else -> {
                    // A null from decryption or decoding ends the read with null, the same as a
                    // missing entry.
                    val tokenJson = encryptor.decrypt(alias, encryptedPolicy) ?: return null
                    val token = decoder.decode(tokenJson) ?: return null
                    policyMapper.createPolicy(token)
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from conversion, is logged by message only and becomes
            // null, so callers see a failure as an absent policy.
            logAt(LogLevel.Error, "readPolicy($alias) Error: ${e.message}")
            null
        }

    @Throws(MessageException::class)
    override suspend fun postData(alias: String, data: String): CertificateHandle {
        try {
            val encryptedPolicy = encryptor.encrypt(alias, data)
            dataStore.save(alias, encryptedPolicy, PreferenceKey(String::class))
            logAt(LogLevel.Debug, "encrypted policy saved to local storage")
        } catch (e: IllegalStateException) {
            logAt(LogLevel.Error, "writePolicy() Error: $e")
            // Other exception types from encryption or saving propagate unchanged.
            throw MessageException("Error writing policy to local storage")
        }

        // Reading back checks that the saved data can be decrypted and decoded, and a null read
        // becomes a MessageException.
        return fetchAccount(alias) ?: throw MessageException("Error reading policy from local storage")
    }
}
