package mobi.lannevel.client.ui.chooseAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.DeviceStandIn;
import standin.device.DeviceTls;
import testing.Accounts;
import testing.Driver;
import testing.TrustStore;

@RunWith(RobolectricTestRunner.class)
public class ChooseAccountTest {
    @Test
    public void twoAccountsAreListedAndTheOneClickedOpens() throws Exception {
        DeviceTls tls = DeviceTls.create("localhost");
        TrustStore.trust(tls.getCa());
        try (DeviceStandIn device = new DeviceStandIn(0, tls, System.out)) {
            Driver driver = new Driver(System.out);
            String policy = "{\"settings\":{\"client-launcher-enable\":{\"value\":false}}}";
            Accounts.add(driver.application(), "alice", Accounts.token("alice", "127.0.0.1", device.getPort(), 3600), policy);
            Accounts.add(driver.application(), "bob", Accounts.token("bob", "127.0.0.1", device.getPort(), 3600), policy);
            driver.start();
            driver.printScreen();
            driver.play(java.nio.file.Path.of("steps/choose-account.steps"));
        }
    }
}
