package mobi.lannevel.accountmgr.newui.onboarding

/**
 * Makes the key and the certificate signing request of a new account's client certificate.
 */
interface CsrGenerator {
    /** Creates the account's key pair and returns the id it is stored under. */
    fun createKeyId(accountName: String, organization: String, keyPass: String): String

    /** Returns the signing request for the key, filled in from the server's template. */
    fun createCsr(keyId: String, template: CsrTemplate, keyPass: String): String
}
