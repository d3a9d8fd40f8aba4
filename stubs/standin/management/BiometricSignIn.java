package standin.management;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;

/**
 * Biometric sign-in, in the management server's stand-in: the users who confirm their sign-in and
 * their sessions with the phone's biometrics.
 *
 * Setting "biometric-users": those users (comma-separated). A sign-in of such a user
 * (/api/v3/authenticate/auth, /api/v2/authenticate/auth) without a signed answer gets a 401 with
 * the biometric challenge (header auth-biometric-challenge, a random text). A user whose
 * biometric key the server does not know yet is asked to make one (auth-biometric-requestkey:
 * true, auth-biometric-ttl: the seconds the key may sign after the user confirmed). The answer,
 * the header X-Auth-Biometric-Challenge, must be a CMS signature over the challenge: by the key
 * of the certificate it carries the first time (the server then keeps that key as the user's),
 * by the user's kept key after that. The tokens of such a user ask for the biometric
 * confirmation (Authentication: metadata authType BIOMETRIC and biometricAuthInfo).
 */
final class BiometricSignIn {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** How long the biometric key may sign after the user confirmed, in seconds. */
    private static final int KEY_SECONDS = 60;
    /** The open challenge of each user. */
    private static final Map<String, String> CHALLENGES = new ConcurrentHashMap<>();
    /** Each user's biometric key, once made. */
    private static final Map<String, PublicKey> KEYS = new ConcurrentHashMap<>();

    private BiometricSignIn() {
    }

    /** Whether the user signs in with biometrics (the setting "biometric-users"). */
    static boolean required(ManagementServer server, ManagementServer.User user) {
        return Arrays.asList(server.option("biometric-users", "").split(",")).contains(user.name);
    }

    /** Null when the user does not sign in with biometrics or signed the challenge; else the refusal. */
    static Response check(ManagementServer server, ManagementServer.User user, Request request) throws Exception {
        if (!required(server, user)) {
            return null;
        }
        String answer = request.header("X-Auth-Biometric-Challenge");
        String challenge = CHALLENGES.remove(user.name);
        if (answer == null || answer.isEmpty() || challenge == null) {
            return challenge(user);
        }
        CMSSignedData cms = new CMSSignedData(Base64.getDecoder().decode(answer.trim()));
        byte[] content = cms.getSignedContent() == null ? new byte[0] : (byte[]) cms.getSignedContent().getContent();
        if (!challenge.equals(new String(content, StandardCharsets.UTF_8))) {
            return Response.error(401, "The biometric key signed another challenge");
        }
        PublicKey kept = KEYS.get(user.name);
        for (SignerInformation signer : cms.getSignerInfos().getSigners()) {
            for (Object match : cms.getCertificates().getMatches(signer.getSID())) {
                X509CertificateHolder certificate = (X509CertificateHolder) match;
                PublicKey key = new JcaX509CertificateConverter().getCertificate(certificate).getPublicKey();
                if ((kept == null || kept.equals(key))
                        && signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certificate))) {
                    KEYS.put(user.name, key);
                    return null;
                }
            }
        }
        return Response.error(401, "The challenge is not signed by the biometric key of " + user.name);
    }

    private static Response challenge(ManagementServer.User user) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        CHALLENGES.put(user.name, challenge);
        Response response = Response.error(401, "Confirm the sign-in with your biometrics")
                .header("auth-biometric-challenge", challenge);
        if (!KEYS.containsKey(user.name)) {
            response.header("auth-biometric-requestkey", "true")
                    .header("auth-biometric-ttl", String.valueOf(KEY_SECONDS));
        }
        return response;
    }
}
