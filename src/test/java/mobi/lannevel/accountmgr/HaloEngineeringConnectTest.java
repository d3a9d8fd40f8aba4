package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.lannevel.client.DCClientApplication;
import standin.device.DeviceStandIn;

/**
 * steps/halo-engineering-connect.steps: the engineering-mode sheet's CONNECT with the host and port
 * of a device stand-in (plain TCP, as a device reached straight by its address) opens a session
 * straight to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloEngineeringConnectTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private DeviceStandIn device;
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
        device.close();
    }

    @Test
    public void connectGoesStraightToTheDevice() throws Exception {
        device = new DeviceStandIn(0, null, new PrintStream(printed, true));
        DCClientApplication.appState.c(true);
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        Path steps = Files.createTempFile("steps", ".steps");
        Files.writeString(steps, Files.readString(Path.of("steps/halo-engineering-connect.steps"))
                .replaceAll("\\b9444\\b", String.valueOf(device.getPort())));
        run.play(steps.toString());

        // The session's main channel links with no account token; the device refuses it, the failure
        // reaches the sheet's view model, and engineering mode is off again.
        assertTrue(printed.toString(), printed.toString().contains("device: main link refused: no token"));
        assertFalse(DCClientApplication.isEngMode());
        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("Text: Engineering mode") && screen.contains("Button*: CONNECT"));
    }
}
