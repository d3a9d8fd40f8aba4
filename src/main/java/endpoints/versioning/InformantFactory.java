package endpoints.versioning;

/**
 * Builds the informant from its broadcaster and the registry of its endpoints.
 */
public final class InformantFactory {
    private InformantFactory() {
    }

    public static Informant create(Informant.Broadcaster broadcaster, EndpointRegistry registry) {
        return new Informant(broadcaster, registry);
    }
}
