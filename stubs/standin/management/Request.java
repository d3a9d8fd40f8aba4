package standin.management;

import com.sun.net.httpserver.Headers;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the management server stand-in: method, path, query and form parameters, headers,
 * body, the basic-authentication user and password, and the client certificate presented in TLS.
 */
public final class Request {
    public final ManagementServer server;
    public final String method;
    public final URI uri;
    public final byte[] body;
    /** The client certificate of the TLS connection, or null. */
    public final X509Certificate clientCertificate;
    private final Headers headers;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    Request(ManagementServer server, String method, URI uri, Headers headers, byte[] body, X509Certificate client) {
        this.server = server;
        this.method = method;
        this.uri = uri;
        this.headers = headers;
        this.body = body;
        this.clientCertificate = client;
        parse(uri.getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(text());
        }
    }

    private void parse(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            parameters.putIfAbsent(name, value);
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A query or form parameter, or null. */
    public String parameter(String name) {
        return parameters.get(name);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The host the client addressed (its Host header), without the port. */
    public String host() {
        String host = header("Host");
        if (host == null) {
            return "localhost";
        }
        int colon = host.lastIndexOf(':');
        return colon > 0 && !host.endsWith("]") ? host.substring(0, colon) : host;
    }

    private String[] basic() {
        String authorization = header("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        return colon < 0 ? new String[] {pair, ""} : new String[] {pair.substring(0, colon), pair.substring(colon + 1)};
    }

    /** The basic-authentication user, or null. */
    public String basicUser() {
        String[] basic = basic();
        return basic == null ? null : basic[0];
    }

    /** The basic-authentication password, or null. */
    public String basicPassword() {
        String[] basic = basic();
        return basic == null ? null : basic[1];
    }

    /** The issued certificate the client presented, or null. */
    public ManagementServer.Issued account() {
        return server.issuedTo(clientCertificate);
    }
}
