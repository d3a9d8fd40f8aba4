package certificate

/** How an account's certificate lets a setting show: visible, changeable, and its choices. */
class CertificateField(
    val visible: Boolean = true,
    val modifiable: Boolean = true,
    val options: List<Int>? = null,
)

/** The settings an account's certificate governs (an account's settings screen reads them). */
class AccountCertificate(
    val disconnectPolicy: CertificateField = CertificateField(options = listOf(-1, 0, 1, 5)),
    val restartVisible: Boolean = true,
    val preferMobileNetwork: CertificateField = CertificateField(),
    val notifications: CertificateField = CertificateField(),
    val localKeyboard: CertificateField = CertificateField(),
    val dialerBypass: CertificateField = CertificateField(),
    val rememberPassword: CertificateField = CertificateField(),
    val loggingLevel: CertificateField = CertificateField(),
)
