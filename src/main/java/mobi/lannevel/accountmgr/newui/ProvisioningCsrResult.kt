/*
 * Holds a provisioning server's reply to a certificate signing request, read from JSON by
 * ProvisioningCsrResultJsonAdapter; responseType is the only field that must be present and
 * non-null. equals and hashCode compare all eight fields by value, so two replies parsed from the
 * same JSON are equal.
 */
package mobi.lannevel.accountmgr.newui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProvisioningCsrResult(
    val managementServer: String?,
    val managementServerPort: Int?,
    val encodedCertificate: String?,
    val message: String?,
    val responseType: String,
    val authToken: String?,
    val notifyToken: String?,
    val clientPolicies: String?
) {
    override fun toString(): String {
        return "ProvisioningCsrResult(managementServer=" + managementServer + ", managementServerPort=" + managementServerPort + ", encodedCertificate=" + encodedCertificate + ", message=" + message + ", responseType=" + responseType + ", authToken=" + authToken + ", notifyToken=" + notifyToken + ", clientPolicies=" + clientPolicies + ')'
    }

    override fun hashCode(): Int {
        // Nullable fields go through Kotlin's null-safe hashCode, which gives 0 for null. Each
        // step multiplies by 31, so a reply with only responseType set hashes to
        // responseType.hashCode() times 31 cubed, with Int overflow wrapping.
        var result: Int = managementServer.hashCode()
        result = 31 * result + managementServerPort.hashCode()
        result = 31 * result + encodedCertificate.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + responseType.hashCode()
        result = 31 * result + authToken.hashCode()
        result = 31 * result + notifyToken.hashCode()
        result = 31 * result + clientPolicies.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other === this || (other is ProvisioningCsrResult && other.managementServer == managementServer && other.managementServerPort == managementServerPort && other.encodedCertificate == encodedCertificate && other.message == message && other.responseType == responseType && other.authToken == authToken && other.notifyToken == notifyToken && other.clientPolicies == clientPolicies)
    }
}
