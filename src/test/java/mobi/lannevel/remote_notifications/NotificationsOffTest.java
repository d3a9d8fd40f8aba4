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

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.management.ManagementServer;
import testing.Driver;

/**
 * Notifications turned off in the account's settings (steps/notifications-off.steps): the
 * registration work unregisters the phone's push token from the management server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsOffTest {
    private ManagementServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void turningNotificationsOffUnregistersThePhone() throws Exception {
        server = ManagementServer.start("--port", "0", "--store", Files.createTempDirectory("standin").toString(),
                "--user", "alice", "--otp", "alice:123456").trustedByThisJvm();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(printed, true));
        driver.start();
        try {
            for (String line : Files.readAllLines(Path.of("steps/notifications-off.steps"))) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    driver.play(line.trim().replace("9443", String.valueOf(server.port())));
                }
            }
        } catch (Throwable e) {
            System.out.println(printed);
            System.out.println(server.log());
            throw e;
        }
        assertTrue(server.log().toString(), server.log().contains("POST /api/v1/pushnotifications/unregister -> 200"));
        assertEquals("{\"deviceTokens\":[]}", request("GET", "/standin/pushregistrations?user=alice"));
    }

    private String request(String method, String path) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://localhost:" + server.port() + path).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
