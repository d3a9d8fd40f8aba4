/*
 * Produces Base64-encoded CMS signed data over Base64 input, using either an AndroidKeyStore entry
 * or a key manager built for an endpoint. sign and signWithExistingKey both go through
 * signWithCert. signWithCert loads AndroidKeyStore and can first create a fresh,
 * authentication-bound RSA key sized to match an existing client certificate. It then looks up the
 * certificate and private key under the chosen alias and hands them to signData. signForEndpoint
 * sends DERIVED_PLATFORM_STORAGE down that keystore path; for any other endpoint it takes the
 * first certificate and the private key from the endpoint's key manager on the IO dispatcher.
 */
package app.keychain

import org.bouncycastle.cert.jcajce.JcaCertStore

import org.bouncycastle.cms.CMSProcessableByteArray

import org.bouncycastle.cms.CMSSignedDataGenerator

import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder

import org.bouncycastle.operator.OperatorCreationException

import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder

import android.security.keystore.KeyGenParameterSpec

import android.security.keystore.KeyProperties

import android.security.keystore.UserNotAuthenticatedException

import android.util.Base64

import credentials.Endpoint

import java.security.KeyPairGenerator

import java.security.KeyStore

import java.security.KeyStoreException

import java.security.NoSuchAlgorithmException

import java.security.PrivateKey

import java.security.UnrecoverableKeyException

import java.security.cert.X509Certificate

import java.security.interfaces.RSAPublicKey

import java.util.Locale

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext

import signing.SigningRequest

import signing.TokenSigner

import co.touchlab.kermit.Logger

/**
 * Implements TokenSigner; keyManagerFactory is consulted only by signForEndpoint, for endpoints
 * other than DERIVED_PLATFORM_STORAGE.
 */
