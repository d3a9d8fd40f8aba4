/*
 * Assembles a KeyChainKeyManager from the caller's context, logger and certificate provider,
 * together with a fresh Android key store handle that has not been loaded yet.
 */
package app.keychain;

import co.touchlab.kermit.Logger;

import android.content.Context;

import java.security.KeyStore;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeyManagerFactory {
    public static final KeyChainKeyManager createKeyManager(
            Context applicationContext,
            Logger logger,
            CertificateProvider getCertificate) {
        try {
            // These checks throw a NullPointerException naming the parameter before any key store
            // work starts, so a null argument never reaches the manager.
            Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
            Intrinsics.checkNotNullParameter(logger, "logger");
            Intrinsics.checkNotNullParameter(getCertificate, "getCertificate");
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            Intrinsics.checkNotNullExpressionValue(keyStore, "getInstance(...)");
            return new KeyChainKeyManager(applicationContext, logger, keyStore, getCertificate);
        } catch (Throwable e) {
            // If the key store instance cannot be obtained, the original checked exception
            // propagates unwrapped to the caller.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
