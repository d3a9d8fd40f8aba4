package auth.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.SpiceCanvasActivity;
import testing.Accounts;
import testing.StandIns;

/**
 * Job 2, the biometric confirmation (steps/biometric.steps): the account's token asks for it, the
 * start shows the phone's biometric prompt over the account home, and a recognised fingerprint
 * opens the account.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricTest {
    @Test
    public void theBiometricConfirmationOpensTheAccount() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed)) {
            Accounts.add(run.driver.application(), "alice", Accounts.token("alice", "127.0.0.1", run.device.getPort(), 3600, true),
                    Files.readString(Path.of("steps/policies-canvas.json")));
            run.driver.start();
            run.play("steps/biometric.steps");
            String text = printed.toString();
            assertTrue(text, text.contains("> wait 1\nScreen: ChooseAccountActivity\n"));
            assertTrue(text, text.contains("BiometricPrompt: "));
            assertTrue(text, text.contains("device: main linked: token of alice"));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
        }
    }
}
