package mobi.lannevel.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.accountmgr.LoginActivity;
import testing.Accounts;
import testing.StandIns;

/**
 * The account's token names a port where no device listens: the connection is refused, the
 * program drops the token and signs in again for a new one (the connecting screen stays); no
 * session starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionRefusedTest {
    @Test
    public void aRefusedConnectionSignsInAgain() throws Exception {
        int closedPort;
        try (ServerSocket probe = new ServerSocket(0)) {
            closedPort = probe.getLocalPort();
        }
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed)) {
            String policy = Files.readString(Path.of("steps/policies-canvas.json"));
            Accounts.add(run.driver.application(), "alice", Accounts.token("alice", "127.0.0.1", closedPort, 3600), policy);
            run.driver.start();
            run.play("steps/session.steps");
            assertEquals(LoginActivity.class, run.driver.front().getClass());
            assertFalse(printed.toString(), printed.toString().contains("device: main linked"));
        }
    }
}
