/*
 * Holds the pieces decodeToken extracts from one token: the parsed TokenModel, the full decoded
 * bytes, the signature, the JSON bytes and text, the hash algorithm id with its name, and the
 * input string. toAuthRequest hands these on to a new AuthRequest together with the caller's
 * encoded string, logger and receive time. Equality and hashing compare byte arrays by content,
 * not identity.
 */
package token;

import token2.TokenModel;
import auth.request.AuthRequest;
import auth.token.AuthToken;

import co.touchlab.kermit.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class DecodedAuthToken {
    private final TokenModel tokenModel;
    /**
     * decodeToken passes the whole decoded array here, including the length and hash id headers,
     * not only the payload.
     */
    private final byte[] binaryToken;
    private final byte[] signatureBytes;
    private final byte[] jsonBytes;
    private final String json;
    /**
     * Raw id read from the token; it may lie outside 0 to 3, in which case decodeToken puts the
     * SHA-256 fallback in hashAlgorithmName.
     */
    private final int hashAlgorithm;
    private final String hashAlgorithmName;
    private final String base64String;

    /**
     * Every argument is checked for null; the arrays are stored as given, so later writes to them
     * by the caller change equals, hashCode and what toAuthRequest passes on.
     */
    public DecodedAuthToken(TokenModel tokenModel, byte[] binaryToken,
                            byte[] signatureBytes, byte[] jsonBytes,
                            String json, int hashAlgorithm,
                            String hashAlgorithmName,
                            String base64String) {

        Intrinsics.checkNotNullParameter(tokenModel, "tokenModel");
        Intrinsics.checkNotNullParameter(binaryToken, "binaryToken");
        Intrinsics.checkNotNullParameter(signatureBytes, "signatureBytes");
        Intrinsics.checkNotNullParameter(jsonBytes, "jsonBytes");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(hashAlgorithmName, "hashAlgorithmName");
        Intrinsics.checkNotNullParameter(base64String, "base64String");

        this.tokenModel = tokenModel;
        this.binaryToken = binaryToken;
        this.signatureBytes = signatureBytes;
        this.jsonBytes = jsonBytes;
        this.json = json;
        this.hashAlgorithm = hashAlgorithm;
        this.hashAlgorithmName = hashAlgorithmName;
        this.base64String = base64String;
    }

    /**
     * encoded and logger must be non-null; receivedAt may be null and is forwarded as is. A new
     * AuthRequest is built on each call.
     */
    public final AuthToken toAuthRequest(String encoded, Logger logger, Long receivedAt) {
        Intrinsics.checkNotNullParameter(encoded, "encoded");
        Intrinsics.checkNotNullParameter(logger, "logger");
        return new AuthRequest(encoded,
                this.tokenModel,
                this.binaryToken,
                this.signatureBytes,
                this.jsonBytes,
                this.json,
                this.hashAlgorithm,
                this.hashAlgorithmName,
                encoded,
                logger,
                receivedAt);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Intrinsics.areEqual(DecodedAuthToken.class, other.getClass())) {
            DecodedAuthToken token = (DecodedAuthToken)other;
            if (this.hashAlgorithm != token.hashAlgorithm) {
                return false;
            } else if (!Arrays.equals(this.binaryToken, token.binaryToken)) {
                return false;
            } else if (!Arrays.equals(this.signatureBytes, token.signatureBytes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hashAlgorithmName, token.hashAlgorithmName)) {
                return false;
            } else if (!Arrays.equals(this.jsonBytes, token.jsonBytes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.json, token.json)) {
                return false;
            } else if (!Intrinsics.areEqual(this.base64String, token.base64String)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.tokenModel, token.tokenModel);
            }
        } else {
            return false;
        }
    }

    /**
     * Uses Arrays.hashCode so equal-content arrays hash alike, as equals needs; fields are folded
     * with multiplier 31 starting from hashAlgorithm.
     */
    public int hashCode() {
        int binaryTokenHash = Arrays.hashCode(this.binaryToken);
        int signatureBytesHash = Arrays.hashCode(this.signatureBytes);
        return ((((((this.hashAlgorithm * 31 + binaryTokenHash)
                * 31 + signatureBytesHash)
                * 31 + this.hashAlgorithmName.hashCode())
                * 31 + Arrays.hashCode(this.jsonBytes))
                * 31 + this.json.hashCode())
                * 31 + this.base64String.hashCode())
                * 31 + this.tokenModel.hashCode();
    }

    /**
     * Arrays.toString prints each byte as a signed number, for example [1, -2, 3], rather than an
     * array identity.
     */
    public String toString() {
        return "DecodedAuthToken(tokenModel="
                + this.tokenModel
                + ", binaryToken="
                + Arrays.toString(this.binaryToken)
                + ", signatureBytes="
                + Arrays.toString(this.signatureBytes)
                + ", jsonBytes="
                + Arrays.toString(this.jsonBytes)
                + ", json="
                + this.json
                + ", hashAlgorithm="
                + this.hashAlgorithm
                + ", hashAlgorithmName="
                + this.hashAlgorithmName
                + ", base64String="
                + this.base64String
                + ")";
    }
}
