package endpoints.versioning;

/**
 * Builds the informant's broadcaster over the shared InterfaceRegistry.
 */
public final class BroadcasterFactory {
    private BroadcasterFactory() {
    }

    public static Informant.Broadcaster create(InterfaceRegistry registry) {
        return new Informant.Broadcaster(registry);
    }
}
