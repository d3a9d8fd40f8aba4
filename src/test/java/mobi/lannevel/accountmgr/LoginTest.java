package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Accounts;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void withoutATokenTheAccountLogsInAgainAndConnects() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        app.diag.DebugLog.setLevel("debug");
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed, "--user", "alice:secret", "--set", "policies=steps/policies-canvas.json")) {
            Accounts.addIssued(run.driver.application(), "Work", "alice", run.server,
                    "{\"settings\":{\"client-launcher-enable\":{\"value\":false}}}");
            run.driver.start();
            run.play("steps/login.steps");
        }
    }
}
