package standin.management;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;

/**
 * Sign-in with a YubiKey (PIV) for provisioning, in the management server's stand-in, and the
 * enrollment of such keys.
 *
 * Enrollment, what the organisation's administrator does: POST /standin/piv-certificate?user=NAME
 * with the key's public key (base64 of its DER SubjectPublicKeyInfo) answers the certificate the
 * CA issues for it (base64 DER, CN=NAME), which the key keeps in its signature slot.
 *
 * Setting "yubikey-users": the users (comma-separated) who sign in with their key. A request of
 * such a user without a signed answer gets a 401 with the "additional-auth" challenge (realm
 * "Yubikey_Authentication": a request id and a random challenge). The answer, the parameter
 * Yubikey_Authentication ({"yubiKeyRequestId": ..., "encodedYubiKeyPayload": base64 CMS}), must
 * be a CMS signature over {"requestId":ID,"challenge":CHALLENGE} by the key of a certificate the
 * CA issued to that user.
 */
final class YubiKeySignIn implements Area {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The open challenges: request id -> {user, challenge}. */
    private static final Map<String, String[]> CHALLENGES = new ConcurrentHashMap<>();

    @Override
    public void register(ManagementServer server) {
        server.route("POST", "/standin/piv-certificate", request -> {
            String name = request.parameter("user");
            if (server.user(name, false) == null) {
                return Response.error(404, "Unknown user " + name);
            }
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(request.text().trim())));
            X509Certificate certificate = server.ca().certify(key, name,
                    Integer.parseInt(server.option("certificate-days", "365")));
            return Response.bytes(200, Base64.getEncoder().encode(certificate.getEncoded()), "text/plain");
        });
    }

    /** Null when the user does not sign in with a key or answered the challenge; else the refusal. */
    static Response check(ManagementServer server, ManagementServer.User user, Request request) throws Exception {
        if (!Arrays.asList(server.option("yubikey-users", "").split(",")).contains(user.name)) {
            return null;
        }
        String answer = request.parameter("Yubikey_Authentication");
        if (answer == null || answer.isEmpty()) {
            return challenge(user);
        }
        JsonObject signed = JsonParser.parseString(answer).getAsJsonObject();
        String requestId = signed.has("yubiKeyRequestId") ? signed.get("yubiKeyRequestId").getAsString() : "";
        String[] open = CHALLENGES.get(requestId);
        if (open == null || !open[0].equals(user.name)) {
            return challenge(user);
        }
        String expected = String.format("{\"requestId\":\"%s\",\"challenge\":\"%s\"}", requestId, open[1]);
        CMSSignedData cms = new CMSSignedData(Base64.getDecoder().decode(signed.get("encodedYubiKeyPayload").getAsString()));
        byte[] content = cms.getSignedContent() == null ? new byte[0] : (byte[]) cms.getSignedContent().getContent();
        if (!expected.equals(new String(content, StandardCharsets.UTF_8))) {
            return Response.error(401, "The key signed another challenge");
        }
        for (SignerInformation signer : cms.getSignerInfos().getSigners()) {
            for (Object match : cms.getCertificates().getMatches(signer.getSID())) {
                X509CertificateHolder certificate = (X509CertificateHolder) match;
                boolean issued = certificate.isSignatureValid(new JcaContentVerifierProviderBuilder().build(server.ca().certificate()));
                String owner = IETFUtils.valueToString(X500Name.getInstance(certificate.getSubject())
                        .getRDNs(BCStyle.CN)[0].getFirst().getValue());
                if (issued && owner.equals(user.name)
                        && signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certificate))) {
                    return null;
                }
            }
        }
        return Response.error(401, "The signature is not by a key of " + user.name);
    }

    /** The request was signed for: its challenge is closed once the certificate is issued. */
    static void done(Request request) {
        String answer = request.parameter("Yubikey_Authentication");
        if (answer != null && !answer.isEmpty()) {
            CHALLENGES.remove(JsonParser.parseString(answer).getAsJsonObject().get("yubiKeyRequestId").getAsString());
        }
    }

    private static Response challenge(ManagementServer.User user) {
        byte[] bytes = new byte[18];
        RANDOM.nextBytes(bytes);
        String requestId = Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOf(bytes, 9));
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOfRange(bytes, 9, 18));
        CHALLENGES.put(requestId, new String[] {user.name, challenge});
        JsonArray attributes = new JsonArray();
        attributes.add(attribute("yubiKeyRequestId", requestId));
        attributes.add(attribute("yubiKeyChallenge", challenge));
        JsonObject realm = new JsonObject();
        realm.addProperty("headerName", "additional-auth");
        realm.addProperty("realmName", "Yubikey_Authentication");
        realm.add("authAttrs", attributes);
        return Response.error(401, "Sign in with your YubiKey").header("additional-auth", realm.toString());
    }

    private static JsonObject attribute(String key, String value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("key", key);
        attribute.addProperty("value", Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8)));
        return attribute;
    }
}
