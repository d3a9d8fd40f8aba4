package standin.management;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Stand-in for the management server, which can't be had: a small working server on this machine
 * that answers the client's /api/... requests over HTTPS from what it is sent. It has its own
 * certificate authority (Bouncy Castle), which signs its TLS certificate and the client
 * certificates it issues; it knows the users, passwords and one-time passwords given on its
 * command line, and keeps the accounts, certificates and tokens it issued.
 *
 * Each API area is a class of this package implementing {@link Area}, registered by one line in
 * {@link #AREAS}.
 *
 * Run: mvn -q compile exec:java -Dexec.mainClass=standin.management.ManagementServer
 *          -Dexec.args="--port 9443 --store target/standin --user alice:secret --otp alice:123456"
 * The program's JVM trusts the CA through the trust store it writes:
 *          -Djavax.net.ssl.trustStore=target/standin/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
 */
public final class ManagementServer {

    /** The API areas, one line each. */
    private static final List<Supplier<Area>> AREAS = List.of(
            Provisioning::new,
            Authentication::new,
            Approval::new,
            VirtualDeviceStart::new,
            Pkcs12Download::new,
            Notifications::new,
            YubiKeySignIn::new
    );

    /** Password of the trust store the server writes. */
    public static final String TRUST_STORE_PASSWORD = "changeit";

    /** A user the server knows. */
    public static final class User {
        public final String name;
        /** The user's password, or null when the user has none (the one-time password is enough). */
        public volatile String password;
        /** One-time passwords not used yet; each is good for one certificate. */
        public final List<String> otps = new CopyOnWriteArrayList<>();
        /** Whether the user's certificate requests wait for approval. */
        public volatile boolean approvalRequired;
        /** The path where the server asked for the password; a wrong one there after that is refused. */
        public volatile String passwordAsked;

        User(String name) {
            this.name = name;
        }
    }

    /** A client certificate the server issued (or a request it keeps pending). */
    public static final class Issued {
        public final String user;
        public final String alias;
        public volatile X509Certificate certificate;
        public volatile byte[] pendingCsr;

        Issued(String user, String alias) {
            this.user = user;
            this.alias = alias;
        }
    }

    /** A route's handler. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<BigInteger, Issued> issued = new ConcurrentHashMap<>();
    private final List<Issued> issuedInOrder = new CopyOnWriteArrayList<>();
    private final List<Issued> pending = new CopyOnWriteArrayList<>();
    private final java.util.Set<String> approved = ConcurrentHashMap.newKeySet();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, String> options = new ConcurrentHashMap<>();
    private CertificateAuthority ca;
    private HttpsServer http;
    private Path store;
    /** Whether each answered request is printed (the command-line server does). */
    private volatile boolean echo;

    private ManagementServer() {
    }

    // ---- starting ----

    public static void main(String[] args) throws Exception {
        ManagementServer server = start(args);
        server.echo = true;
        System.out.println("Management server stand-in on https://localhost:" + server.port());
        System.out.println("Trust store: " + server.trustStore() + " (password " + TRUST_STORE_PASSWORD + ")");
        for (User user : server.users.values()) {
            System.out.println("User " + user.name + (user.password != null ? " (password)" : "")
                    + (user.otps.isEmpty() ? "" : " one-time passwords " + user.otps)
                    + (user.approvalRequired ? " (approval required)" : ""));
        }
    }

    /**
     * Starts a server from command-line arguments:
     * <pre>
     *   --port N            the HTTPS port (0: any free port; default 9443)
     *   --store DIR         where the CA (ca.p12) is kept between runs and the trust store written (default target/standin)
     *   --user NAME[:PASSWORD]   a user; with a password the server asks for it
     *   --otp NAME:CODE     a one-time password of NAME (repeatable)
     *   --pending NAME      NAME's certificate requests stay pending until approved
     *   --set KEY=VALUE     a setting an area reads (see the areas)
     * </pre>
     */
    public static ManagementServer start(String... args) throws Exception {
        ManagementServer server = new ManagementServer();
        int port = 9443;
        Path store = Path.of("target", "standin");
        for (int i = 0; i < args.length; i++) {
            String option = args[i];
            String value = i + 1 < args.length ? args[++i] : "";
            switch (option) {
                case "--port": port = Integer.parseInt(value); break;
                case "--store": store = Path.of(value); break;
                case "--user": {
                    int colon = value.indexOf(':');
                    User user = server.user(colon < 0 ? value : value.substring(0, colon), true);
                    user.password = colon < 0 ? null : value.substring(colon + 1);
                    break;
                }
                case "--otp": {
                    int colon = value.indexOf(':');
                    if (colon < 0) {
                        throw new IllegalArgumentException("write it as --otp NAME:CODE");
                    }
                    server.user(value.substring(0, colon), true).otps.add(value.substring(colon + 1));
                    break;
                }
                case "--pending": server.user(value, true).approvalRequired = true; break;
                case "--set": {
                    int equals = value.indexOf('=');
                    server.options.put(value.substring(0, equals), value.substring(equals + 1));
                    break;
                }
                default: throw new IllegalArgumentException("unknown option " + option);
            }
        }
        server.store = store;
        server.ca = CertificateAuthority.loadOrCreate(store);
        server.ca.writeTrustStore(store.resolve("truststore.p12"), TRUST_STORE_PASSWORD);
        for (Supplier<Area> area : AREAS) {
            area.get().register(server);
        }
        server.listen(port);
        return server;
    }

    private void listen(int port) throws Exception {
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        http.setHttpsConfigurator(new HttpsConfigurator(ca.serverContext()) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters parameters = getSSLContext().getDefaultSSLParameters();
                // Client certificates are asked for, not required: provisioning comes before one exists.
                parameters.setWantClientAuth(true);
                params.setSSLParameters(parameters);
            }
        });
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "management-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The trust store holding the server's CA, for the program's JVM. */
    public Path trustStore() {
        return store.resolve("truststore.p12");
    }

    /** Makes this JVM trust the server's CA (for tests that run the program in-process). */
    public ManagementServer trustedByThisJvm() {
        System.setProperty("javax.net.ssl.trustStore", trustStore().toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    // ---- what areas use ----

    /** Adds a route: METHOD and path (without the query). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public CertificateAuthority ca() {
        return ca;
    }

    /** The user of that name, made when create is set; null when unknown. */
    public User user(String name, boolean create) {
        if (name == null) {
            return null;
        }
        return create ? users.computeIfAbsent(name, User::new) : users.get(name);
    }

    /** The user holding that one-time password, or null. */
    public User userWithOtp(String otp) {
        for (User user : users.values()) {
            if (otp != null && user.otps.contains(otp)) {
                return user;
            }
        }
        return null;
    }

    /** A setting given with --set KEY=VALUE, or the default. */
    public String option(String key, String fallback) {
        return options.getOrDefault(key, fallback);
    }

    public void setOption(String key, String value) {
        options.put(key, value);
    }

    /** Records a certificate the server issued. */
    public Issued issue(String user, String alias, X509Certificate certificate) {
        Issued entry = new Issued(user, alias);
        entry.certificate = certificate;
        issued.put(certificate.getSerialNumber(), entry);
        issuedInOrder.add(entry);
        return entry;
    }

    /** The certificates issued to the user, oldest first. */
    public List<X509Certificate> issuedTo(String user) {
        List<X509Certificate> certificates = new ArrayList<>();
        for (Issued entry : issuedInOrder) {
            if (entry.user.equals(user)) {
                certificates.add(entry.certificate);
            }
        }
        return certificates;
    }

    /** The issued certificate the client presented, or null (none, or not one of ours). */
    public Issued issuedTo(X509Certificate certificate) {
        if (certificate == null) {
            return null;
        }
        Issued entry = issued.get(certificate.getSerialNumber());
        return entry != null && entry.certificate.equals(certificate) ? entry : null;
    }

    /** Keeps a certificate request of the user pending until the user is approved. */
    public Issued keepPending(String user, String alias, byte[] csr) {
        Issued entry = new Issued(user, alias);
        entry.pendingCsr = csr;
        pending.add(entry);
        return entry;
    }

    /** The requests kept pending, oldest first. */
    public List<Issued> pending() {
        return pending;
    }

    /** Approves the user's pending account: its next claim gets the certificate. */
    public void approve(String user) {
        approved.add(user);
        pending.removeIf(entry -> entry.user.equals(user));
    }

    public boolean approved(String user) {
        return approved.contains(user);
    }

    /** Records an auth token the server issued to the user. */
    public void recordToken(String token, String user) {
        tokens.put(token, user);
    }

    /** The user an auth token was issued to, or null when the server did not issue it. */
    public String tokenOwner(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The requests the server answered, "METHOD path -> status", oldest first. */
    public List<String> log() {
        return log;
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        String method = exchange.getRequestMethod();
        String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (override != null && !override.isEmpty()) {
            method = override;
        }
        String path = exchange.getRequestURI().getPath();
        try {
            X509Certificate client = null;
            if (exchange instanceof HttpsExchange) {
                try {
                    client = (X509Certificate) ((HttpsExchange) exchange).getSSLSession().getPeerCertificates()[0];
                } catch (SSLPeerUnverifiedException none) {
                    client = null;
                }
            }
            Request request = new Request(this, method, exchange.getRequestURI(), exchange.getRequestHeaders(),
                    exchange.getRequestBody().readAllBytes(), client);
            Handler handler = routes.get(method + " " + path);
            response = handler != null ? handler.handle(request) : Response.error(404, "No such API: " + method + " " + path);
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.error(500, "The server failed: " + e);
        }
        log.add(method + " " + path + " -> " + response.status);
        if (echo) {
            String text = new String(response.body, java.nio.charset.StandardCharsets.UTF_8).replaceAll("\\s+", " ");
            System.out.println(method + " " + path + " -> " + response.status + " " + text.substring(0, Math.min(120, text.length())));
        }
        byte[] body = response.body;
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().add("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    @Override
    public String toString() {
        return "ManagementServer(port " + (http == null ? "-" : port()) + ", users " + users.keySet()
                + ", areas " + Arrays.toString(new ArrayList<>(routes.keySet()).toArray()) + ")";
    }
}
