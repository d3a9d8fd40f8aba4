/*
 * Stateless singleton, used only as the receiver argument of the drawable getters.
 */
package app.resources;

public final class ResourceAccessor {
    public static final ResourceAccessor INSTANCE = new ResourceAccessor();

    private ResourceAccessor() {
    }
}
