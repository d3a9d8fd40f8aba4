package testing.verbs;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Collections;

import testing.Driver;
import testing.SystemKeyChain;

/**
 * "install-certificate URL PASSWORD": the user downloads a PKCS#12 (a client certificate with its
 * key; the URL's user and password, if it names them, sign in) and installs it in the system's credential storage, as Settings does; the credential keeps
 * the name of its entry in the file.
 */
public final class InstallCertificate implements Driver.Verb {

    @Override
    public void play(Driver driver, String argument) throws Exception {
        String[] parts = argument.split("\\s+");
        if (parts.length != 2) {
            throw driver.fail("write it as: install-certificate URL PASSWORD");
        }
        byte[] file;
        URL url = new URL(parts[0]);
        java.net.URLConnection connection = url.openConnection();
        if (url.getUserInfo() != null) {
            connection.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder()
                    .encodeToString(url.getUserInfo().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        try (InputStream in = connection.getInputStream()) {
            file = in.readAllBytes();
        }
        KeyStore pkcs12 = KeyStore.getInstance("PKCS12", "SUN");
        pkcs12.load(new ByteArrayInputStream(file), parts[1].toCharArray());
        for (String alias : Collections.list(pkcs12.aliases())) {
            if (pkcs12.isKeyEntry(alias)) {
                SystemKeyChain.install(alias, (PrivateKey) pkcs12.getKey(alias, parts[1].toCharArray()),
                        pkcs12.getCertificateChain(alias));
                return;
            }
        }
        throw driver.fail("the file holds no key");
    }
}
