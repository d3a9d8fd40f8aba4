package standin.device;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bouncycastle.cms.CMSSignedData;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The token a session links with, as the management server issues it: base64 of a big-endian
 * signature length, the signature, a hash algorithm id and a JSON payload (subject, vdId, host,
 * port, times). A program that must sign it sends it wrapped in a CMS signature instead.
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
