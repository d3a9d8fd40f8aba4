package keystore

import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/** The client certificates of the accounts, kept with their keys in the Android Keystore. */
interface KeyStore2 {
    /** Stores [certificate] (DER or PEM) with the key of [alias]; false when there is no such key or it is no certificate. */
    suspend fun storeKey(alias: String, certificate: ByteArray): Boolean

    suspend fun hasKey(alias: String): Boolean

    suspend fun deleteKey(alias: String)

    /** The end of the validity of the certificate of [alias], in milliseconds, or null without one. */
    suspend fun loadExpiry(alias: String): Long?
}

/** [KeyStore2] over the "AndroidKeyStore" provider. */
class AndroidKeyStore2 : KeyStore2 {
    private fun keyStore(): KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    override suspend fun storeKey(alias: String, certificate: ByteArray): Boolean = try {
        val store = keyStore()
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(certificate.inputStream())
        // The key the certificate was issued for: the request's key, kept under the alias the
        // request was made with (a re-key's request has a key of its own beside the account's).
        val keyAlias = (sequenceOf(alias) + store.aliases().asSequence())
            .firstOrNull { store.isKeyEntry(it) && store.getCertificate(it)?.publicKey == cert.publicKey }
        val key = keyAlias?.let { store.getKey(it, null) }
        if (key == null) {
            false
        } else {
            store.setKeyEntry(alias, key, null, arrayOf(cert))
            if (keyAlias != alias) store.deleteEntry(keyAlias)
            // The key manager reads the chain under its own alias beside the key.
            store.setCertificateEntry("$alias-certChain", cert)
            true
        }
    } catch (e: Exception) {
        false
    }

    /** A key with the certificate a CA signed for it (a pending request's key has none yet). */
    override suspend fun hasKey(alias: String): Boolean =
        alias.isNotEmpty() && (keyStore().getCertificate(alias) as? X509Certificate)
            ?.let { it.issuerX500Principal != it.subjectX500Principal } == true

    override suspend fun deleteKey(alias: String) {
        val store = keyStore()
        store.deleteEntry(alias)
        store.deleteEntry("$alias-certChain")
    }

    override suspend fun loadExpiry(alias: String): Long? =
        (keyStore().getCertificate(alias) as? X509Certificate)?.notAfter?.time
}
