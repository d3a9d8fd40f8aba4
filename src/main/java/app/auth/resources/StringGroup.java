package app.auth.resources;

/**
 * Marker singleton whose only use is to namespace the string getters of AuthStrings.
 */
public final class StringGroup {
    public static final StringGroup INSTANCE = new StringGroup();

    /** The same group, by the name the OIDC sign-in reads. */
    public static final StringGroup instance = INSTANCE;

    private StringGroup() {
    }
}
