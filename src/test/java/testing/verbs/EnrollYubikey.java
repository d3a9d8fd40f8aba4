package testing.verbs;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import standin.yubikey.PivCard;
import testing.Driver;

/**
 * "enroll-yubikey USER at HOST:PORT": the organisation's administrator enrolls a new YubiKey for
 * USER: the key makes its key pair, the management server's CA certifies it (the stand-in's POST
 * /standin/piv-certificate) and the key keeps the certificate. The key (its PIN is a new key's,
 * 123456) is then the user's, to plug in with "yubikey PIN".
 */
public final class EnrollYubikey implements Driver.Verb {
    /** The user's key, once enrolled. */
    static volatile PivCard enrolled;

    @Override
    public void play(Driver driver, String argument) throws Exception {
        String[] parts = argument.split("\\s+");
        if (parts.length != 3 || !parts[1].equals("at")) {
            throw driver.fail("write it as: enroll-yubikey USER at HOST:PORT");
        }
        PivCard card = new PivCard(PivCard.DEFAULT_PIN, 10_000_000 + (int) (Math.random() * 9_000_000));
        HttpURLConnection connection = (HttpURLConnection) new URL("https://" + parts[2] + "/standin/piv-certificate?user="
                + URLEncoder.encode(parts[0], StandardCharsets.UTF_8)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(Base64.getEncoder().encode(card.publicKey().getEncoded()));
        }
        if (connection.getResponseCode() != 200) {
            throw driver.fail("the server refused: HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            byte[] der = Base64.getDecoder().decode(new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim());
            card.setCertificate((X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(der)));
        }
        enrolled = card;
    }
}
