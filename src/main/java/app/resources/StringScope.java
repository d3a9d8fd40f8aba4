package app.resources;

/**
 * Marker singleton whose only use is to namespace String getters.
 */
public final class StringScope {
    public static final StringScope INSTANCE = new StringScope();

    private StringScope() {
    }
}
