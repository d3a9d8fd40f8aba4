package mobi.lannevel.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;
import testing.Accounts;
import testing.StandIns;

/**
 * The device ends a running session (its connections close): the program leaves the canvas for the
 * account home, which tells why.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionDroppedTest {
    @Test
    public void aDroppedSessionEndsOnTheAccountHome() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed)) {
            String policy = Files.readString(Path.of("steps/policies-canvas.json"));
            Accounts.add(run.driver.application(), "alice", Accounts.token("alice", "127.0.0.1", run.device.getPort(), 3600), policy);
            run.driver.start();
            run.play("steps/session.steps");
            assertEquals("SpiceCanvasActivity", run.driver.front().getClass().getSimpleName());
            run.device.connections().get(0).close();
            run.driver.play("wait 2");
            assertEquals(ChooseAccountActivity.class, run.driver.front().getClass());
            assertTrue(printed.toString(), printed.toString().contains("device: main closed"));
            assertTrue(printed.toString(), printed.toString().contains("TextView: The connection to the virtual device failed."));
        }
    }
}
