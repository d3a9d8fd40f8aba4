/*
 * Defines how to look up a certificate by alias and report the outcome as a Result, along with the
 * two error values a lookup can fail with. Each error is a stateless singleton reached through
 * INSTANCE. Equality is by type, so any two instances of the same error class are equal and share
 * one fixed hash code. The key-store implementation in this package returns
 * UninitializedKeyStoreError when the store cannot be loaded or reports a KeyStoreException, and
 * GetCertificateFailure for any other lookup error.
 */
package app.keychain;

import result.Result;

public interface CertificateProvider {

    public interface CertificateError {
        public final class GetCertificateFailure implements CertificateError {
            public static final CertificateError.GetCertificateFailure INSTANCE;
            static {
                CertificateError.GetCertificateFailure getCertificateError = new CertificateError.GetCertificateFailure();
                INSTANCE = getCertificateError;
            }
            /**
             * The private constructor and the static initializer leave INSTANCE as the only object
             * code outside this class can obtain.
             */
            private GetCertificateFailure() {

            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                return object instanceof CertificateError.GetCertificateFailure;
            }

            @Override
            public int hashCode() {
                return -1639336408;
            }

            @Override
            public String toString() {
                return "GetCertificateError";
            }
        }

        public final class UninitializedKeyStoreError implements CertificateError {
            public static final CertificateError.UninitializedKeyStoreError INSTANCE;
            static {
                CertificateError.UninitializedKeyStoreError uninitializedKeyStoreError = new CertificateError.UninitializedKeyStoreError();
                INSTANCE = uninitializedKeyStoreError;
            }

            private UninitializedKeyStoreError() {}

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                return object instanceof CertificateError.UninitializedKeyStoreError;
            }

            @Override
            public int hashCode() {
                return -284810946;
            }

            @Override
            public String toString() {
                return "UninitializedKeyStore";
            }
        }

    }

    /**
     * Callers must check whether the Result is a success or a failure. In the key-store
     * implementation, a success can hold null when the alias has no certificate.
     */
    Result getCertificate(String alias);
}
