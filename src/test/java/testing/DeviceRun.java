package testing;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import standin.device.DeviceStandIn;
import standin.device.DeviceTls;

/**
 * The program from its start with an account in place (see {@link Accounts}) whose token sends
 * the session to the device stand-in, run in this process. What the driver and the device print
 * is kept, in the order printed.
 */
public final class DeviceRun implements AutoCloseable {
    public final DeviceStandIn device;
    public final Driver driver;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** Starts the device, puts the account in place with the policy (JSON), starts the program. */
    public DeviceRun(String account, String policy) throws Exception {
        PrintStream out = new PrintStream(printed, true);
        DeviceTls tls = DeviceTls.create("localhost");
        TrustStore.trust(tls.getCa());
        device = new DeviceStandIn(0, tls, out);
        driver = new Driver(out);
        Accounts.add(driver.application(), account, Accounts.token(account, "127.0.0.1", device.getPort(), 3600), policy);
    }

    /** Starts the program and plays the steps file; what was printed shows on the standard output. */
    public String play(String steps) throws Exception {
        try {
            driver.start();
            driver.play(Path.of(steps));
        } finally {
            System.out.println(printed);
        }
        return printed.toString();
    }

    @Override
    public void close() {
        device.close();
    }
}
