package tokens;

import org.json.JSONObject;

/**
 * Extra facts a server auth token carries in its "metadata" object, such as how the user proved
 * who they are ("authType").
 */
public final class TokenMetadata {
    public enum AuthType {
        PASSWORD, BIOMETRIC, UNKNOWN;

        static AuthType fromName(String name) {
            for (AuthType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    private final AuthType authType;

    public TokenMetadata(AuthType authType) {
        this.authType = authType;
    }

    /**
     * Reads the "metadata" object of a token payload; null when the token has none.
     */
    public static TokenMetadata fromJson(JSONObject token) {
        JSONObject metadata = token.optJSONObject("metadata");
        if (metadata == null) {
            return null;
        }
        return new TokenMetadata(AuthType.fromName(metadata.optString("authType", "")));
    }

    public AuthType getAuthType() {
        return authType;
    }

    @Override
    public String toString() {
        return "TokenMetadata(authType=" + authType + ")";
    }
}
