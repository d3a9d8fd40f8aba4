package mobi.lannevel.client.the_informant;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Accounts;
import testing.StandIns;

/**
 * steps/keep-in-step.steps: while connected, the device's requests reach the phone (the
 * call button opens the phone's dialer, the text field sends its keyboard hint and is edited with
 * the phone's keyboard through the IME bypass) and each change of
 * the phone reaches the device as its endpoint's message (time zone, headset, location, battery,
 * Wi-Fi).
 */
@RunWith(RobolectricTestRunner.class)
public class KeepInStepTest {
    @Test
    public void eachChangeReachesTheDevice() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed)) {
            Accounts.add(run.driver.application(), "alice", Accounts.token("alice", "127.0.0.1", run.device.getPort(), 3600),
                    Files.readString(Path.of("steps/policies-canvas.json")));
            run.driver.start();
            run.play("steps/keep-in-step.steps");
            String text = printed.toString();
            assertTrue(text, text.contains("device: cloud touch down at 160,342 (call button: dial request 5550100 sent)"));
            assertTrue(text, text.contains("Started: (outside the program) Intent { act=android.intent.action.DIAL"));
            assertTrue(text, text.contains("device: cloud touch down at 160,140 (text field: keyboard hint and editor state \"\" sent)"));
            assertTrue(text, text.contains("device: cloud informant text field \"Hi there\" (\"e\" at 7)\n> keyboard Hi there"));
            assertTrue(text, text.contains("device: cloud informant time zone {id: \"Europe/Berlin\", utc offset minutes: 60}\n> time-zone Europe/Berlin"));
            assertTrue(text, text.contains("device: cloud headset plugged, microphone yes\n> headset plug"));
            assertTrue(text, text.contains("device: cloud location 48.13743,11.57549 (gps)\n> location 48.13743 11.57549"));
            assertTrue(text, text.contains("battery: {scale: 100, level: 80,"));
            assertTrue(text, text.contains("battery: {scale: 100, level: 42, charging: 2, health: 2, plugged: 1}"));
            assertTrue(text, text.contains("status icons {wifi: {enabled: 1, rssi: -58, connected: 0}"));
        }
    }
}
