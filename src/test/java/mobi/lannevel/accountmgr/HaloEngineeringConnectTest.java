package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.state.UserExperienceStateMachine;
import app.state.WaitingForConnectingUIState;
import mobi.lannevel.client.DCClientApplication;
import standin.device.DeviceStandIn;
import standin.device.DeviceTls;
import testing.TrustStore;

/**
 * steps/halo-engineering-connect.steps: the engineering-mode sheet's CONNECT with the host and port
 * of a device under engineering (the device stand-in's --engineering, TLS with a CA of its own)
 * opens the session straight to it through the program's state machines.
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
        Files.writeString(steps, Files.readString(Path.of("steps/halo-engineering-connect.steps"))
                .replaceAll("\\b9444\\b", String.valueOf(device.getPort())));
        run.play(steps.toString());

        // The session links with no token and comes up; the user-experience machine waits for the
        // connecting screen, engineering mode stays on, the sheet is in front.
        assertTrue(printed.toString(), printed.toString().contains("device: main linked: no token"));
        assertTrue(printed.toString(), printed.toString().contains("device: display linked"));
        assertSame(WaitingForConnectingUIState.getInstance(), UserExperienceStateMachine.getInstance().getState());
        assertTrue(DCClientApplication.isEngMode());
        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("Text: Engineering mode") && screen.contains("Button*: CONNECT"));
    }
}
