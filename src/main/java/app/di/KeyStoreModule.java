package app.di;

import java.security.KeyStore;
import java.security.KeyStoreException;

/**
 * Provides the Android key store, where the client certificates' keys live. The caller loads it
 * before use.
 */
public final class KeyStoreModule {
    private KeyStoreModule() {
    }

    public static KeyStore provide() {
        try {
            return KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            throw new IllegalStateException("The Android key store is not available", e);
        }
    }
}
