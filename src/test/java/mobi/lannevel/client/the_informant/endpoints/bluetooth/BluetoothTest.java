package mobi.lannevel.client.the_informant.endpoints.bluetooth;

import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.Accounts;
import testing.StandIns;

/**
 * Bluetooth (steps/bluetooth.steps): with the account's Bluetooth setting turned on in its
 * settings, the phone's Bluetooth going off and on while connected reaches the device.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    @Test
    public void eachAdapterChangeReachesTheDevice() throws Exception {
        StringBuilder printed = new StringBuilder();
        try (StandIns run = StandIns.create(printed, "--user", "alice:secret", "--set", "policies=steps/policies-canvas.json")) {
            // The device's own screen (no local launcher); the settings screen reads the disconnect policy's value.
            String policy = "{\"settings\":{\"client-launcher-enable\":{\"value\":false},\"disconnect-policy\":{\"value\":\"1\"}}}";
            Accounts.addIssued(run.driver.application(), "alice", "alice", run.server, policy);
            // The phone's Bluetooth is on.
            Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
            Accounts.add(run.driver.application(), "bob", Accounts.token("bob", "127.0.0.1", run.device.getPort(), 3600), policy);
            run.driver.start();
            run.play("steps/bluetooth.steps");
            String text = printed.toString();
            assertTrue(text, text.contains("device: cloud informant bluetooth adapter turning off\n"
                    + "device: cloud informant bluetooth adapter off\n> bluetooth off"));
            assertTrue(text, text.contains("device: cloud informant bluetooth adapter turning on\n"
                    + "device: cloud informant bluetooth adapter on\n> bluetooth on"));
        }
    }
}
