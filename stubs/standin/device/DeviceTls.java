package standin.device;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * The device stand-in's TLS: a server certificate for this machine's name and loopback address,
 * issued either by a CA of its own (made with Bouncy Castle) or by the operator's CA that the
 * management server's stand-in keeps (its store directory), so that one trust store covers both
 * servers. The program trusts the device when the CA certificate is in the trust store its JVM
 * runs with. Client certificates are asked for and printed, not required.
 */
public final class DeviceTls {
    private final X509Certificate ca;
    private final X509Certificate server;
    private final KeyPair serverKey;
    private final SSLContext context;

    private DeviceTls(X509Certificate ca, X509Certificate server, KeyPair serverKey, SSLContext context) {
        this.ca = ca;
        this.server = server;
        this.serverKey = serverKey;
        this.context = context;
    }

    /** A server certificate from the operator's CA kept in the management server stand-in's store. */
    public static DeviceTls fromStore(java.nio.file.Path store) throws Exception {
        standin.management.CertificateAuthority authority = standin.management.CertificateAuthority.loadOrCreate(store);
        return new DeviceTls(authority.certificate(), null, null, authority.serverContext());
    }

    /** A new CA and a server certificate for hostName, localhost and 127.0.0.1. */
    public static DeviceTls create(String hostName) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair caKey = generator.generateKeyPair();
        KeyPair serverKey = generator.generateKeyPair();
        Date from = new Date(System.currentTimeMillis() - 3600_000L);
        Date to = new Date(System.currentTimeMillis() + 365L * 24 * 3600_000L);
        X500Name caName = new X500Name("CN=Virtual device stand-in CA");
        JcaX509v3CertificateBuilder caBuilder = new JcaX509v3CertificateBuilder(caName, BigInteger.ONE, from, to, caName, caKey.getPublic());
        caBuilder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        X509Certificate ca = sign(caBuilder, caKey);
        JcaX509v3CertificateBuilder serverBuilder = new JcaX509v3CertificateBuilder(caName, BigInteger.TWO, from, to,
                new X500Name("CN=" + hostName), serverKey.getPublic());
        serverBuilder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[] {
                new GeneralName(GeneralName.dNSName, hostName),
                new GeneralName(GeneralName.dNSName, "localhost"),
                new GeneralName(GeneralName.iPAddress, "127.0.0.1")}));
        X509Certificate server = sign(serverBuilder, caKey);
        return new DeviceTls(ca, server, serverKey, null);
    }

    private static X509Certificate sign(JcaX509v3CertificateBuilder builder, KeyPair issuer) throws Exception {
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(issuer.getPrivate())));
    }

    public X509Certificate getCa() {
        return ca;
    }

    /** Writes the CA certificate, PEM encoded. */
    public void writeCa(Path file) throws Exception {
        String pem = "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(ca.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
        Files.writeString(file, pem);
    }

    SSLContext serverContext() throws Exception {
        if (context != null) {
            return context;
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("device", serverKey.getPrivate(), new char[0], new Certificate[] {server, ca});
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, new char[0]);
        // Any client certificate is taken (and printed); the token is what admits a session.
        TrustManager anyClient = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), new TrustManager[] {anyClient}, null);
        return context;
    }

    static String describeClient(SSLSocket socket) {
        try {
            Certificate[] chain = socket.getSession().getPeerCertificates();
            return ", client certificate " + ((X509Certificate) chain[0]).getSubjectX500Principal().getName();
        } catch (SSLPeerUnverifiedException e) {
            return ", no client certificate";
        }
    }
}
