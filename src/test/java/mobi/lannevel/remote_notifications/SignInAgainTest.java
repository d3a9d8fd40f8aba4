package mobi.lannevel.remote_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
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

/**
 * An expired notification token (steps/sign-in-again.steps): the sync that the server refuses
 * posts "Sign in again"; its tap opens the login screen, and the password gets the account a new
 * token with which the next sync fetches the notifications again.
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
        HttpsURLConnection notify = (HttpsURLConnection) new URL("https://localhost:" + server.port()
                + "/standin/notify?user=bob&title=Lunch&text=At%20noon").openConnection();
        notify.setRequestMethod("POST");
        try (InputStream in = notify.getInputStream()) {
            in.readAllBytes();
        }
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
        assertTrue(run, run.contains("> notification Sign in again\nStarted: mobi.lannevel.accountmgr.LoginActivity\n"));
        List<String> log = server.log();
        // The refused token, the sign-in without the password, then with it; the next sync is served.
        assertTrue(log.toString(), log.contains("GET /api/v1/clientnotifications -> 401"));
        assertEquals(log.toString(), List.of("POST /api/v2/authenticate/auth -> 200", "GET /api/v1/clientnotifications -> 200"),
                log.subList(log.size() - 2, log.size()));
    }
}
