package standin.management;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

/**
 * Provisioning area of the management server stand-in: the client certificate of a new account
 * (/api/v1/userprov/signcert), of a user-provisioned claim (/api/v1/userprov/claimcert), of a
 * pending account (/api/v3/authenticate/claimcert) and of a re-key (/api/v3/authenticate/rekeycert).
 *
 * Each request names the user (basic authentication) and a one-time password (X-Auth-Token-OTP).
 * In turn the server: refuses an unknown user or a wrong one-time password (401 with a message);
 * asks a user who has a password for it (401 with the "basic-auth" challenge header) and refuses a
 * wrong one after that; has a user of a YubiKey sign a challenge with it (YubiKeySignIn); answers
 * a request without a certificate request with the CSR template (401 with the X-CSR-TEMPLATE
 * header, base64 JSON); has a user of an identity provider sign in there (OidcSignIn); and then
 * signs the request with its CA, or keeps it pending when the user's requests wait for approval.
 * A one-time password is used up by the certificate it gets.
 *
 * A legacy client (/api/v1/userprov/getclientcert) sends only the one-time password and gets a
 * key pair the server made, with its certificate, as a PKCS#12.
 */
final class Provisioning implements Area {
    /** Key algorithm, size and digest the template asks for. */
    static final String CIPHER_SUITE = "RSA-2048-SHA256";

    private final SecureRandom random = new SecureRandom();
    /** The challenge password of the last template sent to each user. */
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    private ManagementServer server;

    @Override
    public void register(ManagementServer server) {
        this.server = server;
        server.route("POST", "/api/v1/userprov/signcert", r -> provision(r, false));
        server.route("POST", "/api/v1/userprov/claimcert", r -> provision(r, false));
        server.route("POST", "/api/v3/authenticate/claimcert", r -> provision(r, true));
        server.route("POST", "/api/v3/authenticate/rekeycert", r -> provision(r, false));
        server.route("GET", "/api/v1/userprov/getclientcert", this::clientCertificate);
    }

    /**
     * A legacy provisioning: the client names no user (basic user "default"), only the one-time
     * password, and gets a key pair made by the server with its certificate, in a PKCS#12 under
     * the password it sent (basic authentication).
     */
    private Response clientCertificate(Request request) throws Exception {
        String otp = request.header("X-Auth-Token-OTP");
        ManagementServer.User user = server.userWithOtp(otp);
        if (user == null) {
            return Response.error(401, "The one-time password is not valid");
        }
        String password = request.basicPassword();
        if (password == null || password.isEmpty()) {
            return Response.error(400, "A password for the PKCS#12 is needed");
        }
        CertificateAuthority.Pkcs12 issued = server.ca().issuePkcs12(user.name,
                Integer.parseInt(server.option("certificate-days", "365")), password);
        server.issue(user.name, user.name, issued.certificate);
        user.otps.remove(otp);
        JsonObject body = new JsonObject();
        body.addProperty("encodedPKCS12", Base64.getEncoder().encodeToString(issued.bytes));
        body.addProperty("pkcs12FileName", user.name + ".p12");
        body.addProperty("managementServer", request.host());
        body.addProperty("managementServerPort", server.port());
        body.addProperty("targetAndroidKeyStore", "KEYSTORE");
        body.addProperty("targetIOSKeyStore", "");
        return Response.ok(body);
    }

    private Response provision(Request request, boolean finishingPending) throws Exception {
        ManagementServer.User user = server.user(request.basicUser(), false);
        if (user == null) {
            return Response.error(401, "Unknown user " + request.basicUser());
        }
        String otp = request.header("X-Auth-Token-OTP");
        if (otp == null || !user.otps.contains(otp)) {
            return Response.error(401, "The one-time password is not valid");
        }
        Response refused = Authentication.checkPassword(user, request);
        if (refused == null) {
            refused = YubiKeySignIn.check(server, user, request);
        }
        if (refused != null) {
            return refused;
        }
        PKCS10CertificationRequest csr = request.body.length == 0 ? null
                : CertificateAuthority.parseRequest(new String(request.body, StandardCharsets.UTF_8));
        if (csr == null) {
            return template(user, request.parameter("protocolVersion") != null);
        }
        String challenge = challenges.get(user.name);
        if (challenge == null || !challenge.equals(CertificateAuthority.challengePassword(csr))) {
            return Response.error(401, "The certificate request does not answer the server's template");
        }
        // A user of an identity provider signs in there before the request is signed.
        refused = OidcSignIn.check(server, user, request);
        if (refused != null) {
            return refused;
        }
        String alias = CertificateAuthority.subject(csr, BCStyle.CN);
        if (user.approvalRequired && !finishingPending) {
            ManagementServer.Issued entry = server.keepPending(user.name, alias, csr.getEncoded());
            JsonObject body = answer(request, "PENDING", "The account waits for approval by an administrator");
            body.addProperty("message", "The account waits for approval (" + entry.alias + ")");
            return Response.ok(body);
        }
        if (finishingPending && !server.approved(user.name)) {
            return Response.ok(answer(request, "PENDING", "The account is not approved yet"));
        }
        X509Certificate certificate = server.ca().sign(csr, Integer.parseInt(server.option("certificate-days", "365")));
        server.issue(user.name, alias, certificate);
        YubiKeySignIn.done(request);
        user.otps.remove(otp);
        challenges.remove(user.name);
        JsonObject body = answer(request, "SIGNED", "Certificate issued to " + user.name);
        body.addProperty("encodedCertificate", Base64.getEncoder().encodeToString(certificate.getEncoded()));
        return Response.ok(body);
    }

    private JsonObject answer(Request request, String type, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("responseType", type);
        body.addProperty("message", message);
        body.addProperty("managementServer", request.host());
        body.addProperty("managementServerPort", server.port());
        return body;
    }

    /**
     * The CSR template for the user, with a fresh challenge password the request must carry. The
     * Halo client (its requests carry protocolVersion) reads it in its own form: the e-mail
     * address, the suite in its CSR generator's spelling, the challenge as the OTP suffix, "OK".
     */
    private Response template(ManagementServer.User user, boolean halo) {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        challenges.put(user.name, challenge);
        JsonObject template = new JsonObject();
        template.addProperty("cn", user.name);
        template.addProperty("uid", user.name);
        template.addProperty("csrCipherSuite", CIPHER_SUITE);
        template.addProperty("challengePassword", challenge);
        template.addProperty("responseType", "CSR");
        template.addProperty("message", "Send a certificate request");
        if (halo) {
            template.addProperty("email", user.name);
            template.addProperty("csrCipherSuite", CIPHER_SUITE.replace('-', '_'));
            template.addProperty("csrCipherSuiteOTPSuffix", challenge);
            template.addProperty("responseType", "OK");
        }
        return Response.error(401, "A certificate request is needed")
                .header("X-CSR-TEMPLATE", Base64.getEncoder().encodeToString(template.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
