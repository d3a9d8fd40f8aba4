package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertEquals;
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
import mobi.lannevel.client.ui.EngModeActivity;
import mobi.lannevel.client.ui.SpiceCanvasActivity;
import mobi.lannevel.client.ui.chooseAccount.ChooseAccountActivity;
import standin.device.DeviceStandIn;
import standin.device.DeviceTls;
import testing.TrustStore;

/**
 * steps/halo-engineering-connect.steps: the engineering-mode sheet's CONNECT with the host and port
 * of a device under engineering (the device stand-in's --engineering, TLS with a CA of its own)
 * opens the session straight to it through the program's state machines: the connecting screen,
 * then the device's screen. The device ends the session: UIController's home in engineering mode,
 * EngModeActivity, with the notice; leaving engineering mode goes to the account chooser.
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
        DCClientApplication.appState.c(true);
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        DeviceTls tls = DeviceTls.create("localhost");
        TrustStore.trust(tls.getCa());
        device = new DeviceStandIn(0, tls, new PrintStream(printed, true), DeviceStandIn.ENGINEERING);
        Path steps = Files.createTempFile("steps", ".steps");
        String text = Files.readString(Path.of("steps/halo-engineering-connect.steps"))
                .replaceAll("\\b9444\\b", String.valueOf(device.getPort()));
        // A mistyped port is refused: engineering mode stays off. Then the right one is typed.
        int port = text.indexOf("type Port");
        Files.writeString(steps, text.substring(0, port) + "type Port = " + device.getPort() + ".\nclick CONNECT\n");
        run.play(steps.toString());
        assertFalse(DCClientApplication.isEngMode());
        Files.writeString(steps, text.substring(port));
        run.play(steps.toString());

        // The session links with no token and the device's screen shows.
        assertTrue(printed.toString(), printed.toString().contains("device: main linked: no token"));
        assertTrue(printed.toString(), printed.toString().contains("device: display linked"));
        assertTrue(run.printed(), run.printed().contains("Started: mobi.lannevel.accountmgr.LoginActivity"));
        assertEquals(SpiceCanvasActivity.class, run.driver.front().getClass());

        // The device stops; engineering mode stays on and its home shows the notice.
        device.close();
        run.driver.play("wait 2");
        assertEquals(EngModeActivity.class, run.driver.front().getClass());
        assertTrue(DCClientApplication.isEngMode());
        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("Last notice: SPICE_CHANNEL_CLOSED"));

        run.driver.play("click Leave engineering mode");
        run.driver.play("click Leave engineering mode");
        assertEquals(ChooseAccountActivity.class, run.driver.front().getClass());
        assertFalse(DCClientApplication.isEngMode());
    }
}
