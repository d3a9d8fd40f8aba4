package auth.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;
import testing.StandIns;

/**
 * A failed biometric confirmation (steps/biometric-fail.steps): each refused fingerprint is "Not
 * recognized", the prompt gives up, the program stays on the account home and no session starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricFailTest {
    @Test
    public void aFailedConfirmationStaysOnTheAccountHome() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.start(printed, "--user", "alice:secret", "--otp", "alice:123456",
                "--set", "policies=steps/policies-canvas.json", "--set", "biometric-users=alice")) {
            run.play("steps/biometric-fail.steps");
            String failed = printed.substring(printed.indexOf("> biometric fail\n"));

            assertTrue(failed, failed.contains("Toast: Not recognized, try again\n"));
            assertFalse(failed, failed.contains("device: main linked"));
            assertEquals(ChooseAccountActivity.class, run.driver.front().getClass());
        }
    }
}
