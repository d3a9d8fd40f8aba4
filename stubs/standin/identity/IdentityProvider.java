package standin.identity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import standin.management.CertificateAuthority;

/**
 * Stand-in for an identity provider (an OpenID Connect sign-in service), which can't be had: a
 * small working one on this machine. It knows the users and passwords and the clients (client id
 * and redirect URI) given on its command line and answers, over HTTPS with the certificate
 * authority of the management server's stand-in (the same --store):
 * <pre>
 *   GET  /authorize   the sign-in page of an authorization request (response_type=code, client_id,
 *                     redirect_uri, scope, state, nonce, PKCE code_challenge)
 *   POST /authorize   the page's form: a wrong password shows the page again with a message; the
 *                     right one redirects to the client's redirect URI with a code and the state
 *   POST /token       the code (with its redirect URI, client id and PKCE code_verifier) for an
 *                     access token and an ID token (a JWT signed RS256 with the provider's key)
 *   GET  /userinfo    the signed-in user of an access token (Authorization: Bearer)
 *   GET  /jwks        the provider's public key
 * </pre>
 * Run: mvn -q compile exec:java -Dexec.mainClass=standin.identity.IdentityProvider
 *          -Dexec.args="--port 9444 --store target/standin --user grace:sesame
 *                       --client client=vendor.oidc://client.vendor.example/callback"
 */
public final class IdentityProvider {
    private static final long TOKEN_SECONDS = 3600;

    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> redirects = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> codes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private KeyPair key;
    private HttpsServer http;
    private volatile boolean echo;

    private IdentityProvider() {
    }

    public static void main(String[] args) throws Exception {
        IdentityProvider provider = start(args);
        provider.echo = true;
        System.out.println("Identity provider stand-in on " + provider.issuer());
    }

