package csr

/** Makes a key pair in the Android Keystore and a certificate request for it from the server's template. */
interface CertificateGenerator {
    /**
     * The request (PEM), or null when none could be made. The key is kept under an alias made of
     * [tenantId], [alias] and [challenge] (the account name, host and e-mail address).
     */
    suspend fun generate(tenantId: String, alias: String, challenge: String, template: CsrTemplate, strongBox: Boolean): Any?
}

/**
 * The server's CSR template: the subject's e-mail address, common name and user id, the key and
 * signature suite, and the value the request carries as its challenge password.
 */
data class CsrTemplate(
    val email: String?,
    val cn: String?,
    val dsid: String?,
    val cipherSuite: String?,
    val cipherSuiteOtpSuffix: String?,
) {
    val commonName: String? get() = cn
    val subjectAttribute: String? get() = dsid
    val requestAttribute: String? get() = cipherSuiteOtpSuffix
}
