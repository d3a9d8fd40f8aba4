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

    /** The identity provider's stand-in, when the run has one. */
    final standin.identity.IdentityProvider identity;

    private Onboarding(String[] identityArguments, String... serverArguments) throws Exception {
        String store = Files.createTempDirectory("standin").toString();
        identity = identityArguments == null ? null
                : standin.identity.IdentityProvider.start(join(new String[] {"--port", "0", "--store", store}, identityArguments));
        String[] provider = identity == null ? new String[0] : new String[] {"--set", "oidc=" + identity.issuer()};
        server = ManagementServer.start(join(new String[] {"--port", "0", "--store", store}, join(serverArguments, provider)))
                .trustedByThisJvm();
        driver = new Driver(new PrintStream(printed, true));
        driver.start();
    }

    /** Starts the server with the given command-line arguments, then the program. */
    static Onboarding start(String... serverArguments) throws Exception {
        return new Onboarding(null, serverArguments);
    }

    /**
     * Starts the identity provider's stand-in with its arguments (sharing the server's CA), then
     * the server with the given arguments and the provider's address (the setting "oidc").
     */
    static Onboarding startWithIdentityProvider(String[] identityArguments, String... serverArguments) throws Exception {
        return new Onboarding(identityArguments, serverArguments);
    }

    private static String[] join(String[] first, String[] second) {
        String[] joined = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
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
            if (identity != null) {
                System.out.println(identity.log());
            }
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
        if (identity != null) {
            identity.stop();
        }
    }
}
