package testing;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

/**
 * The phone's trusted authorities for a test: the JVM's own plus the stand-ins' CAs, as the trust
 * store the program's JVM runs with (javax.net.ssl.trustStore), as a command line would give it.
 */
public final class TrustStore {
    private TrustStore() {
    }

    public static void trust(X509Certificate... authorities) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        String current = System.getProperty("javax.net.ssl.trustStore");
        File base = current != null ? new File(current)
                : Path.of(System.getProperty("java.home"), "lib", "security", "cacerts").toFile();
        try (InputStream in = new FileInputStream(base)) {
            store.load(in, current != null ? "changeit".toCharArray() : "changeit".toCharArray());
        }
        for (X509Certificate authority : authorities) {
            store.setCertificateEntry(authority.getSubjectX500Principal().getName(), authority);
        }
        Path file = Files.createTempFile("trust", ".p12");
        try (OutputStream out = new FileOutputStream(file.toFile())) {
            store.store(out, "changeit".toCharArray());
        }
        file.toFile().deleteOnExit();
        System.setProperty("javax.net.ssl.trustStore", file.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
