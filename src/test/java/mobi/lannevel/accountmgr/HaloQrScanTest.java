package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screen;

/**
 * steps/halo-qr-scan.steps: from the Halo home's add button and its onboarding sheet's QR code
 * choice, the scan screen reads the provisioning QR code; the account named in the sheet is created
 * against the management server's stand-in and the home lists it beside the first.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloQrScanTest {
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void theScannedCodeAddsTheAccountAndTheHomeListsIt() throws Exception {
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456", "--otp", "alice:654321");
        run.play("steps/halo-qr-scan.steps");

        String screen = run.driver.screen();
        List<String> texts = Screen.texts(run.driver.front());
        assertTrue(screen, texts.contains("Accounts"));
        assertTrue(screen, texts.stream().anyMatch(text -> text.contains("Work localhost")));
        assertTrue(screen, texts.stream().anyMatch(text -> text.contains("Phone localhost")));
        assertEquals(2, run.server.log().stream().filter(line -> line.contains("signcert -> 200")).count());
    }
}
