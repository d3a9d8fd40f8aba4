package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screen;

/**
 * steps/halo-qr-invalid-code.steps: a scanned code without the one-time password is refused on the
 * scan screen (its snackbar), even after a whole code was scanned and its sheet dismissed; no
 * account-name sheet opens and nothing more is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloQrInvalidCodeTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void aCodeWithoutItsOneTimePasswordIsRefused() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        run.play("steps/halo-qr-invalid-code.steps");

        String screen = run.driver.screen();
        List<String> texts = Screen.texts(run.driver.front());
        assertTrue(screen, texts.contains("An error occurred when reading the QR code, please contact support."));
        assertFalse(screen, screen.contains("Name your account"));
        assertEquals(1, run.server.log().stream().filter(line -> line.contains("signcert -> 200")).count());
    }
}
