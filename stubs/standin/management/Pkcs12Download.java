package standin.management;

/**
 * The stand-in's own request for what a user does on the real server's portal: downloading a
 * client certificate with its key, to install on the phone (the Certificate tab then chooses it
 * through KeyChain). GET /standin/pkcs12 with the user's name and password (basic authentication):
 * the server makes a key pair, signs its certificate (CN=NAME) and sends both as a PKCS#12 under
 * the user's password.
 */
final class Pkcs12Download implements Area {
    @Override
    public void register(ManagementServer server) {
        server.route("GET", "/standin/pkcs12", request -> {
            ManagementServer.User user = server.user(request.basicUser(), false);
            if (user == null || user.password == null || !user.password.equals(request.basicPassword())) {
                return Response.error(401, "Wrong user name or password");
            }
            CertificateAuthority.Pkcs12 issued = server.ca().issuePkcs12(user.name,
                    Integer.parseInt(server.option("certificate-days", "365")), user.password);
            server.issue(user.name, user.name, issued.certificate);
            return Response.bytes(200, issued.bytes, "application/x-pkcs12");
        });
    }
}
