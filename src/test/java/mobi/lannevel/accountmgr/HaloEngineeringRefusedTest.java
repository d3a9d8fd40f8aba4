package mobi.lannevel.accountmgr;

import static org.junit.Assert.assertFalse;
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

import app.state.ReauthenticationState;
import app.state.UserExperienceStateMachine;
import mobi.lannevel.client.DCClientApplication;
import standin.device.DeviceStandIn;
import standin.device.DeviceTls;
import testing.TrustStore;

/**
 * steps/halo-engineering-connect.steps against a device that is not under engineering (the device
 * stand-in's default): it refuses the link without a token; the program takes it as an
 * authentication failure and engineering mode is off again; the connecting screen is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class HaloEngineeringRefusedTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private DeviceStandIn device;
    private Onboarding run;

    @After
    public void stop() {
        run.stop();
        device.close();
    }

    @Test
    public void deviceRefusesTheLinkWithoutToken() throws Exception {
        DCClientApplication.appState.c(true);
        run = Onboarding.start("--user", "alice", "--otp", "alice:123456");
        DeviceTls tls = DeviceTls.create("localhost");
        TrustStore.trust(tls.getCa());
        device = new DeviceStandIn(0, tls, new PrintStream(printed, true));
        Path steps = Files.createTempFile("steps", ".steps");
        Files.writeString(steps, Files.readString(Path.of("steps/halo-engineering-connect.steps"))
                .replaceAll("\\b9444\\b", String.valueOf(device.getPort())));
        run.play(steps.toString());

        assertTrue(printed.toString(), printed.toString().contains("device: main link refused: no token"));
        assertSame(ReauthenticationState.getInstance(), UserExperienceStateMachine.getInstance().getState());
        assertFalse(DCClientApplication.isEngMode());
        String screen = run.driver.screen();
        assertTrue(screen, screen.contains("Screen: LoginActivity"));
    }
}
