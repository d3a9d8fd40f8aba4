/*
 * Builds and keeps a TLS socket factory for mutual TLS, pairing a client key manager for the given
 * keystore alias and endpoint with the supplied trust manager. `sslSocketFactory` stays null until
 * `configureMtls` succeeds, so callers must run that first. A failed call returns false and leaves
 * any earlier factory in place.
 */
package app.network2

import android.security.KeyChainException
import app.keychain.CertificateProvider
import app.keychain.KeyChainKeyManager
import app.keychain.LoggingKeyManager
import app.keystore.Endpoint
import app.logging.Logger
import app.logging.e
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

class MtlsSocketManager(
    private val log: Logger,
    val trustManager: ValidatingTrustManager,
    private val keyManagerFactory: KeyChainKeyManager,
    private val getCertificate: CertificateProvider,
    private val sslSocketFactoryFactory: SslSocketFactoryFactory,
    private val keystoreAlias: String,
    private val keystoreTarget: Endpoint,
) {
    var sslSocketFactory: TlsSocketFactory? = null
        private set

    /**
     * A failed `createKeyManager` result becomes null through `getOrNull`, so `configureMtls` sees
     * a missing key manager rather than an exception.
     */
    private suspend fun requestKeyManager(): LoggingKeyManager? {
        return keyManagerFactory
            .createKeyManager(keystoreAlias, keystoreTarget)
            .getOrNull()
    }

    suspend fun configureMtls(): Boolean {
        try {
            val keyManager = requestKeyManager()

            // A null key manager is only fatal when an alias is set; with an empty alias the
            // factory is built with a null key manager.
            if (keystoreAlias.isNotEmpty() && keyManager == null) {
                log.e("keyManager is null when trying to setup mTLS!")

                return false
            }

            // This is the only place the property is assigned, so every early return keeps the
            // previous value.
            sslSocketFactory = sslSocketFactoryFactory.createSocketFactory(
                keyManager,
                trustManager,
            )
        } catch (e: KeyStoreException) {

            return false
        } catch (e: NoSuchAlgorithmException) {

            return false
        } catch (e: KeyChainException) {

            return false
        } catch (e: UnrecoverableKeyException) {

            return false
        } catch (e: CertificateException) {

            return false
        } catch (e: IOException) {

            return false
        } catch (e: InterruptedException) {
            // The interrupt flag is set again so code further up can still see the interruption.
            Thread.currentThread().interrupt()

            return false
        }

        return true
    }

    companion object
}
