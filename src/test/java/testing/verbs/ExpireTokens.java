package testing.verbs;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import testing.Driver;

/**
 * "expire-tokens USER at HOST:PORT": the time of the tokens the management server issued to USER
 * so far passes; the server refuses them from then on (the stand-in's POST /standin/expire?user=USER).
 */
public final class ExpireTokens implements Driver.Verb {

    @Override
    public void play(Driver driver, String argument) throws Exception {
        String[] parts = argument.split("\\s+");
        if (parts.length != 3 || !parts[1].equals("at")) {
            throw driver.fail("write it as: expire-tokens USER at HOST:PORT");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("https://" + parts[2] + "/standin/expire?user="
                + URLEncoder.encode(parts[0], StandardCharsets.UTF_8)).openConnection();
        connection.setRequestMethod("POST");
        int status = connection.getResponseCode();
        if (status != 200) {
            try (InputStream error = connection.getErrorStream()) {
                throw driver.fail("the server refused: HTTP " + status + " "
                        + (error == null ? "" : new String(error.readAllBytes(), StandardCharsets.UTF_8)));
            }
        }
        connection.getInputStream().close();
    }
}
