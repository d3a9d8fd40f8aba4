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
        val key = store.getKey(alias, null)
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(certificate.inputStream())
        if (key == null) {
            false
        } else {
            store.setKeyEntry(alias, key, null, arrayOf(cert))
            // The key manager reads the chain under its own alias beside the key.
            store.setCertificateEntry("$alias-certChain", cert)
            true
        }
    } catch (e: Exception) {
        false
    }

    override suspend fun hasKey(alias: String): Boolean =
        alias.isNotEmpty() && keyStore().containsAlias(alias)

    override suspend fun deleteKey(alias: String) {
        val store = keyStore()
        store.deleteEntry(alias)
        store.deleteEntry("$alias-certChain")
    }

    override suspend fun loadExpiry(alias: String): Long? =
        (keyStore().getCertificate(alias) as? X509Certificate)?.notAfter?.time
}
