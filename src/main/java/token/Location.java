package token;

/**
 * Location a token was issued for, kept as the strings the payload gives.
 */
public class Location {
    /** The token data this location belongs to. */
    public final TokenData tokenData;
    public String latitude;
    public String longitude;

    public Location(TokenData tokenData) {
        this.tokenData = tokenData;
    }
}
