/*
 * Declares three X.509 checks: a whole chain to a Result, a yes/no trust test on a chain, and one
 * certificate against its issuer.
 */
package app.network2;

import validation.Result;

import java.security.cert.X509Certificate;

public interface CertificateChainValidator {
    Result validateChain(X509Certificate[] certificateChain);

    boolean isChainTrusted(X509Certificate[] chain);

    Result validatePair(X509Certificate cert, X509Certificate knownIssuer);
}
