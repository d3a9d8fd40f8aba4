package testing;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import standin.device.DeviceStandIn;
import standin.device.DeviceTls;
import standin.management.ManagementServer;

/**
 * The program from its start with the servers it talks to, run in this process: the management
 * server's stand-in and the virtual device's stand-in, sharing one CA (the device's address and
 * port are what the management server's tokens name), and the program's JVM trusting that CA.
 * Steps files name the README's ports, 9443 (management) and 9444 (device), replaced by the real
 * ones. What the device prints goes to the same output as the program's screens.
 */
public final class StandIns implements AutoCloseable {
    public final ManagementServer server;
    public final DeviceStandIn device;
    public final Driver driver;
    private StandIns(PrintStream out, String... serverArguments) throws Exception {
        Path store = Files.createTempDirectory("standin");
        device = new DeviceStandIn(0, DeviceTls.fromStore(store), out);
        List<String> arguments = new ArrayList<>(List.of("--port", "0", "--store", store.toString(),
                "--set", "device=127.0.0.1:" + device.getPort()));
        arguments.addAll(List.of(serverArguments));
        server = ManagementServer.start(arguments.toArray(new String[0])).trustedByThisJvm();
        driver = new Driver(out);
    }

    /**
     * Starts the servers (the management server with the given arguments), then the program; what
     * the program's screens and the device show is printed and kept in printed.
     */
    public static StandIns start(StringBuilder printed, String... serverArguments) throws Exception {
        StandIns run = create(printed, serverArguments);
        run.driver.start();
        return run;
    }

    /** The servers and the driver, the program not started yet (a test puts accounts in place first). */
    public static StandIns create(StringBuilder printed, String... serverArguments) throws Exception {
        PrintStream out = new PrintStream(new java.io.OutputStream() {
            private final java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();

            @Override
            public synchronized void write(int b) {
                System.out.write(b);
                line.write(b);
                if (b == '\n') {
                    printed.append(line.toString(java.nio.charset.StandardCharsets.UTF_8));
                    line.reset();
                }
            }
        }, true);
        return new StandIns(out, serverArguments);
    }

    /** Plays a steps file. */
    public void play(String steps) throws Exception {
        for (String line : Files.readAllLines(Path.of(steps))) {
            String step = line.trim();
            if (!step.isEmpty() && !step.startsWith("#")) {
                driver.play(step.replaceAll("\\b9443\\b", String.valueOf(server.port()))
                        .replaceAll("\\b9444\\b", String.valueOf(device.getPort())));
            }
        }
    }

    @Override
    public void close() {
        device.close();
        server.stop();
    }
}
