package standin.management;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Authentication area of the management server stand-in: the auth tokens of an account
 * (/api/v3/authenticate/auth with tokens and policies in one answer, /api/v2/authenticate/auth
 * with one token), its client policies (/api/v1/clientpolicies), its virtual device template
 * (/api/v1/vdtemplates/getbytoken) and the template's overlay icon (/api/v1/repo/imagerequest).
 *
 * An account authenticates with the client certificate the server issued (TLS); a user who has a
 * password also sends it (basic authentication), and is asked for it when it is missing or wrong.
 *
 * A token is what the client parses: base64 of [signature length][signature][hash id][JSON
 * payload], signed by the CA over the payload and its length. Its host and port tell the client
 * where the virtual device is: the setting "device" (--set device=HOST:PORT), else the host the
 * client addressed and the server's port + 1. Settings: "virtual-device-type" (FullVM or
 * PublishedApp), "apps" (the template's published apps, comma-separated), "policies" (a file with
 * the policy document), "token-seconds" (token lifetime), "biometric-users" (users who sign in,
 * and whose sessions are confirmed, with the phone's biometrics: BiometricSignIn).
 */
final class Authentication implements Area {
    private final SecureRandom random = new SecureRandom();
    private ManagementServer server;

    @Override
    public void register(ManagementServer server) {
        this.server = server;
        server.route("POST", "/api/v3/authenticate/auth", r -> authenticate(r, true));
        server.route("POST", "/api/v2/authenticate/auth", r -> authenticate(r, false));
        server.route("GET", "/api/v1/clientpolicies", this::policies);
        server.route("GET", "/api/v1/vdtemplates/getbytoken", this::template);
        server.route("POST", "/api/v1/repo/imagerequest", this::overlayIcon);
    }

    /**
     * Null when the user has no password or sent the right one. Else a 401: with the "basic-auth"
     * challenge (the client asks the user) when no password came, or when a wrong one came to a
     * path where the password was not asked for; else a refusal.
     */
    static Response checkPassword(ManagementServer.User user, Request request) {
        String password = request.basicPassword();
        if (user.password == null || user.password.equals(password)) {
            user.passwordAsked = null;
            return null;
        }
        String path = request.uri.getPath();
        if (password == null || password.isEmpty() || !path.equals(user.passwordAsked)) {
            user.passwordAsked = path;
            return Response.error(401, "Enter the password of " + user.name)
                    .header("basic-auth", "true")
                    .header("X-Authenticate2-Type", "Password");
        }
        user.passwordAsked = null;
        return Response.error(401, "Wrong user name or password");
    }

    private Response authenticate(Request request, boolean v3) throws Exception {
        ManagementServer.Issued account = request.account();
        if (account == null) {
            return Response.error(401, "No client certificate of this server was presented");
        }
        ManagementServer.User user = server.user(account.user, false);
        Response refused = checkPassword(user, request);
        if (refused == null) {
            refused = BiometricSignIn.check(server, user, request);
        }
        if (refused != null) {
            return refused;
        }
        String type = request.parameter("tokenType") != null ? request.parameter("tokenType") : "VM";
        if (!v3) {
            return Response.bytes(200, token(request, user, type).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        JsonObject body = new JsonObject();
        body.addProperty("authToken", token(request, user, type));
        body.addProperty("notificationToken", token(request, user, "Notification"));
        body.addProperty("clientPolicies", policyDocument());
        return Response.ok(body);
    }

    /** What a Halo client gets with its signed certificate: its tokens and policies, as from the sign-in. */
    static void addSignInTokens(ManagementServer server, Request request, ManagementServer.User user, JsonObject body) throws Exception {
        Authentication area = new Authentication();
        area.server = server;
        body.addProperty("authToken", area.token(request, user, "VM"));
        body.addProperty("notifyToken", area.token(request, user, "Notification"));
        body.addProperty("clientPolicies", area.policyDocument());
    }

    private Response policies(Request request) throws Exception {
        if (request.account() == null) {
            return Response.error(401, "No client certificate of this server was presented");
        }
        return Response.bytes(200, policyDocument().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private String policyDocument() throws Exception {
        String file = server.option("policies", null);
        if (file != null) {
            return Files.readString(Path.of(file));
        }
        JsonObject version = new JsonObject();
        version.addProperty("major", 1);
        version.addProperty("minor", 0);
        JsonObject document = new JsonObject();
        document.add("version", version);
        document.add("system", new JsonObject());
        document.add("settings", new JsonObject());
        document.addProperty("enforced", true);
        document.addProperty("restriction-level", 0);
        return document.toString();
    }

    /** A signed token of the given type for the user. */
    private String token(Request request, ManagementServer.User user, String type) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // A notification token sends the client to this server, which serves the notifications.
        String device = "Notification".equals(type) ? request.host() + ":" + server.port()
                : server.option("device", request.host() + ":" + (server.port() + 1));
        int colon = device.lastIndexOf(':');
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        JsonObject payload = new JsonObject();
        payload.addProperty("version", "3.0.2");
        payload.addProperty("serviceType", type);
        payload.addProperty("iat", now);
        payload.addProperty("nbt", now);
        payload.addProperty("expiration", now + Long.parseLong(server.option("token-seconds", "28800")));
        payload.addProperty("host", device.substring(0, colon));
        payload.addProperty("port", Integer.parseInt(device.substring(colon + 1)));
        payload.addProperty("vdId", "vd-" + user.name);
        payload.addProperty("uuid", UUID.nameUUIDFromBytes(user.name.getBytes(StandardCharsets.UTF_8)).toString());
        payload.addProperty("subject", "CN=" + user.name);
        payload.add("groups", new JsonArray());
        payload.addProperty("random", Base64.getEncoder().encodeToString(nonce));
        payload.addProperty("virtualDeviceType", server.option("virtual-device-type", "FullVM"));
        if (request.parameter("protocolVersion") != null) {
            // The Halo client's token form names its version, signature and domain too.
            payload.addProperty("tokenVersion", 1);
            payload.addProperty("signingAlgorithm", "SHA256withRSA");
            payload.addProperty("domainId", "default");
            payload.addProperty("domainPath", "/");
            payload.addProperty("userId", user.name);
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("authType", user.password != null ? "PASSWORD" : "UNKNOWN");
        if ("VM".equals(type) && BiometricSignIn.required(server, user)) {
            // The session asks for the phone's biometric confirmation of this token.
            metadata.addProperty("authType", "BIOMETRIC");
            payload.add("biometricAuthInfo", new JsonObject());
        }
        payload.add("metadata", metadata);
        byte[] json = payload.toString().getBytes(StandardCharsets.UTF_8);
        byte[] signature = server.ca().signData(ByteBuffer.allocate(json.length + 4).put(json).putInt(json.length).array());
        ByteBuffer token = ByteBuffer.allocate(4 + signature.length + 4 + json.length);
        token.putInt(signature.length).put(signature).putInt(1).put(json);
        String encoded = Base64.getEncoder().encodeToString(token.array());
        server.recordToken(encoded, user.name);
        return encoded;
    }

    private Response template(Request request) throws Exception {
        String user = server.tokenOwner(request.header("X-Auth-Token"));
        if (user == null) {
            return Response.error(401, "The token was not issued by this server");
        }
        JsonObject template = new JsonObject();
        template.addProperty("templateId", "template-" + user);
        JsonArray apps = new JsonArray();
        for (String app : server.option("apps", "").split(",")) {
            if (!app.isBlank()) {
                apps.add(app.trim());
            }
        }
        template.add("publishedApps", apps);
        template.addProperty("overlayFileName", "overlay.png");
        JsonObject hashes = new JsonObject();
        hashes.addProperty("default", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(icon())));
        template.add("overlayFileHashes", hashes);
        return Response.ok(template);
    }

    private Response overlayIcon(Request request) throws Exception {
        if (server.tokenOwner(request.header("X-Auth-Token")) == null) {
            return Response.error(401, "The token was not issued by this server");
        }
        return Response.bytes(200, icon(), "image/png");
    }

    /** The template's overlay icon: a plain square. */
    private static byte[] icon() throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, new Color(0x1E, 0x88, 0xE5).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
