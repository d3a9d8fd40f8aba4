package testing;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * The system's part of the Android Keystore, which Robolectric leaves out: the "AndroidKeyStore"
 * JCA provider (the keystore daemon). Its KeyStore keeps the process's keys and certificate chains
 * by alias; its key pair generators (RSA, EC) and AES key generator take a KeyGenParameterSpec and
 * keep the new key under the spec's alias, a generated pair with a self-signed certificate, as the
 * platform does. Keys are software keys of the JVM's providers.
 */
public final class SystemKeyStore extends Provider {

    private static final class Entry {
        final Key key;
        final Certificate[] chain;
        final Date created = new Date();

        Entry(Key key, Certificate[] chain) {
            this.key = key;
            this.chain = chain;
        }
    }

    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    private SystemKeyStore() {
        super("AndroidKeyStore", "1.0", "The system's Android Keystore");
        putService(new Simple(this, "KeyStore", "AndroidKeyStore", Store::new));
        putService(new Simple(this, "KeyPairGenerator", "RSA", () -> new PairGenerator("RSA")));
        putService(new Simple(this, "KeyPairGenerator", "EC", () -> new PairGenerator("EC")));
        putService(new Simple(this, "KeyGenerator", "AES", SecretGenerator::new));
    }

    /** Makes the provider available to the program (once per process). */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new SystemKeyStore());
        }
    }

    private interface Maker {
        Object make();
    }

    private static final class Simple extends Service {
        private final Maker maker;

        Simple(Provider provider, String type, String algorithm, Maker maker) {
            super(provider, type, algorithm, SystemKeyStore.class.getName() + "$" + type, null, null);
            this.maker = maker;
        }

        @Override
        public Object newInstance(Object parameter) {
            return maker.make();
        }
    }

    private static KeyGenParameterSpec spec(AlgorithmParameterSpec params) {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new IllegalArgumentException("the Android Keystore takes a KeyGenParameterSpec, not " + params);
        }
        return (KeyGenParameterSpec) params;
    }

    /** The KeyStore of the provider. */
    static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null || entry.key == null || entry.chain == null ? null : entry.chain.clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null || entry.chain == null || entry.chain.length == 0 ? null : entry.chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            ENTRIES.put(alias, new Entry(key, chain == null ? null : chain.clone()));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys are not taken");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate certificate) {
            ENTRIES.put(alias, new Entry(null, new Certificate[] {certificate}));
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(List.copyOf(ENTRIES.keySet()));
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry != null && entry.key != null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry != null && entry.key == null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate certificate) {
            for (Map.Entry<String, Entry> entry : ENTRIES.entrySet()) {
                if (entry.getValue().chain != null && entry.getValue().chain.length > 0
                        && entry.getValue().chain[0].equals(certificate)) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Entry entry = ENTRIES.get(alias);
            if (entry == null) {
                return null;
            }
            if (entry.key instanceof PrivateKey) {
                return new KeyStore.PrivateKeyEntry((PrivateKey) entry.key, entry.chain);
            }
            if (entry.key instanceof SecretKey) {
                return new KeyStore.SecretKeyEntry((SecretKey) entry.key);
            }
            return new KeyStore.TrustedCertificateEntry(entry.chain[0]);
        }

        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protection) {
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) entry;
                engineSetKeyEntry(alias, keyEntry.getPrivateKey(), null, keyEntry.getCertificateChain());
            } else if (entry instanceof KeyStore.SecretKeyEntry) {
                engineSetKeyEntry(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey(), null, null);
            } else if (entry instanceof KeyStore.TrustedCertificateEntry) {
                engineSetCertificateEntry(alias, ((KeyStore.TrustedCertificateEntry) entry).getTrustedCertificate());
            }
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the Android Keystore is not written to a stream");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** Key pairs kept under the spec's alias with a self-signed certificate. */
    static final class PairGenerator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private KeyGenParameterSpec spec;

        PairGenerator(String algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalStateException("the Android Keystore needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            spec = spec(params);
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, "RSA".equals(algorithm) ? "SunRsaSign" : "SunEC");
                AlgorithmParameterSpec parameters = spec.getAlgorithmParameterSpec();
                if (parameters != null) {
                    generator.initialize(parameters);
                } else if ("EC".equals(algorithm)) {
                    generator.initialize(new ECGenParameterSpec(spec.getKeySize() == 384 ? "secp384r1" : spec.getKeySize() == 521 ? "secp521r1" : "secp256r1"));
                } else {
                    generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                }
                KeyPair pair = generator.generateKeyPair();
                X500Name subject = new X500Name(spec.getCertificateSubject() != null
                        ? spec.getCertificateSubject().getName() : "CN=fake");
                BigInteger serial = spec.getCertificateSerialNumber() != null ? spec.getCertificateSerialNumber() : BigInteger.ONE;
                Date notBefore = spec.getCertificateNotBefore() != null ? spec.getCertificateNotBefore() : new Date(0);
                Date notAfter = spec.getCertificateNotAfter() != null ? spec.getCertificateNotAfter() : new Date(2461449600000L);
                X509Certificate certificate = new JcaX509CertificateConverter().setProvider("SUN").getCertificate(
                        new JcaX509v3CertificateBuilder(subject, serial, notBefore, notAfter, subject, pair.getPublic())
                                .build(new JcaContentSignerBuilder("RSA".equals(algorithm) ? "SHA256withRSA" : "SHA256withECDSA")
                                        .build(pair.getPrivate())));
                ENTRIES.put(spec.getKeystoreAlias(), new Entry(pair.getPrivate(), new Certificate[] {certificate}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("cannot generate the key pair " + spec.getKeystoreAlias(), e);
            }
        }
    }

    /** AES keys kept under the spec's alias. */
    static final class SecretGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("the Android Keystore needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            spec = spec(params);
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("the Android Keystore needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            ENTRIES.put(spec.getKeystoreAlias(), new Entry(key, null));
            return key;
        }
    }
}