class KeyStoreSigner(
    private val log: Logger,
    private val keyManagerFactory: KeyChainKeyManager
) : TokenSigner {

    /**
     * Generates an RSA key pair in AndroidKeyStore under newKeyAlias and returns newKeyAlias, so
     * the caller signs with the new entry instead of the one at alias. Every exception, including
     * the failed-creation check below, is logged and rethrown unchanged.
     */
    private fun createSigningKey(store: KeyStore, alias: String, newKeyAlias: String, ttl: Int): String {
        try {
            log.i { "createSigningKeyWithAlias: creating new key with alias: $alias" }
            // Create a new key pair for biometric operations
            log.i { "createSigningKeyWithAlias: creating new key with alias: $newKeyAlias" }

            log.i { "createSigningKeyWithAlias: generating new key with TTL: $ttl" }

            // The entry at alias must hold an X.509 certificate with an RSA key: a missing entry
            // or an EC key makes these casts throw, and the catch rethrows that exception.
            val clientCert = store.getCertificate(alias) as X509Certificate
            val clientCertPublicKey = clientCert.publicKey as RSAPublicKey
            log.i { "Loaded client cert with key length: ${clientCertPublicKey.modulus.bitLength()}" }

            // Any key already stored under newKeyAlias is deleted first, so each call leaves a
            // freshly generated key there.
            if (store.getKey(newKeyAlias, null) != null) {
                store.deleteEntry(newKeyAlias)

            }
            // Create the key with your specific parameters
            val spec = KeyGenParameterSpec.Builder(
                newKeyAlias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            )
                .setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_NONE,
                    KeyProperties.ENCRYPTION_PADDING_PKCS7
                )
                .setDigests(
                    KeyProperties.DIGEST_SHA256,
                    KeyProperties.DIGEST_SHA384,
                )
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setUserAuthenticationRequired(true)
                .setUnlockedDeviceRequired(false)
                .setInvalidatedByBiometricEnrollment(true)
                .setUserAuthenticationParameters(ttl, KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL)
                .setKeySize(clientCertPublicKey.modulus.bitLength())  // Using same size as client cert
                .setUserConfirmationRequired(false) // This disables confirmation dialogs
                .build()

            // Generate the key pair with your spec
            val keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA,
                "AndroidKeyStore"
            )

            // With this spec the key can sign only within ttl seconds of strong biometric or
            // device-credential authentication (0 means authentication for every use), and it is
            // invalidated when new biometrics are enrolled. Its size copies the client
            // certificate's modulus, so a 2048-bit certificate gives a 2048-bit key.
            keyPairGenerator.initialize(spec)
            // The returned pair is not kept; the new key is read back by alias from store below.
            keyPairGenerator.generateKeyPair()

            // Verify key was created
            val newKey = store.getKey(newKeyAlias, null)
            val isNewKeyCreated = (newKey != null)

            if (isNewKeyCreated) {
                log.i { "Successfully created biometric key" }
            } else {
                // A null lookup after generation is treated as failure and thrown as a plain
                // Exception.
                throw Exception("Failed to create biometric key")
            }
            return newKeyAlias
        } catch (e: java.lang.Exception) {
            log.e(e) { "failed to create key:${e.message}" }
            throw e
        }
    }

    /**
     * Wraps the Base64-decoded data in a CMS SignedData that embeds the content and includes
     * clientCert, signs it with privateKey, and returns the DER bytes as Base64.
     */
    private fun signData(clientCert: X509Certificate, privateKey: PrivateKey?, data: String): String {
        try {
            // The signature algorithm follows the certificate's key type: RSA gives SHA256withRSA
            // and EC gives SHA256withECDSA, while any other type is rejected before anything is
            // built.
            val signingAlgo = when (val algorithm = clientCert.publicKey.algorithm) {
                "RSA" -> "SHA256withRSA"
                "EC" -> "SHA256withECDSA"
                else -> throw NoSuchAlgorithmException(
                    "Key algorithm must be RSA or EC. Found: $algorithm"
                )
            }

            val certList = arrayListOf(clientCert)
            val chain = JcaCertStore(certList)

            // Malformed Base64 makes decode throw IllegalArgumentException, which the last catch
            // logs and rethrows.
            val clearText = Base64.decode(data, Base64.DEFAULT)

            val msg = CMSProcessableByteArray(clearText)

            val gen = CMSSignedDataGenerator()

            // Failures while building the signer arrive as OperatorCreationException, which is
            // handled below by inspecting its cause.
            val sha256Signer = JcaContentSignerBuilder(signingAlgo).build(privateKey)
            val signerInfo = JcaSignerInfoGeneratorBuilder(JcaDigestCalculatorProviderBuilder().build())
                .build(sha256Signer, clientCert)

            gen.addSignerInfoGenerator(signerInfo)
            gen.addCertificates(chain)

            // Passing true encapsulates the decoded content, so the output carries the data
            // together with its signature.
            val signedData = gen.generate(msg, true).encoded
            // NO_WRAP keeps the encoded result on a single line.
            val encSignedData = Base64.encode(signedData, Base64.NO_WRAP)

            return String(encSignedData, Charsets.UTF_8)
        } catch (e: java.security.KeyStoreException) {
            log.e(e) { "KeyStoreException: ${e.message}" }
            throw e
        } catch (e: NoSuchAlgorithmException) {
            log.e(e) { "NoSuchAlgorithmException: ${e.message}" }
            throw e
        } catch (e: UnrecoverableKeyException) {
            log.e(e) { "UnrecoverableKeyException: ${e.message}" }
            throw e
        } catch (e: OperatorCreationException) {
            // When the cause's message contains "user not authenticated" in any letter case, a
            // UserNotAuthenticatedException replaces the original exception. An inner
            // UserNotAuthenticatedException is only logged, and in every other case the original
            // exception is rethrown.
            e.cause?.let { cause ->
                log.e { "Cause: ${cause.message}" }
                cause.message?.let {
                    if (it.lowercase(Locale.getDefault()).contains("user not authenticated"))
                        throw UserNotAuthenticatedException()
                }
                cause.cause?.let { innerCause ->
                    if (innerCause is UserNotAuthenticatedException) {
                        log.e { "Real cause: UserNotAuthenticated" }
                    }
                }
            }
            throw e
        } catch (e: Exception) {
            e.message?.let {
                // This is the same message check for any other exception. An exception thrown
                // inside a catch block is not caught by the sibling clauses, so
                // UserNotAuthenticatedException reaches the caller.
                if (it.lowercase(Locale.getDefault()).contains("user not authenticated"))
                    throw UserNotAuthenticatedException()
            }
            log.e(e) { "Unknown Exception:${e.message}" }
            throw e
        }
    }

    /**
     * Only these three exception types are logged at this level. Others pass through, such as the
     * IllegalStateException for a missing entry or the UserNotAuthenticatedException from
     * signData. When createKey is false, newKeyAlias and ttl are not used.
     */
    private suspend fun signWithCert(
        alias: String,
        newKeyAlias: String,
        data: String,
        createKey: Boolean,
        ttl: Int
    ): String {
        try {
            // 1. Get the AndroidKeyStore instance
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // 2. Load the keystore
            keyStore.load(null)
            var clientCert: X509Certificate? = null
            var privateKey: PrivateKey? = null
            // Starts as the caller's alias and switches to newKeyAlias only when a key is created.
            var signingKeyAlias = alias

            if (createKey) {
                log.d { "signWithCert: creating new key with alias: $newKeyAlias" }
                signingKeyAlias = createSigningKey(keyStore, alias, newKeyAlias, ttl)
            } else {
                log.d { "signWithCert: using existing key with alias: $alias" }
            }

            log.d { "signWithCert: using key alias: $signingKeyAlias" }

            // as? turns a missing or non-X.509 entry into null, so it can be reported with the
            // alias.
            clientCert = keyStore.getCertificate(signingKeyAlias) as? X509Certificate
            if (clientCert == null) {
                throw IllegalStateException("Certificate with alias '$signingKeyAlias' not found or not an X.509 certificate.")
            }
            // Use null for password if the key is not password-protected.
            privateKey = keyStore.getKey(signingKeyAlias, null) as? PrivateKey
            if (privateKey == null) {
                throw IllegalStateException("private key with alias '$signingKeyAlias' not found.")
            }

            return signData(clientCert, privateKey, data)
        } catch (e: java.security.KeyStoreException) {
            log.e(e) { "KeyStoreException Exception:${e.message}" }
            throw e
        } catch (e: NoSuchAlgorithmException) {
            log.e(e) { "NoSuchAlgorithmException Exception:${e.message}" }
            throw e
        } catch (e: UnrecoverableKeyException) {
            log.e(e) { "UnrecoverableKeyException Exception:${e.message}" }
            throw e
        }
    }

    override suspend fun sign(alias: String, data: String, request: SigningRequest): String {
        // Forwards the request's key-creation settings unchanged.
        return signWithCert(alias, request.newKeyAlias, data, request.createKey, request.ttl)
    }

    override suspend fun signWithExistingKey(alias: String, data: String): String {
        // createKey is false here, so signing stays on the entry at alias and the new-alias and
        // ttl arguments are never read.
        return signWithCert(alias, "", data, false, 0)
    }

    override suspend fun signForEndpoint(alias: String, endpoint: Endpoint, data: String): String {
        return if (endpoint == Endpoint.DERIVED_PLATFORM_STORAGE) {
            signWithExistingKey(alias, data)
        } else {
            withContext(Dispatchers.IO) {
                // The key manager is built for this alias and endpoint. A null manager, a null
                // chain or an empty chain all end in the IllegalStateException below.
                val keyManager = keyManagerFactory.createKeyManager(alias, endpoint).value
                val certificateChain = keyManager?.getCertificateChain(alias)
                if ((keyManager != null) && (certificateChain != null)) {
                    // The first certificate of the chain is used as the signing certificate.
                    val clientCert = certificateChain.firstOrNull()
                    if (clientCert != null) {
                        val privateKey = keyManager.getPrivateKey(alias)
                        return@withContext signData(clientCert, privateKey, data)
                    }
                }
                throw IllegalStateException("Certificate with alias '$alias' not found or not an X.509 certificate.")
            }
        }

    }

    companion object
}