    /**
     * Starts a provider: --port N (0: any free port; default 9444), --store DIR (where the
     * management server's stand-in keeps its CA; default target/standin), --user NAME:PASSWORD,
     * --client ID=REDIRECT_URI (each repeatable).
     */
    public static IdentityProvider start(String... args) throws Exception {
        IdentityProvider provider = new IdentityProvider();
        int port = 9444;
        Path store = Path.of("target", "standin");
        for (int i = 0; i < args.length; i++) {
            String option = args[i];
            String value = i + 1 < args.length ? args[++i] : "";
            switch (option) {
                case "--port": port = Integer.parseInt(value); break;
                case "--store": store = Path.of(value); break;
                case "--user": {
                    int colon = value.indexOf(':');
                    provider.passwords.put(value.substring(0, colon), value.substring(colon + 1));
                    break;
                }
                case "--client": {
                    int equals = value.indexOf('=');
                    provider.redirects.put(value.substring(0, equals), value.substring(equals + 1));
                    break;
                }
                default: throw new IllegalArgumentException("unknown option " + option);
            }
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(2048, provider.random);
        provider.key = generator.generateKeyPair();
        provider.http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        provider.http.setHttpsConfigurator(new HttpsConfigurator(CertificateAuthority.loadOrCreate(store).serverContext()));
        provider.http.createContext("/", provider::serve);
        provider.http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "identity-provider");
            thread.setDaemon(true);
            return thread;
        }));
        provider.http.start();
        return provider;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The provider's address, the issuer of its ID tokens. */
    public String issuer() {
        return "https://localhost:" + port();
    }

    /** The requests it answered, "METHOD path -> status", oldest first. */
    public List<String> log() {
        return log;
    }

    // ---- serving ----

    private static final class Answer {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Answer answer;
        try {
            Map<String, String> parameters = form(exchange.getRequestURI().getRawQuery());
            if (method.equals("POST")) {
                parameters.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            switch (method + " " + path) {
                case "GET /authorize": answer = authorize(parameters, null); break;
                case "POST /authorize": answer = signIn(parameters); break;
                case "POST /token": answer = token(parameters); break;
                case "GET /userinfo": answer = userInfo(exchange.getRequestHeaders().getFirst("Authorization")); break;
                case "GET /jwks": answer = json(200, keys()); break;
                default: answer = error(404, "not_found", "No such endpoint: " + method + " " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = error(500, "server_error", e.toString());
        }
        log.add(method + " " + path + " -> " + answer.status);
        if (echo) {
            System.out.println(method + " " + path + " -> " + answer.status);
        }
        answer.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        exchange.getResponseHeaders().add("Content-Type", answer.type);
        exchange.getResponseHeaders().add("Cache-Control", "no-store");
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        if (answer.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        }
        exchange.close();
    }

    /** The sign-in page of an authorization request, with a message after a failed attempt. */
    private Answer authorize(Map<String, String> request, String message) {
        String client = request.get("client_id");
        String redirect = request.get("redirect_uri");
        if (client == null || !redirects.containsKey(client)) {
            return page(400, "Unknown client " + escape(client), "");
        }
        if (!redirects.get(client).equals(redirect)) {
            return page(400, "The redirect URI is not registered for " + escape(client), "");
        }
        if (!"code".equals(request.get("response_type"))) {
            return page(400, "Only the authorization code flow is supported", "");
        }
        StringBuilder hidden = new StringBuilder();
        for (String name : List.of("response_type", "client_id", "redirect_uri", "scope", "state", "nonce",
                "code_challenge", "code_challenge_method")) {
            if (request.get(name) != null) {
                hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                        .append(escape(request.get(name))).append("\">\n");
            }
        }
        return page(200, message == null ? "Sign in" : escape(message),
                "<form method=\"post\" action=\"/authorize\">\n" + hidden
                        + "<label>User name <input name=\"username\"></label>\n"
                        + "<label>Password <input name=\"password\" type=\"password\"></label>\n"
                        + "<button type=\"submit\">Sign in</button>\n</form>");
    }

    private Answer signIn(Map<String, String> form) {
        String user = form.get("username");
        String password = passwords.get(user == null ? "" : user);
        if (password == null || !password.equals(form.get("password"))) {
            return authorize(form, "Wrong user name or password");
        }
        Answer checked = authorize(form, null);
        if (checked.status != 200) {
            return checked;
        }
        String code = randomText();
        Map<String, String> grant = new LinkedHashMap<>(form);
        grant.put("user", user);
        grant.put("issued", String.valueOf(System.currentTimeMillis()));
        codes.put(code, grant);
        String location = form.get("redirect_uri") + (form.get("redirect_uri").contains("?") ? "&" : "?")
                + "code=" + encode(code) + (form.get("state") != null ? "&state=" + encode(form.get("state")) : "");
        Answer redirect = new Answer(302, "text/plain", "");
        redirect.headers.put("Location", location);
        return redirect;
    }

    private Answer token(Map<String, String> request) throws Exception {
        if (!"authorization_code".equals(request.get("grant_type"))) {
            return error(400, "unsupported_grant_type", "Only authorization codes are exchanged");
        }
        Map<String, String> grant = codes.remove(request.getOrDefault("code", ""));
        if (grant == null || System.currentTimeMillis() - Long.parseLong(grant.get("issued")) > 600_000) {
            return error(400, "invalid_grant", "The code is unknown, used or expired");
        }
        if (!grant.get("client_id").equals(request.get("client_id")) || !grant.get("redirect_uri").equals(request.get("redirect_uri"))) {
            return error(400, "invalid_grant", "The code was issued to another client or redirect URI");
        }
        String challenge = grant.get("code_challenge");
        if (challenge != null) {
            String verifier = request.getOrDefault("code_verifier", "");
            String answer = "S256".equals(grant.get("code_challenge_method"))
                    ? Base64.getUrlEncoder().withoutPadding().encodeToString(
                            MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)))
                    : verifier;
            if (!answer.equals(challenge)) {
                return error(400, "invalid_grant", "The code verifier does not answer the code challenge");
            }
        }
        String user = grant.get("user");
        String accessToken = randomText();
        accessTokens.put(accessToken, user);
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer());
        claims.addProperty("sub", user);
        claims.addProperty("aud", grant.get("client_id"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + TOKEN_SECONDS);
        if (grant.get("nonce") != null) {
            claims.addProperty("nonce", grant.get("nonce"));
        }
        claims.addProperty("preferred_username", user);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", accessToken);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", TOKEN_SECONDS);
        body.addProperty("scope", grant.getOrDefault("scope", "openid"));
        body.addProperty("id_token", jwt(claims));
        return json(200, body);
    }

    private Answer userInfo(String authorization) {
        String user = authorization != null && authorization.startsWith("Bearer ")
                ? accessTokens.get(authorization.substring(7).trim()) : null;
        if (user == null) {
            Answer refused = error(401, "invalid_token", "The access token is not valid");
            refused.headers.put("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            return refused;
        }
        JsonObject body = new JsonObject();
        body.addProperty("sub", user);
        body.addProperty("preferred_username", user);
        return json(200, body);
    }

    private JsonObject keys() {
        RSAPublicKey publicKey = (RSAPublicKey) key.getPublic();
        JsonObject jwk = new JsonObject();
        jwk.addProperty("kty", "RSA");
        jwk.addProperty("kid", "standin");
        jwk.addProperty("use", "sig");
        jwk.addProperty("alg", "RS256");
        jwk.addProperty("n", unsigned(publicKey.getModulus()));
        jwk.addProperty("e", unsigned(publicKey.getPublicExponent()));
        JsonArray keys = new JsonArray();
        keys.add(jwk);
        JsonObject body = new JsonObject();
        body.add("keys", keys);
        return body;
    }

    private String jwt(JsonObject claims) throws Exception {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "RS256");
        header.addProperty("typ", "JWT");
        header.addProperty("kid", "standin");
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String signed = base64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA", "SunRsaSign");
        signature.initSign(key.getPrivate());
        signature.update(signed.getBytes(StandardCharsets.US_ASCII));
        return signed + "." + base64.encodeToString(signature.sign());
    }

    // ---- helpers ----

    private String randomText() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int start = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(java.util.Arrays.copyOfRange(bytes, start, bytes.length));
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            values.putIfAbsent(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Answer page(int status, String title, String content) {
        return new Answer(status, "text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><title>" + title
                + "</title></head>\n<body><h1>" + title + "</h1>\n" + content + "\n</body></html>\n");
    }

    private static Answer json(int status, JsonObject body) {
        return new Answer(status, "application/json", body.toString());
    }

    private static Answer error(int status, String code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", code);
        body.addProperty("error_description", description);
        return json(status, body);
    }
}
