package standin.device;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The token a session links with, as the management server issues it: base64 of a big-endian
 * signature length, the signature, a hash algorithm id and a JSON payload (subject, vdId, host,
 * port, times). A program that must sign it sends it wrapped in a CMS signature instead. A token
 * that asks for the phone's biometric confirmation (biometricAuthInfo) comes with the biometric
 * envelope: a CMS signature over the SHA-256 of the token's bytes by the phone's biometric key.
 */
final class Token {
    private Token() {
    }

    /** The payload of a token (its JSON text), or null when it does not parse. */
    static String payload(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        try {
            byte[] raw = Base64.getMimeDecoder().decode(token);
            ByteBuffer buffer = ByteBuffer.wrap(raw);
            int signatureSize = buffer.getInt();
            if (signatureSize < 0 || signatureSize > buffer.remaining() - 4) {
                return signedPayload(raw);
            }
            buffer.position(4 + signatureSize + 4);
            byte[] json = new byte[buffer.remaining()];
            buffer.get(json);
            String text = new String(json, StandardCharsets.UTF_8).trim();
            return text.startsWith("{") && text.endsWith("}") ? text : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A token the program signed with its client certificate (CMS SignedData around it). */
    private static String signedPayload(byte[] raw) {
        try {
            CMSSignedData signed = new CMSSignedData(raw);
            byte[] inner = (byte[]) signed.getSignedContent().getContent();
            return payload(Base64.getEncoder().encodeToString(inner));
        } catch (Exception e) {
            return null;
        }
    }

    /** The token's bytes as issued (inside the program's CMS signature when it signed it). */
    private static byte[] raw(String token) throws Exception {
        byte[] raw = Base64.getMimeDecoder().decode(token);
        int signatureSize = ByteBuffer.wrap(raw).getInt();
        if (signatureSize < 0 || signatureSize > raw.length - 8) {
            return (byte[]) new CMSSignedData(raw).getSignedContent().getContent();
        }
        return raw;
    }

    /**
     * Null when the token asks for no biometric confirmation and none came, or when the envelope
     * is a valid signature over the token's SHA-256; else the reason.
     */
    static String checkEnvelope(String token, String envelope) {
        String payload = payload(token);
        boolean asked = payload != null && Pattern.compile("\"biometricAuthInfo\"\\s*:\\s*\\{").matcher(payload).find();
        if (envelope == null) {
            return asked ? "the token asks for a biometric envelope and none came" : null;
        }
        try {
            CMSSignedData cms = new CMSSignedData(Base64.getDecoder().decode(envelope));
            byte[] signed = (byte[]) cms.getSignedContent().getContent();
            if (!Arrays.equals(signed, MessageDigest.getInstance("SHA-256").digest(raw(token)))) {
                return "the biometric envelope signs another token";
            }
            return signer(cms) != null ? null : "the biometric envelope's signature does not verify";
        } catch (Exception e) {
            return "the biometric envelope does not parse: " + e.getMessage();
        }
    }

    /** The subject of the certificate whose key made the envelope's (valid) signature, or null. */
    static String envelopeSigner(String envelope) {
        try {
            return signer(new CMSSignedData(Base64.getDecoder().decode(envelope)));
        } catch (Exception e) {
            return null;
        }
    }

    private static String signer(CMSSignedData cms) throws Exception {
        for (SignerInformation signer : cms.getSignerInfos().getSigners()) {
            for (Object match : cms.getCertificates().getMatches(signer.getSID())) {
                X509CertificateHolder certificate = (X509CertificateHolder) match;
                if (signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certificate))) {
                    return certificate.getSubject().toString();
                }
            }
        }
        return null;
    }

    /** Null when the token is one the device takes: it parses and is within its time. */
    static String check(String token) {
        String payload = payload(token);
        if (payload == null) {
            return token == null || token.isEmpty() ? "no token" : "the token does not parse";
        }
        long now = System.currentTimeMillis() / 1000;
        String expires = field(payload, "expiration");
        long expiration = expires == null ? Long.MAX_VALUE : Long.parseLong(expires);
        if (now > expiration) {
            return "the token expired at " + expiration;
        }
        return null;
    }

    static String describe(String token) {
        String payload = payload(token);
        if (payload == null) {
            return token == null || token.isEmpty() ? "no token" : "token unreadable";
        }
        return "token of " + field(payload, "subject") + " for device " + field(payload, "vdId");
    }

    /** The value of a top-level string or number field of the payload, or null. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|-?[0-9]+)").matcher(json);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(1);
    }
}
