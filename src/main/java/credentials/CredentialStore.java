package credentials;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.diag.DebugLog;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keeps secrets such as remembered passwords encrypted with an AES key of the Android Keystore.
 * The key is named by the caller ("dc_accountmgr" for account passwords) and made on first use. An
 * encrypted value is the Base64 of the 12-byte GCM nonce followed by the ciphertext.
 */
public final class CredentialStore {
    private static final String TAG = "CredentialStore";
    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int NONCE_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final String PASSWORD_CHARS =
            "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789!#$%&*+-=?@_";
    private static final int PASSWORD_LENGTH = 24;

    private static final CredentialStore INSTANCE = new CredentialStore();

    private final SecureRandom random = new SecureRandom();

    private CredentialStore() {
    }

    public static CredentialStore getInstance() {
        return INSTANCE;
    }

    private SecretKey secretKey(String keyName) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry(keyName, null);
        if (entry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
        generator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }

    /** Encrypts plaintext with the named key; returns null when encryption fails. */
    public synchronized String encrypt(Context context, String keyName, String plaintext) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(keyName));
            byte[] nonce = cipher.getIV();
            byte[] sealed = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            DebugLog.error(TAG, e, "Cannot encrypt with key %s", keyName);
            return null;
        }
    }

    /**
     * Keeps a password in the app's private "credential_store" preferences, encrypted with the
     * named key and stored under the key's name. A password that cannot be encrypted is not kept.
     */
    public synchronized void storePassword(Context context, String keyName, String password) {
        String encrypted = encrypt(context, keyName, password);
        if (encrypted != null) {
            context.getSharedPreferences("credential_store", Context.MODE_PRIVATE).edit()
                    .putString(keyName, encrypted).apply();
        }
    }

    /** Decrypts a value made by encrypt; returns null when it cannot be decrypted. */
    public synchronized String decrypt(Context context, String keyName, String encrypted) {
        try {
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            if (data.length <= NONCE_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(keyName), new GCMParameterSpec(TAG_BITS, data, 0, NONCE_LENGTH));
            byte[] plain = cipher.doFinal(data, NONCE_LENGTH, data.length - NONCE_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            DebugLog.error(TAG, e, "Cannot decrypt with key %s", keyName);
            return null;
        }
    }

    /**
     * Writes a client certificate, as the text it was received in, to the file "client_certificate"
     * in the given directory (the app's files directory when none is given). Nothing is written
     * for a null certificate; a failed write is logged.
     */
    public static void store(Context context, String certificate, String directory) {
        if (certificate == null) {
            return;
        }
        java.io.File dir = directory != null ? new java.io.File(directory) : context.getFilesDir();
        java.io.File file = new java.io.File(dir, "client_certificate");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(certificate.getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            DebugLog.error(TAG, e, "Cannot store the client certificate in %s", file);
        }
    }

    /** A random password of letters, digits and symbols, for protecting provisioned key files. */
    public String generateRandomPassword() {
        StringBuilder password = new StringBuilder(PASSWORD_LENGTH);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            password.append(PASSWORD_CHARS.charAt(random.nextInt(PASSWORD_CHARS.length())));
        }
        return password.toString();
    }
}
