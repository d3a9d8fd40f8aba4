package standin.management;

import com.google.gson.JsonObject;

/**
 * The stand-in's own request for what an administrator does on the real server: approving a
 * pending account. POST /standin/approve?user=NAME (from this machine only).
 */
final class Approval implements Area {
    @Override
    public void register(ManagementServer server) {
        server.route("POST", "/standin/approve", request -> {
            String name = request.parameter("user");
            if (server.user(name, false) == null) {
                return Response.error(404, "Unknown user " + name);
            }
            server.approve(name);
            JsonObject body = new JsonObject();
            body.addProperty("approved", name);
            return Response.ok(body);
        });
    }
}
