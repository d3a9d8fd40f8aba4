package app.keychain

import android.content.Context
import android.security.KeyChain
import app.endpoint.Endpoint
import javax.net.ssl.KeyManager
import result.Result
import co.touchlab.kermit.Logger
import java.security.Key
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a client KeyManager for a key alias from one of two sources, chosen by the endpoint. Each
 * failure is returned as a terminal KeyChainResolutionFailure instead of being thrown, except
 * cancellation.
 */
class KeyChainKeyManager(
    private val applicationContext: Context,
    private val logger: Logger,
    private val keyStore: KeyStore,
    private val getCertificate: CertificateProvider,
) {

    /**
     * Any result from the provider other than a terminal success, or a certificate that is not
     * X.509, becomes NoCertificateError.
     */
    private fun fetchCertificate(alias: String): Result<X509Certificate> {
        val certResult = getCertificate.getCertificate(alias)
        if (certResult !is Result.Success.Terminal) {
            return Result.Failure.Terminal(KeyChainResolutionFailure.NoCertificateError)
        }
        val cert = certResult.value
        return if (cert is X509Certificate) {
            Result.Success.Terminal(cert)
        } else {
            Result.Failure.Terminal(KeyChainResolutionFailure.NoCertificateError)
        }
    }

    /**
     * Loads the key store again before reading, so it can also be called on its own; a load
     * failure is passed through unchanged.
     */
    private fun fetchPrivateKey(alias: String): Result<PrivateKey> {
        return when (val loadResult = loadKeyStore()) {
            is Result.Success.Terminal -> {
                val key: Key = try {
                    // The key is read with a null password. A missing entry gives null, and
                    // requireNotNull turns that into an exception that the catch below maps to a
                    // failure.
                    requireNotNull(keyStore.getKey(alias, null))
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that coroutine cancellation still propagates,
                    // instead of becoming a failure result.
                    throw e
                } catch (e: Throwable) {
                    // This returns from fetchPrivateKey, not just from the try expression.
                    return Result.Failure.Terminal(KeyChainResolutionFailure.NullAliasError)
                }

                // An entry that holds a secret key rather than a private key becomes
                // NotPrivateKeyError.
                if (key is PrivateKey) {
                    Result.Success.Terminal(key)
                } else {
                    Result.Failure.Terminal(KeyChainResolutionFailure.NotPrivateKeyError)
                }
            }
            is Result.Failure.Terminal -> loadResult
        }
    }

    private fun loadKeyStore(): Result<Unit> {
        return try {
            // A null load parameter is enough for the key store to initialise itself. Calling load
            // again on every lookup lets each path reach getKey on a loaded store.
            keyStore.load(null)
            Result.Success.Terminal(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Failure.Terminal(KeyChainResolutionFailure.KeyStoreLoadError)
        }
    }

    /**
     * Failures short-circuit in order: store load, then private key, then certificate. The
     * certificate is looked up under the alias plus a fixed suffix, so alias "client" reads
     * "client-certChain".
     */
    private fun loadKeyStoreEntry(alias: String): Result<KeyManager> {
        return when (val loadResult = loadKeyStore()) {
            is Result.Success.Terminal -> when (val keyResult = fetchPrivateKey(alias)) {
                // The certificate is stored under its own alias next to the key.
                is Result.Success.Terminal -> when (val certResult = fetchCertificate("$alias-certChain")) {
                    is Result.Success.Terminal -> Result.Success.Terminal(
                        LoggingKeyManager(
                            logger,
                            alias,
                            keyStore.type,
                            keyResult.value,
                            certResult.value
                        )
                    )
                    is Result.Failure.Terminal -> certResult
                }
                is Result.Failure.Terminal -> keyResult
            }
            is Result.Failure.Terminal -> loadResult
        }
    }

    /**
     * Runs on the IO dispatcher, since KeyChain calls may block.
     */
    private suspend fun loadFromKeyChain(alias: String?): Result<KeyManager> {
        return withContext(Dispatchers.IO) {
            if (alias == null) {
                logger.e("keyAlias is null!")
                return@withContext Result.Failure.Terminal(KeyChainResolutionFailure.NullAliasError)
            }
            // Any exception here, including one from an empty chain at first(), is logged and
            // folded into NullAliasError.
            runCatching {
                KeyChain.getPrivateKey(applicationContext, alias)
            }.mapCatching { key ->
                val chain = KeyChain.getCertificateChain(applicationContext, alias)
                if (key != null && chain != null) {
                    // Only the first certificate of the chain is passed to the key manager.
                    LoggingKeyManager(
                        logger,
                        alias,
                        KeyChain::class.java.getName(),
                        key,
                        chain.first()
                    )
                } else {
                    logger.e("Missing Key material")
                    // This non-local return leaves withContext directly, so the onFailure logging
                    // and fold below are skipped for missing key material.
                    return@withContext Result.Failure.Terminal(KeyChainResolutionFailure.NullAliasError)
                }
            }.onFailure {
                logger.e(
                    it.message ?: "unknown error",
                    it
                )
            }.fold(
                onSuccess = { Result.Success.Terminal(it) },
                onFailure = { Result.Failure.Terminal(KeyChainResolutionFailure.NullAliasError) }
            )
        }
    }

    /**
     * A null alias is rejected here for both sources before any key store or KeyChain access.
     */
    suspend fun createKeyManager(keyAlias: String?, endpoint: Endpoint): Result<KeyManager> {
        if (keyAlias == null) {
            logger.e("Cannot create KeyManager: keyAlias is null")
            return Result.Failure.Terminal(KeyChainResolutionFailure.NullAliasError)
        }
        // The when has no else branch, so every Endpoint value needs a branch here.
        return when (endpoint) {
            Endpoint.DERIVED_PLATFORM_STORAGE -> loadKeyStoreEntry(keyAlias)
            Endpoint.ANDROID_KEYCHAIN -> loadFromKeyChain(keyAlias)
        }
    }

    companion object
}
