package standin.management;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer of the management server stand-in: status, headers and a body. A refusal carries a
 * JSON body {"message": TEXT, ...}; the client shows the message.
 */
public final class Response {
    public final int status;
    public final byte[] body;
    public final String contentType;
    public final Map<String, String> headers = new LinkedHashMap<>();

    private Response(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    public static Response json(int status, JsonObject body) {
        return new Response(status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    public static Response ok(JsonObject body) {
        return json(200, body);
    }

    /** A refusal: the status and {"message": message}. */
    public static Response error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(status, body);
    }

    public static Response bytes(int status, byte[] body, String contentType) {
        return new Response(status, body, contentType);
    }

    public Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
