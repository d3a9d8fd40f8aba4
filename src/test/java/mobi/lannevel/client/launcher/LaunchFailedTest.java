package mobi.lannevel.client.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.DeviceRun;

/**
 * An app the device lists but can't start (steps/launcher-launch-failed.steps): the device answers
 * the launch with a launch failure, which the program announces in its UI event broadcast (type 1,
 * the failure's title); the launcher stays in front.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFailedTest {

    @Test
    public void aLaunchTheDeviceRefusesLeavesTheLauncherInFront() throws Exception {
        try (DeviceRun run = new DeviceRun("alice", LauncherTest.LAUNCHER)) {
            String printed = run.play("steps/launcher-launch-failed.steps");

            assertTrue(printed, printed.contains("device: cloud informant launch activity com.example.reports/.Reports: it does not start; sent a launch failure\n"));
            assertEquals(FullVMLauncherActivity.class, run.driver.front().getClass());
            List<Intent> sent = Shadows.shadowOf(run.driver.application()).getBroadcastIntents();
            Intent failure = sent.get(sent.size() - 1);
            assertEquals("mobi.lannevel.client.central_command.uievent", failure.getAction());
            assertEquals(1, failure.getIntExtra("mobi.lannevel.client.central_command.uievent.type", -1));
            assertEquals("Reports could not be started", failure.getStringExtra("mobi.lannevel.client.central_command.uievent.message"));
        }
    }
}
