/*
 * Builds a CertificateProvider backed by the Android key store; the store is only obtained here,
 * and loading is left to each certificate lookup.
 */
package app.keychain;

import java.security.KeyStore;

import kotlin.jvm.internal.Intrinsics;

public abstract class CertificateProviderFactory {
    public static final CertificateProvider createCertificateProvider() {
        try {
            KeyStore localKeyStore = KeyStore.getInstance("AndroidKeyStore");
            Intrinsics.checkNotNullExpressionValue(localKeyStore, "getInstance(...)");
            return new KeyStoreCertificateProvider(localKeyStore);
        } catch (Throwable e) {
            // A KeyStoreException from getInstance, thrown when no provider supports the
            // AndroidKeyStore type, reaches the caller unwrapped and undeclared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
