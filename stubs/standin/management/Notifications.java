package standin.management;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Notifications area of the management server stand-in. The notifications of an account's
 * remote device: GET /api/v1/clientnotifications lists them, DELETE
 * /api/v1/clientnotifications?notificationId=UNID clears one, GET /api/v2/notification/count
 * counts them (a bare number). Push registration: the push sender
 * (GET /api/v1|v2/pushnotifications/pushsenderinfo/android) and the device tokens a client
 * registers (POST /api/v1/pushnotifications/register and /unregister with a JSON body; PUT and
 * DELETE /api/v2/pushnotifications/register, DELETE with the fields in the query).
 *
 * Each request carries an auth token this server issued (X-Auth-Token); an expired one is refused
 * with 401. The remote device's notifications are posted with the stand-in's own request
 * POST /standin/notify?user=NAME&amp;title=TITLE&amp;text=TEXT[&amp;package=P][&amp;clearable=false]
 * (from this machine only), which answers the notification's UNID; GET
 * /standin/pushregistrations?user=NAME lists the device tokens registered for NAME; POST
 * /standin/expire?user=NAME lets the time of the tokens NAME has so far pass: this area refuses them
 * from then on (tokens issued after the request are good).
 * Setting: "push-sender" (the sender id it gives; default "standin-sender").
 */
final class Notifications implements Area {
    private final Map<String, List<JsonObject>> notifications = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> deviceTokens = new ConcurrentHashMap<>();
    /** Per user, the issue time (seconds) a token must have reached to count as not expired. */
    private final Map<String, Long> expiredBefore = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private ManagementServer server;

    @Override
    public void register(ManagementServer server) {
        this.server = server;
        server.route("GET", "/api/v1/clientnotifications", this::list);
        server.route("DELETE", "/api/v1/clientnotifications", this::clear);
        server.route("GET", "/api/v2/notification/count", this::count);
        server.route("GET", "/api/v1/pushnotifications/pushsenderinfo/android", this::sender);
        server.route("GET", "/api/v2/pushnotifications/pushsenderinfo/android", this::sender);
        server.route("POST", "/api/v1/pushnotifications/register", r -> registration(r, true, false));
        server.route("POST", "/api/v1/pushnotifications/unregister", r -> registration(r, false, false));
        server.route("PUT", "/api/v2/pushnotifications/register", r -> registration(r, true, false));
        server.route("DELETE", "/api/v2/pushnotifications/register", r -> registration(r, false, true));
        server.route("POST", "/standin/notify", this::notify);
        server.route("GET", "/standin/pushregistrations", this::registrations);
        server.route("POST", "/standin/expire", this::expire);
    }

    /** The user of the request's auth token, or null when the token is not this server's or has expired. */
    private String owner(Request request) {
        String token = request.header("X-Auth-Token");
        String user = server.tokenOwner(token);
        if (user == null) {
            return null;
        }
        ByteBuffer bytes = ByteBuffer.wrap(Base64.getDecoder().decode(token));
        bytes.position(4 + bytes.getInt());
        bytes.getInt();
        byte[] json = new byte[bytes.remaining()];
        bytes.get(json);
        JsonObject payload = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        long expiration = payload.get("expiration").getAsLong();
        boolean expired = expiration * 1000 <= System.currentTimeMillis()
                || payload.get("iat").getAsLong() < expiredBefore.getOrDefault(user, 0L);
        return expired ? null : user;
    }

    private static Response refused() {
        return Response.error(401, "The token was not issued by this server or has expired");
    }

    private Response list(Request request) {
        String user = owner(request);
        if (user == null) {
            return refused();
        }
        JsonArray array = new JsonArray();
        for (JsonObject notification : notifications.getOrDefault(user, List.of())) {
            array.add(notification);
        }
        return Response.bytes(200, array.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private Response count(Request request) {
        String user = owner(request);
        if (user == null) {
            return refused();
        }
        int count = notifications.getOrDefault(user, List.of()).size();
        return Response.bytes(200, String.valueOf(count).getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    private Response clear(Request request) {
        String user = owner(request);
        if (user == null) {
            return refused();
        }
        String unid = request.parameter("notificationId");
        List<JsonObject> list = notifications.getOrDefault(user, new ArrayList<>());
        if (unid == null || !list.removeIf(n -> n.get("UNID").getAsString().equals(unid))) {
            return Response.error(404, "No notification " + unid);
        }
        JsonObject body = new JsonObject();
        body.addProperty("cleared", unid);
        return Response.ok(body);
    }

    private Response sender(Request request) {
        if (owner(request) == null) {
            return refused();
        }
        JsonObject body = new JsonObject();
        body.addProperty("pushServiceName", "GCM");
        body.addProperty("senderId", server.option("push-sender", "standin-sender"));
        return Response.ok(body);
    }

    private Response registration(Request request, boolean add, boolean fieldsInQuery) {
        String user = owner(request);
        if (user == null) {
            return refused();
        }
        String deviceToken = fieldsInQuery ? request.parameter("deviceToken")
                : JsonParser.parseString(request.text()).getAsJsonObject().get("deviceToken").getAsString();
        Set<String> tokens = deviceTokens.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet());
        if (add) {
            tokens.add(deviceToken);
        } else {
            tokens.remove(deviceToken);
        }
        JsonObject body = new JsonObject();
        body.addProperty(add ? "registered" : "unregistered", deviceToken);
        return Response.ok(body);
    }

    private Response notify(Request request) {
        String user = request.parameter("user");
        if (server.user(user, false) == null) {
            return Response.error(404, "Unknown user " + user);
        }
        String pkg = request.parameter("package") != null ? request.parameter("package") : "com.example.mail";
        int id = ids.incrementAndGet();
        JsonObject notification = new JsonObject();
        notification.addProperty("MajorVersion", 0);
        notification.addProperty("MinorVersion", 1);
        notification.addProperty("PackageName", pkg);
        notification.addProperty("Tag", "");
        notification.addProperty("NotificationId", String.valueOf(id));
        notification.addProperty("UNID", pkg + "^" + id);
        notification.addProperty("PostedTimeMS", String.valueOf(System.currentTimeMillis()));
        notification.addProperty("NotificationTitle", request.parameter("title"));
        notification.addProperty("NotificationText", request.parameter("text"));
        notification.addProperty("IsClearable", !"false".equals(request.parameter("clearable")));
        notification.addProperty("VirtualDeviceId", "vd-" + user);
        notifications.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>()).add(notification);
        JsonObject body = new JsonObject();
        body.addProperty("unid", pkg + "^" + id);
        return Response.ok(body);
    }

    private Response expire(Request request) throws InterruptedException {
        String user = request.parameter("user");
        if (server.user(user, false) == null) {
            return Response.error(404, "Unknown user " + user);
        }
        // Tokens carry their issue time in seconds: those of this second expire too, and the answer
        // waits for the next second, so that a token issued after it is good.
        long next = System.currentTimeMillis() / 1000 + 1;
        expiredBefore.put(user, next);
        Thread.sleep(Math.max(0, next * 1000 - System.currentTimeMillis()));
        JsonObject body = new JsonObject();
        body.addProperty("expired", user);
        return Response.ok(body);
    }

    private Response registrations(Request request) {
        JsonArray array = new JsonArray();
        for (String token : deviceTokens.getOrDefault(request.parameter("user"), Set.of())) {
            array.add(token);
        }
        JsonObject body = new JsonObject();
        body.add("deviceTokens", array);
        return Response.ok(body);
    }
}
