package mobi.lannevel.client.service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.DeviceStandIn;
import testing.Accounts;
import testing.Driver;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Test
    public void connects() throws Exception {
        standin.device.DeviceTls tls = standin.device.DeviceTls.create("localhost");
        testing.TrustStore.trust(tls.getCa());
        try (DeviceStandIn device = new DeviceStandIn(0, tls, System.out)) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            Driver driver = new Driver(System.out);
            Accounts.add(driver.application(), "alice", Accounts.token("alice", "127.0.0.1", device.getPort(), 3600), "{\"settings\":{\"client-launcher-enable\":{\"value\":false}}}");
            driver.start();
            driver.play(java.nio.file.Path.of("steps/session.steps"));
        }
    }
}
