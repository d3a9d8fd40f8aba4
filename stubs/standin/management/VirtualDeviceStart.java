package standin.management;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Virtual device operations area of the management server stand-in: the start request an
 * account sends before it connects (/api/v3/clientvdops/startrequest). The account is the one
 * whose client certificate (issued by this server) the request comes with; the answer names the
 * request and the device's status. The virtual device (the device stand-in, where the account's
 * tokens send the session) is up while it listens, so a start finds it running.
 */
final class VirtualDeviceStart implements Area {
    @Override
    public void register(ManagementServer server) {
        server.route("POST", "/api/v3/clientvdops/startrequest", this::start);
    }

    private Response start(Request request) {
        ManagementServer.Issued account = request.account();
        if (account == null) {
            return Response.error(401, "No client certificate of this server was presented");
        }
        String id = UUID.randomUUID().toString();
        JsonObject start = new JsonObject();
        start.addProperty("id", id);
        start.addProperty("vdId", "vd-" + account.user);
        start.addProperty("initialstatus", "RUNNING");
        JsonObject body = new JsonObject();
        body.add("startrequest", start);
        return Response.ok(body);
    }
}
