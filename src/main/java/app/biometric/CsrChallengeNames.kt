package app.biometric

import auth.challenge.AuthChallenge

// The CSR signer names the template fields of a CSR challenge otherwise.

val AuthChallenge.CsrAuthChallenge.dsid: String get() = uid
val AuthChallenge.CsrAuthChallenge.cipherSuite: String get() = csrCipherSuite
val AuthChallenge.CsrAuthChallenge.cipherSuiteOtpSuffix: String get() = csrCipherSuiteOTPSuffix
