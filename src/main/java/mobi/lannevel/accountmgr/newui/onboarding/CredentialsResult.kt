package mobi.lannevel.accountmgr.newui.onboarding

/**
 * A created key with its signing request, ready to be sent to the server.
 */
data class CredentialsResult(
    val keyId: String,
    val accountName: String,
    val orgName: String,
    val keySize: Int,
    val passPhrase: String,
    val accountType: String,
    val csr: String,
    val isVirtualMachine: Boolean,
)
