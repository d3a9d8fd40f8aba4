package auth.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;
import testing.Accounts;
import testing.StandIns;

/**
 * A failed biometric confirmation (steps/biometric-fail.steps): the prompt gives up, the program
 * stays on the account home and no session starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricFailTest {
    @Test
    public void aFailedConfirmationStaysOnTheAccountHome() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed)) {
            Accounts.add(run.driver.application(), "alice", Accounts.token("alice", "127.0.0.1", run.device.getPort(), 3600, true),
                    Files.readString(Path.of("steps/policies-canvas.json")));
            run.driver.start();
            run.play("steps/biometric-fail.steps");
            assertEquals(ChooseAccountActivity.class, run.driver.front().getClass());
            assertFalse(printed.toString(), printed.toString().contains("device: main linked"));
        }
    }
}
