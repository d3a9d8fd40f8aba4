package app.auth.resources;

/**
 * Marker singleton whose only use is to namespace the string getters of AuthStrings.
 */
public final class StringGroup {
    public static final StringGroup INSTANCE = new StringGroup();

    private StringGroup() {
    }
}
