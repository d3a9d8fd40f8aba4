package mobi.lannevel.accountmgr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.management.ManagementServer;
import testing.Driver;

/**
 * The program from its start against the management server's stand-in, run in this process. The
 * server listens on a free port; the steps files name the README's port 9443, which is replaced by
 * the server's.
 */
final class Onboarding {
    final ManagementServer server;
    final Driver driver;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    private Onboarding(String... serverArguments) throws Exception {
        String[] arguments = new String[serverArguments.length + 4];
        arguments[0] = "--port";
        arguments[1] = "0";
        arguments[2] = "--store";
        arguments[3] = Files.createTempDirectory("standin").toString();
        System.arraycopy(serverArguments, 0, arguments, 4, serverArguments.length);
        server = ManagementServer.start(arguments).trustedByThisJvm();
        driver = new Driver(new PrintStream(printed, true));
        driver.start();
    }

    /** Starts the server with the given command-line arguments, then the program. */
    static Onboarding start(String... serverArguments) throws Exception {
        return new Onboarding(serverArguments);
    }

    /** Plays a steps file; what the driver printed and the server's requests show when a step fails. */
    void play(String steps) throws Exception {
        try {
            for (String line : Files.readAllLines(Path.of(steps))) {
                String step = line.trim();
                if (!step.isEmpty() && !step.startsWith("#")) {
                    driver.play(step.replaceAll("\\b9443\\b", String.valueOf(server.port())));
                }
            }
        } catch (Throwable e) {
            System.out.println(printed);
            System.out.println(server.log());
            throw e;
        }
    }

    /** What the driver printed: the steps, the activities started and the screens. */
    String printed() {
        return printed.toString();
    }

    /** The names of the accounts in AccountManager. */
    java.util.List<String> accounts() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (android.accounts.Account account : android.accounts.AccountManager.get(driver.application()).getAccounts()) {
            names.add(account.name);
        }
        return names;
    }

    /** The client certificate of the account, from the store its settings name; null when it has none. */
    java.security.cert.X509Certificate certificate(String account) {
        android.content.SharedPreferences settings = mobi.lannevel.client.DCClientApplication.getAppPreferences(account);
        return new credentials.ClientCertConfig(settings.getString("keystore", null),
                settings.getString("clientCert", null)).getCertificate();
    }

    /** Whether the server's CA signed the certificate, for the given user. */
    boolean issuedBy(java.security.cert.X509Certificate certificate, String user) {
        return certificate != null
                && certificate.getIssuerX500Principal().equals(server.ca().certificate().getSubjectX500Principal())
                && certificate.getSubjectX500Principal().getName().contains("CN=" + user);
    }

    void stop() {
        server.stop();
    }
}
