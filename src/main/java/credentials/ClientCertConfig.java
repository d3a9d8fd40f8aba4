package credentials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.security.KeyChain;

import app.diag.DebugLog;

import java.io.ByteArrayInputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

/**
 * The client certificate an account authenticates with: the kind of store it is kept in and its
 * alias there. Keys of the app's own store (DEFAULT, KEYSTORE, SAVED_CERT) live in the Android
 * Keystore; the others (ANDROID_KEYCHAIN, ALIAS, DELAYED) are system KeyChain entries the user
 * installed or granted. A config without an alias names no certificate.
 */
public final class ClientCertConfig {
    private static final String TAG = "ClientCertConfig";
    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";

    /**
     * The kind of store. Its name is what the account preferences keep under "keystore".
     */
    public enum KeyType {
        /** The app's own store, used by legacy servers. */
        DEFAULT,
        /** The Android Keystore. */
        KEYSTORE,
        /** A system KeyChain entry. */
        ANDROID_KEYCHAIN,
        /** A KeyChain entry chosen by its alias. */
        ALIAS,
        /** A certificate kept in the app's store from an earlier provisioning (re-key, claim). */
        SAVED_CERT,
        /** A key handed to the system KeyChain installer; it is usable once the user confirms. */
        DELAYED;

        /** True for the kinds kept in the Android Keystore. */
        public boolean isAppKeystore() {
            return this == DEFAULT || this == KEYSTORE || this == SAVED_CERT;
        }
    }

    /** Context for KeyChain lookups; the application sets it when it starts. */
    private static volatile Context applicationContext;

    private final KeyType keyType;
    private final String alias;

    public ClientCertConfig(KeyType keyType, String alias) {
        this.keyType = keyType;
        this.alias = alias;
    }

