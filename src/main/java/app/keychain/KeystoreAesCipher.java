/*
 * Encrypts and decrypts strings with per-identifier AES-256 keys held in the Android key store,
 * using GCM without padding. encrypt fetches or generates the key for an identifier and returns
 * Base64 of the IV followed by the ciphertext. decrypt reverses that, but only when a key for the
 * identifier already exists. Neither operation throws: each logs the exception message at Error
 * severity and returns an empty string or null. The key store is loaded once in the constructor
 * and shared by all calls.
 */
package app.keychain;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import encryption.Encryptor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class KeystoreAesCipher implements Encryptor {
    private final KeyStore keyStore;
    private final Logger logger;

    public KeystoreAesCipher(Logger logger) {
        this.logger = logger;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The store must be loaded before containsAlias or getEntry can be used; if loading
            // fails, construction throws.
            keyStore.load(null);
            this.keyStore = keyStore;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private final SecretKey getOrCreateKey(String keyId) throws InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException {
        // Each key identifier maps to its own alias, so different identifiers never share a key;
        // for example, keyId "a" uses alias "teltedor_key_a".
        String alias = "teltedor_key_" + keyId;
        if (this.keyStore.containsAlias(alias)) {
            KeyStore keyStore = this.keyStore;
            KeyStore.Entry entry = keyStore.getEntry(alias, (KeyStore.ProtectionParameter) null);
            // If the alias holds something other than a secret key entry, or the entry yields no
            // key, control falls through and a new key is generated for that alias.
            KeyStore.SecretKeyEntry secretKeyEntry = entry instanceof KeyStore.SecretKeyEntry ? (KeyStore.SecretKeyEntry) entry : null;
            if (secretKeyEntry != null) {
                SecretKey secretKey = secretKeyEntry.getSecretKey();
                if (secretKey != null) {
                    return secretKey;
                }
            }
        }
        // Purpose flag 3 combines the encrypt (1) and decrypt (2) purposes. The key is restricted
        // to GCM with no padding, matching the transformation that encrypt and decrypt request.
        KeyGenParameterSpec build = new KeyGenParameterSpec.Builder(alias, 3).setBlockModes(new String[]{KeyProperties.BLOCK_MODE_GCM}).setEncryptionPaddings(new String[]{KeyProperties.ENCRYPTION_PADDING_NONE}).setKeySize(256).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        KeyGenerator instance = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        instance.init(build);
        SecretKey generateKey = instance.generateKey();
        Intrinsics.checkNotNullExpressionValue(generateKey, "generateKey(...)");
        return generateKey;
    }

    @Override
    public Object encrypt(String keyId, String plainText, Continuation continuation) {
        try {
            SecretKey key = getOrCreateKey(keyId);
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is encrypt. No IV is passed, so the cipher generates one, and getIV returns
            // it so it can be stored in front of the ciphertext.
            instance.init(1, key);
            byte[] iv = instance.getIV();
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] bytes = plainText.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            bytes = instance.doFinal(bytes);
            // Output is the IV followed by the ciphertext, Base64-encoded.
            byte[] combined = new byte[(iv.length + bytes.length)];
            System.arraycopy((Object) iv, 0, (Object) combined, 0, iv.length);
            System.arraycopy((Object) bytes, 0, (Object) combined, iv.length, bytes.length);
            String encoded = Base64.getEncoder().encodeToString(combined);
            Intrinsics.checkNotNull(encoded);
            return encoded;
        } catch (Exception e) {
            Logger logger = this.logger;
            String message = "Error during encryption: " + e.getMessage();
            String tag = logger.getTag();
            Severity severity = Severity.Error;
            // Logs only when the logger's configured minimum severity is at or below Error.
            if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                logger.processLog(severity, tag, null, message);
            }
            // Any failure, including key lookup or creation, is logged and yields an empty string
            // instead of an exception.
            return "";
        }
    }

    @Override
    public Object decrypt(String keyId, String cipherText, Continuation continuation) {
        try {
            String alias = new StringBuilder("teltedor_key_").append(keyId).toString();
            // Without an existing key, decryption returns null at once and no key is generated.
            if (!this.keyStore.containsAlias(alias)) {
                return null;
            }
            SecretKey key = getOrCreateKey(keyId);
            byte[] decode = Base64.getDecoder().decode(cipherText);
            // The first 12 bytes are the GCM IV, the rest is the ciphertext.
            byte[] iv = new byte[12];
            // Example: a 33-byte decoded input splits into a 12-byte IV and 21 encrypted bytes.
            // The last 16 of those are the 128-bit tag, leaving 5 bytes of plain text. Input
            // shorter than 12 bytes makes this size negative, which throws and ends in the catch
            // below.
            byte[] encrypted = new byte[(decode.length - iv.length)];
            System.arraycopy((Object) decode, 0, (Object) iv, 0, 12);
            System.arraycopy((Object) decode, iv.length, (Object) encrypted, 0, encrypted.length);
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is decrypt. The tag length and IV must match what encrypt produced; otherwise
            // doFinal throws and null is returned.
            instance.init(2, key, new GCMParameterSpec(128, iv));
            byte[] decrypted = instance.doFinal(encrypted);
            Intrinsics.checkNotNull(decrypted);
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            return new String(decrypted, charset);
        } catch (Exception e) {
            Logger logger = this.logger;
            String message = "Error during decryption: " + e.getMessage();
            String tag = logger.getTag();
            Severity severity = Severity.Error;
            if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                logger.processLog(severity, tag, null, message);
            }
            return null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
