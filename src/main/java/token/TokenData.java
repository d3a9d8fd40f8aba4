package token;

import tokens.TokenMetadata;

/**
 * Fields of a server auth token's json payload, as ServerAuthToken parses them. Times are in
 * seconds since the epoch.
 */
public class TokenData {
    public String version;
    public int major;
    public int minor;
    public int patch;
    public String serviceType;
    public long issuedAt;
    public long notBefore;
    public long expiration;
    public String host;
    public int port;
    public String vdId;
    public String sniName;
    public String uuid;
    public String subject;
    public String[] groups;
    public Location location;
    public String random;
    public String virtualDeviceType;
    public boolean spiceSigningRequired;
    public TokenMetadata metadata;
    public boolean biometricAuth;
}