    /**
     * keystore is a KeyType name as kept in the preferences; null or an unknown name means
     * DEFAULT.
     */
    public ClientCertConfig(String keystore, String alias) {
        this(parseKeyType(keystore), alias);
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    private static KeyType parseKeyType(String keystore) {
        if (keystore == null || keystore.isEmpty()) {
            return KeyType.DEFAULT;
        }
        try {
            return KeyType.valueOf(keystore);
        } catch (IllegalArgumentException e) {
            DebugLog.warn(TAG, "Unknown keystore type %s", keystore);
            return KeyType.DEFAULT;
        }
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public String getAlias() {
        return alias;
    }

    /** The store kind and alias, or null when the config names no certificate. */
    public CertificateInfo getCertificateInfo() {
        if (alias == null || alias.isEmpty()) {
            return null;
        }
        return new CertificateInfo(keyType, alias);
    }

    /** True when no client certificate is configured. */
    public boolean isUnsecured() {
        return alias == null || alias.isEmpty();
    }

    private static KeyStore androidKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        return keyStore;
    }

    /** The certificate chain of this config's entry, leaf first, or null when it cannot be read. */
    public X509Certificate[] getCertificates() {
        return readChain(keyType, alias);
    }

    /** The leaf certificate, or null. */
    public X509Certificate getCertificate() {
        X509Certificate[] chain = getCertificates();
        return chain != null && chain.length > 0 ? chain[0] : null;
    }

    /** The private key of this config's entry, or null when it cannot be read. */
    public PrivateKey getPrivateKey() {
        if (isUnsecured()) {
            return null;
        }
        try {
            if (keyType == null || keyType.isAppKeystore()) {
                Key key = androidKeyStore().getKey(alias, null);
                return key instanceof PrivateKey ? (PrivateKey) key : null;
            }
            Context context = applicationContext;
            return context == null ? null : KeyChain.getPrivateKey(context, alias);
        } catch (Exception e) {
            DebugLog.warn(TAG, e, "Cannot read the private key for %s", alias);
            return null;
        }
    }

    private static X509Certificate[] readChain(KeyType keyType, String alias) {
        if (alias == null || alias.isEmpty()) {
            return null;
        }
        try {
            if (keyType == null || keyType.isAppKeystore()) {
                Certificate[] chain = androidKeyStore().getCertificateChain(alias);
                if (chain == null) {
                    Certificate single = androidKeyStore().getCertificate(alias);
                    chain = single == null ? null : new Certificate[] {single};
                }
                if (chain == null) {
                    return null;
                }
                X509Certificate[] result = new X509Certificate[chain.length];
                for (int i = 0; i < chain.length; i++) {
                    result[i] = (X509Certificate) chain[i];
                }
                return result;
            }
            Context context = applicationContext;
            return context == null ? null : KeyChain.getCertificateChain(context, alias);
        } catch (Exception e) {
            DebugLog.warn(TAG, e, "Cannot read the certificate chain for %s", alias);
            return null;
        }
    }

    /** The end of validity of the certificate kept under alias in the given store, or null. */
    public Date getExpiryDate(KeyType type, String alias) {
        X509Certificate[] chain = readChain(type, alias);
        return chain != null && chain.length > 0 ? chain[0].getNotAfter() : null;
    }

    /**
     * Installs the key and certificates of a PKCS#12 under alias. The app's own store kinds write
     * to the Android Keystore at once. The KeyChain kinds hand the file to the system installer,
     * which asks the user to confirm; the key is usable only after that (DELAYED).
     */
    public boolean installKey(Activity activity, KeyType type, byte[] pkcs12, String password, String alias) {
        if (pkcs12 == null || alias == null || alias.isEmpty()) {
            DebugLog.error(TAG, "installKey: no key data or alias");
            return false;
        }
        try {
            if (type == null || type.isAppKeystore()) {
                char[] secret = password == null ? new char[0] : password.toCharArray();
                KeyStore p12 = KeyStore.getInstance("PKCS12");
                p12.load(new ByteArrayInputStream(pkcs12), secret);
                Enumeration<String> aliases = p12.aliases();
                while (aliases.hasMoreElements()) {
                    String entry = aliases.nextElement();
                    if (p12.isKeyEntry(entry)) {
                        Key key = p12.getKey(entry, secret);
                        Certificate[] chain = p12.getCertificateChain(entry);
                        androidKeyStore().setKeyEntry(alias, key, null, chain);
                        DebugLog.debug(TAG, "Installed key %s in the Android Keystore", alias);
                        return true;
                    }
                }
                DebugLog.error(TAG, "installKey: the PKCS#12 holds no key");
                return false;
            }
            Intent intent = KeyChain.createInstallIntent();
            intent.putExtra(KeyChain.EXTRA_PKCS12, pkcs12);
            intent.putExtra(KeyChain.EXTRA_NAME, alias);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            DebugLog.error(TAG, e, "installKey failed for %s", alias);
            return false;
        }
    }

    /**
     * Replaces the certificate chain of the key already kept under alias in the Android Keystore
     * (the key of a certificate request) with the given DER or PKCS#7 certificates.
     */
    public boolean installCertificate(byte[] certificateBytes, String alias) {
        if (certificateBytes == null || alias == null || alias.isEmpty()) {
            return false;
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            Collection<? extends Certificate> parsed = factory.generateCertificates(new ByteArrayInputStream(certificateBytes));
            List<Certificate> chain = new ArrayList<>(parsed);
            if (chain.isEmpty()) {
                DebugLog.error(TAG, "installCertificate: no certificate in the data");
                return false;
            }
            KeyStore keyStore = androidKeyStore();
            Key key = keyStore.getKey(alias, null);
            if (key == null) {
                DebugLog.error(TAG, "installCertificate: no key under %s", alias);
                return false;
            }
            keyStore.setKeyEntry(alias, key, null, chain.toArray(new Certificate[0]));
            return true;
        } catch (Exception e) {
            DebugLog.error(TAG, e, "installCertificate failed for %s", alias);
            return false;
        }
    }

    /** The key and chain read when the current session started; see onSessionStart. */
    private volatile PrivateKey sessionKey;
    private volatile X509Certificate[] sessionChain;

    /**
     * Reads the key and certificate chain once when a session starts, on the session's thread, so
     * the channels of that session build their TLS connections from the same material.
     */
    public void onSessionStart() {
        if (isUnsecured()) {
            return;
        }
        sessionChain = getCertificates();
        sessionKey = getPrivateKey();
    }

    /**
     * A TLS socket factory that presents this config's certificate and trusts the platform's
     * authorities. It uses what onSessionStart read, or reads the entry now.
     */
    public javax.net.ssl.SSLSocketFactory getSocketFactory() {
        final PrivateKey key = sessionKey != null ? sessionKey : getPrivateKey();
        final X509Certificate[] chain = sessionChain != null ? sessionChain : getCertificates();
        javax.net.ssl.KeyManager[] keyManagers = null;
        if (key != null && chain != null) {
            keyManagers = new javax.net.ssl.KeyManager[] {new javax.net.ssl.X509ExtendedKeyManager() {
                @Override
                public String[] getClientAliases(String keyType, java.security.Principal[] issuers) {
                    return new String[] {alias};
                }

                @Override
                public String chooseClientAlias(String[] keyType, java.security.Principal[] issuers, java.net.Socket socket) {
                    return alias;
                }

                @Override
                public String chooseEngineClientAlias(String[] keyType, java.security.Principal[] issuers, javax.net.ssl.SSLEngine engine) {
                    return alias;
                }

                @Override
                public String[] getServerAliases(String keyType, java.security.Principal[] issuers) {
                    return null;
                }

                @Override
                public String chooseServerAlias(String keyType, java.security.Principal[] issuers, java.net.Socket socket) {
                    return null;
                }

                @Override
                public X509Certificate[] getCertificateChain(String requested) {
                    return chain;
                }

                @Override
                public PrivateKey getPrivateKey(String requested) {
                    return key;
                }
            }};
        }
        try {
            javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(keyManagers, null, null);
            return context.getSocketFactory();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("Cannot set up TLS for " + alias, e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClientCertConfig)) {
            return false;
        }
        ClientCertConfig that = (ClientCertConfig) other;
        return keyType == that.keyType && (alias == null ? that.alias == null : alias.equals(that.alias));
    }

    @Override
    public int hashCode() {
        return (keyType == null ? 0 : keyType.hashCode()) * 31 + (alias == null ? 0 : alias.hashCode());
    }

    @Override
    public String toString() {
        return "ClientCertConfig(keyType=" + keyType + ", alias=" + alias + ")";
    }
}
