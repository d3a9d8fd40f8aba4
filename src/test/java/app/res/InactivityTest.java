package app.res;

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
 * steps/inactivity.steps: with the policy's one-minute inactivity timeout and its warning,
 * a minute without input shows the warning's countdown; Cancel keeps the session; the next time
 * the countdown runs out and the session ends on the account home.
 */
@RunWith(RobolectricTestRunner.class)
public class InactivityTest {
    @Test
    public void aWarningCountsDownThenTheSessionEnds() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed, "--user", "alice:secret", "--set", "policies=steps/policies-inactivity.json")) {
            Accounts.add(run.driver.application(), "alice", Accounts.token("alice", "127.0.0.1", run.device.getPort(), 3600),
                    Files.readString(Path.of("steps/policies-inactivity.json")));
            run.driver.start();
            run.play("steps/inactivity.steps");
            String text = printed.toString();
            assertTrue(text, text.contains("> wait 61\nScreen: SpiceCanvasActivity"));
            assertTrue(text, text.contains("Dialog:\n  TextView: Still there?"));
            assertTrue(text, text.contains("> click Cancel\nScreen: SpiceCanvasActivity\nHypOpenglView"));
            assertTrue(text, text.contains("device: main closed"));
            assertEquals(ChooseAccountActivity.class, run.driver.front().getClass());
        }
    }
}
