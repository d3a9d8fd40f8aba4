/*
 * Signals a failed revocation check; as a CertificateException it passes through code that
 * declares only that type.
 */
package app.network2;

import java.security.cert.CertificateException;

public class CrlVerificationException extends CertificateException {
    public CrlVerificationException(String message, Throwable cause) {
        super(message, cause);
    }

    public CrlVerificationException(String message) {
        super(message);
    }
}
