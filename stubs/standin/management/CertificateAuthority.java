package standin.management;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

/**
 * The certificate authority of the management server stand-in (Bouncy Castle): its key and
 * self-signed certificate are kept in DIR/ca.p12 between runs; it signs the server's TLS
 * certificate for localhost, the client certificates from the program's certificate requests, and
 * the auth tokens.
 */
public final class CertificateAuthority {
    private static final char[] PASSWORD = ManagementServer.TRUST_STORE_PASSWORD.toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final PrivateKey key;
    private final X509Certificate certificate;

    private CertificateAuthority(PrivateKey key, X509Certificate certificate) {
        this.key = key;
        this.certificate = certificate;
    }

    public static CertificateAuthority loadOrCreate(Path dir) throws Exception {
        Path file = dir.resolve("ca.p12");
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        if (Files.exists(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                store.load(in, PASSWORD);
            }
            return new CertificateAuthority((PrivateKey) store.getKey("ca", PASSWORD),
                    (X509Certificate) store.getCertificate("ca"));
        }
        KeyPair pair = rsa();
        X500Name name = new X500Name("CN=Management server stand-in CA");
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, serial(),
                new Date(System.currentTimeMillis() - 86_400_000L), new Date(System.currentTimeMillis() + 3650L * 86_400_000L),
                name, pair.getPublic());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign | KeyUsage.digitalSignature));
        X509Certificate certificate = convert(builder, pair.getPrivate());
        Files.createDirectories(dir);
        store.load(null, null);
        store.setKeyEntry("ca", pair.getPrivate(), PASSWORD, new Certificate[] {certificate});
        try (OutputStream out = Files.newOutputStream(file)) {
            store.store(out, PASSWORD);
        }
        return new CertificateAuthority(pair.getPrivate(), certificate);
    }

    public X509Certificate certificate() {
        return certificate;
    }

    /** Writes a PKCS#12 trust store that holds the CA certificate. */
    public void writeTrustStore(Path file, String password) throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12", "SUN");
        trust.load(null, null);
        trust.setCertificateEntry("management-server-ca", certificate);
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (OutputStream out = Files.newOutputStream(file)) {
            trust.store(out, password.toCharArray());
        }
    }

    /**
     * The TLS context of the server: a certificate for localhost signed by the CA. Any client
     * certificate is let through the handshake; the areas look it up among the issued ones.
     */
    public SSLContext serverContext() throws Exception {
        KeyPair pair = rsa();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(certificate, serial(),
                new Date(System.currentTimeMillis() - 86_400_000L), new Date(System.currentTimeMillis() + 365L * 86_400_000L),
                new X500Name("CN=localhost"), pair.getPublic());
        builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[] {
                new GeneralName(GeneralName.dNSName, "localhost"),
                new GeneralName(GeneralName.iPAddress, "127.0.0.1"),
                new GeneralName(GeneralName.iPAddress, "::1")}));
        builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
        X509Certificate serverCertificate = convert(builder, key);
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        keys.load(null, null);
        keys.setKeyEntry("server", pair.getPrivate(), PASSWORD, new Certificate[] {serverCertificate, certificate});
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD);
        // The JVM's TLS provider: the JDK's, or the one a test host installed first (Robolectric's).
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), new TrustManager[] {new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[] {certificate};
            }
        }}, RANDOM);
        return context;
    }

    /** Parses a PEM (or base64 DER) PKCS#10 request and checks its signature; null when it is none. */
    public static PKCS10CertificationRequest parseRequest(String text) {
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("\"")) {
                trimmed = trimmed.substring(1, trimmed.length() - 1).replace("\\n", "\n");
            }
            PKCS10CertificationRequest request;
            if (trimmed.startsWith("-----BEGIN")) {
                try (PEMParser parser = new PEMParser(new StringReader(trimmed))) {
                    Object read = parser.readObject();
                    request = read instanceof PKCS10CertificationRequest ? (PKCS10CertificationRequest) read : null;
                }
            } else {
                request = new PKCS10CertificationRequest(java.util.Base64.getMimeDecoder().decode(trimmed));
            }
            if (request == null || !request.isSignatureValid(
                    new JcaContentVerifierProviderBuilder().build(request.getSubjectPublicKeyInfo()))) {
                return null;
            }
            return request;
        } catch (Exception e) {
            return null;
        }
    }

    /** The challengePassword attribute of a request, or null. */
    public static String challengePassword(PKCS10CertificationRequest request) {
        for (Attribute attribute : request.getAttributes(PKCSObjectIdentifiers.pkcs_9_at_challengePassword)) {
            for (ASN1Encodable value : attribute.getAttrValues()) {
                if (value instanceof ASN1String) {
                    return ((ASN1String) value).getString();
                }
            }
        }
        return null;
    }

    /** Signs a request into a client certificate valid for the given days. */
    public X509Certificate sign(PKCS10CertificationRequest request, int days) throws Exception {
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(
                X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded()), serial(),
                new Date(System.currentTimeMillis() - 60_000L), new Date(System.currentTimeMillis() + days * 86_400_000L),
                request.getSubject(), request.getSubjectPublicKeyInfo());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_clientAuth));
        return convert(builder, key);
    }

    /** A key pair made by the server for a user, with the client certificate the CA signed. */
    public static final class Pkcs12 {
        public final X509Certificate certificate;
        /** The key and its chain (the certificate, then the CA's), protected by the password given. */
        public final byte[] bytes;

        Pkcs12(X509Certificate certificate, byte[] bytes) {
            this.certificate = certificate;
            this.bytes = bytes;
        }
    }

    /**
     * Makes a key pair for NAME (CN=NAME), signs its client certificate for the given days and
     * packs both, under the entry NAME, into a PKCS#12 protected by the password.
     */
    public Pkcs12 issuePkcs12(String name, int days, String password) throws Exception {
        KeyPair pair = rsa();
        X509Certificate issued = certify(pair.getPublic(), name, days);
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        store.load(null, null);
        store.setKeyEntry(name, pair.getPrivate(), password.toCharArray(), new Certificate[] {issued, certificate});
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        store.store(out, password.toCharArray());
        return new Pkcs12(issued, out.toByteArray());
    }

    /** A client certificate for NAME (CN=NAME) of a public key, valid for the given days. */
    public X509Certificate certify(java.security.PublicKey publicKey, String name, int days) throws Exception {
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(certificate, serial(),
                new Date(System.currentTimeMillis() - 60_000L), new Date(System.currentTimeMillis() + days * 86_400_000L),
                new X500Name("CN=" + name), publicKey);
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_clientAuth));
        return convert(builder, key);
    }

    /** The value of an attribute (e.g. BCStyle.CN) of a request's subject, or null. */
    public static String subject(PKCS10CertificationRequest request, ASN1ObjectIdentifier type) {
        org.bouncycastle.asn1.x500.RDN[] rdns = request.getSubject().getRDNs(type);
        return rdns.length == 0 ? null : rdns[0].getFirst().getValue().toString();
    }

    /** Signs data with the CA key (SHA256withRSA), for the auth tokens. */
    public byte[] signData(byte[] data) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA", "SunRsaSign");
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    private static X509Certificate convert(X509v3CertificateBuilder builder, PrivateKey signer) throws Exception {
        return new JcaX509CertificateConverter().setProvider("SUN")
                .getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").setProvider("SunRsaSign").build(signer)));
    }

    private static KeyPair rsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(2048, RANDOM);
        return generator.generateKeyPair();
    }

    private static BigInteger serial() {
        return new BigInteger(63, RANDOM).add(BigInteger.ONE);
    }
}
