package app.biometric

import auth.challenge.AccountEvent.SignedChallengeResult
import auth.challenge.AuthChallenge.CsrAuthChallenge
import csr.CertificateGenerator
import csr.CsrTemplate

/**
 * Authentication handler that signs CSR-based challenges.
 * 
 * It builds a CSR template from the challenge and delegates the actual
 * certificate signing to the certificate generator.
 */
class BiometricChallengeSigner(
    private val csrGenerator: CertificateGenerator
): AuthHandler {
    /**
     * Builds a CSR template from the challenge and generates the signed CSR.
     *
     * @param challenge The authentication challenge containing CSR parameters
     * @param usePin Passed to the generator as its strongBox flag
     * @return The signed CSR or null if none was generated
     */
    override suspend fun authenticate(
        challenge: CsrAuthChallenge,
        csr: String,
        appName: String,
        challengeText: String,
        usePin: Boolean
    ): SignedChallengeResult? {
        // Copies five fields of the challenge unchanged into the template.
        val csrTemplate = CsrTemplate(
            email=challenge.email,
            cn=challenge.cn,
            dsid=challenge.dsid,
            cipherSuite=challenge.cipherSuite,
            cipherSuiteOtpSuffix=challenge.cipherSuiteOtpSuffix
        )

        // csr is passed as tenantId, appName as alias and usePin as strongBox.
        val signed = csrGenerator.generate(
            tenantId = csr, alias = appName, challenge = challengeText, template = csrTemplate, strongBox = usePin)

        // A null from the generator is returned as null rather than wrapped.
        return signed?.let {
           SignedChallengeResult(it)
        }
    }
}
