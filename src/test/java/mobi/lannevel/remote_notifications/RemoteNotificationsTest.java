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
import testing.SystemFirebaseMessaging;

/**
 * The remote notifications of an account (steps/notifications.steps): the sync adapter fetches
 * them from the management server and posts them; a tap opens the account; a dismissed one is
 * cleared on the server at the next sync; the first sync registers the phone's push token.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteNotificationsTest {
    private ManagementServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theNotificationsOfTheRemoteDeviceShowAndAreCleared() throws Exception {
        server = ManagementServer.start("--port", "0", "--store", Files.createTempDirectory("standin").toString(),
                "--user", "alice", "--otp", "alice:123456").trustedByThisJvm();
        post("/standin/notify?user=alice&title=Lunch&text=At%20noon");
        post("/standin/notify?user=alice&title=Meeting&text=Room%204");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Driver driver = new Driver(new PrintStream(printed, true));
        driver.start();
        try {
            for (String line : Files.readAllLines(Path.of("steps/notifications.steps"))) {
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
        // The first sync posted both notifications; tapping "Lunch" opened the account home with it.
        assertTrue(run, run.contains("> notification Lunch\nStarted: mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity"));
        assertEquals("com.example.mail^1", driver.front().getIntent().getStringExtra("UNID"));
        // The dismissed one was cleared on the server at the sync the push message asked for.
        assertTrue(server.log().toString(), server.log().contains("DELETE /api/v1/clientnotifications -> 200"));
        // The first sync registered the phone for push: the server keeps the token Firebase gave.
        assertEquals("{\"deviceTokens\":[\"" + SystemFirebaseMessaging.token() + "\"]}",
                request("GET", "/standin/pushregistrations?user=alice"));
    }

    private String post(String path) throws Exception {
        return request("POST", path);
    }

    private String request(String method, String path) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://localhost:" + server.port() + path).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
