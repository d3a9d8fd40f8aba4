/*
 * Turns an encoded token string into a DecodedAuthToken. decodeToken converts the string to bytes,
 * reads a big-endian signature length, the signature, a four-byte hash algorithm id and the
 * remaining JSON, maps the id to a digest name and parses the JSON into a TokenModel through
 * parseModel. Malformed input yields null instead of an exception; conversion and JSON errors are
 * also logged at Error level.
 */
package token;

import token2.TokenModel;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class TokenParser {
    public static final Companion Companion = new Companion(null);
    private final Logger logger;

    public TokenParser(
        Logger log
    ) {
        Intrinsics.checkNotNullParameter(log, "log");
        this.logger = log;
    }

    /**
     * Builds a new Json instance on each call, configured by configureJson, then decodes the given
     * JSON text with TokenModel's serializer; parse errors propagate to decodeToken's catch.
     */
    private final TokenModel parseModel(String base64String) {
        Json json = JsonKt.Json$default(null, builder -> configureJson((JsonBuilder) builder), 1, null);
        json.e();
        return (TokenModel) json.decodeFromString((DeserializationStrategy) TokenModel.Companion.serializer(), base64String);
    }

    private static final Unit configureJson(JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.e(true);
        return Unit.INSTANCE;
    }

    /**
     * Maps ids 0 to 3 to SHA-1, SHA-256, SHA-384 and SHA-512; any other id, such as 7 or -1, is
     * logged and treated as SHA-256.
     */
    private final String hashAlgorithmName(int hashAlgorithm) {
        String name;
        switch (hashAlgorithm) {
            case 0:
                name = "SHA-1";
                break;
            case 1:
                name = "SHA-256";
                break;
            case 2:
                name = "SHA-384";
                break;
            case 3:
                name = "SHA-512";
                break;
            default: {
                Logger log = this.logger;
                String msg = "Unknown hash algorithm with id=" + hashAlgorithm + ". Will return default=SHA-256";
                String tag = log.getTag();
                // Logs only when the configured minimum severity is Error or lower.
                if (log.getConfig().getMinSeverity().compareTo(Severity.Error) <= 0) {
                    log.processLog(Severity.Error, tag, (Throwable)null, msg);
                }
                name = "SHA-256";
            }
        }
        return name;

    }
    /**
     * Returns null for input that fails to convert, is shorter than a length header, declares a
     * negative or oversized signature, lacks the four-byte hash id, or holds JSON that does not
     * parse.
     */
    public final DecodedAuthToken decodeToken(String base64String) {
        Intrinsics.checkNotNullParameter(base64String, "base64String");

        // decode from base64
        byte[] byteArray;
        try {
            byteArray = Eb.a_2.h(Eb.a_2.f, base64String, 0, 0, 6, null);
        } catch (Exception e) {
            Logger log = this.logger;
            String msg = "Error decoding base64 string: " + e.getMessage();

            if (log.getConfig().getMinSeverity().compareTo(Severity.Error) <= 0) {
                log.processLog(Severity.Error, log.getTag(), (Throwable)null, msg);
            }

            return null;
        }

        // ByteBuffer reads big-endian by default, so header bytes 00 00 00 03 give a signature
        // length of 3.
        java.nio.ByteBuffer buff = java.nio.ByteBuffer.wrap(byteArray);

        // layout: signature length, signature, hash algorithm id, JSON
        int unparsedByteCount = byteArray.length;
        if (unparsedByteCount < 4) {
            return null;
        }
        // the signature length tells how many signature bytes follow
        int signatureLength = buff.getInt();

        unparsedByteCount -= 4; // unparsed byte count without the signature length
        // Rejects lengths the remaining bytes cannot hold, so readBytes below never runs past the
        // buffer end.
        if (signatureLength < 0 || signatureLength > unparsedByteCount) {
            System.out.println("Signature length is greater than unparsed byte count");
            return null;
        }
        byte[] signatureBytes = readBytes(buff, signatureLength);

        unparsedByteCount -= signatureLength; // unparsed byte count without signature

        // Worked case: 21 bytes with signature length 3 leave 17 after the header, 14 after the
        // signature, then 10 after the hash id, all of which become jsonBytes.
        if (unparsedByteCount < 4) {
            return null;
        }

        int hashAlgorithm = buff.getInt();

        unparsedByteCount -= 4; // unparsed byte count without the hash algorithm id

        String hashAlgorithmName = hashAlgorithmName(hashAlgorithm);
        // Everything after the hash id is JSON; it may be zero bytes, leaving parseModel to accept
        // or reject it.
        byte[] jsonBytes = readBytes(buff, unparsedByteCount);

        String json = id.q_2.w(jsonBytes);
        TokenModel t;
        try {
            t = parseModel(json);
        } catch (Exception e) {
            Logger log = this.logger;

            if (log.getConfig().getMinSeverity().compareTo(Severity.Error) <= 0) {
                String message = "Error decoding base64 string: " + e.getMessage();
                log.processLog(Severity.Error, log.getTag(), (Throwable)null, message);
            }

            t = null;
        }

        if (t != null) {
            return new DecodedAuthToken(t, byteArray, signatureBytes, jsonBytes, json, hashAlgorithm,
                    hashAlgorithmName, base64String);
        }

        return null;
    }

    /** The next count bytes of the token. */
    private static byte[] readBytes(java.nio.ByteBuffer buff, int count) {
        // Advances buff by count; ByteBuffer.get would throw BufferUnderflowException if fewer
        // bytes remained.
        byte[] bytes = new byte[count];
        buff.get(bytes);
        return bytes;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // default constructor
        private Companion() {
        }
    }
}
