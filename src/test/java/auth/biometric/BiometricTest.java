package auth.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.SpiceCanvasActivity;
import testing.StandIns;

/**
 * The biometric confirmation (steps/biometric.steps), from the program's start: the
 * management server's stand-in asks its biometric user to confirm the sign-in, so the program
 * makes the account's biometric key; opening the account again shows the phone's biometric prompt
 * over the account home, and a recognised fingerprint opens it, the session's link carrying the
 * token's biometric envelope signed with that key.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricTest {
    @Test
    public void theBiometricConfirmationOpensTheAccountWithTheEnvelope() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.start(printed, "--user", "alice:secret", "--otp", "alice:123456",
                "--set", "policies=steps/policies-canvas.json", "--set", "biometric-users=alice")) {
            run.play("steps/biometric.steps");
            String reopened = printed.substring(printed.indexOf("> click Work\n"));

            assertTrue(reopened, reopened.startsWith("> click Work\nScreen: ChooseAccountActivity\n"));
            assertTrue(reopened, reopened.contains("BiometricPrompt: "));
            assertTrue(reopened, reopened.contains("device: main linked: token of CN=alice"));
            assertTrue(reopened, reopened.contains("device: main biometric envelope: the token's SHA-256 signed by "));
            assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());
        }
    }
}
