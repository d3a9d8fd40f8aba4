package mobi.lannevel.remote_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.management.ManagementServer;
import testing.Driver;
import testing.SystemFirebaseMessaging;

/**
 * An expired notification token (steps/sign-in-again.steps): registering a new push token, the
 * program finds its token refused and posts "Sign in again"; its tap signs in again with the
 * password, the new token registers the new push token in place of the old one, and the next sync
 * fetches the notifications again.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAgainTest {
    private ManagementServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anExpiredTokenAsksTheUserToSignInAgain() throws Exception {
        server = ManagementServer.start("--port", "0", "--store", Files.createTempDirectory("standin").toString(),
                "--user", "bob:secret", "--otp", "bob:222222", "--set", "policies=steps/policies-sign-in-again.json")
                .trustedByThisJvm();
        request("POST", "/standin/notify?user=bob&title=Lunch&text=At%20noon");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(printed, true));
        driver.start();
        try {
            for (String line : Files.readAllLines(Path.of("steps/sign-in-again.steps"))) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    driver.play(line.trim().replace("9443", String.valueOf(server.port())));
                }
            }
        } catch (Throwable e) {
            System.out.println(printed);
            System.out.println(server.log());
            throw e;
        }

        String run = printed.toString();
        // The tap opened the sign-in, which opened the login screen.
        int tapped = run.indexOf("> notification Sign in again\n"
                + "Started: mobi.lannevel.remote_notifications.RemoteNotificationsLoginActivity\n");
        assertTrue(run, tapped >= 0 && run.indexOf("Started: mobi.lannevel.accountmgr.LoginActivity\n", tapped) > 0);
        List<String> log = server.log();
        // The next sync was served.
        assertEquals(log.toString(), "GET /api/v1/clientnotifications -> 200", log.get(log.size() - 1));
        // The old push token could not be dropped with the refused token; signed in again, the
        // program dropped it and registered the new one.
        assertTrue(log.toString(), log.contains("POST /api/v1/pushnotifications/unregister -> 401"));
        assertEquals("{\"deviceTokens\":[\"" + SystemFirebaseMessaging.token() + "\"]}",
                request("GET", "/standin/pushregistrations?user=bob"));
    }

    private String request(String method, String path) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://localhost:" + server.port() + path).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
