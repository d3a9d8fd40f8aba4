package endpoints.versioning;

/**
 * Builds the InterfaceRegistry shared by the broadcaster and every endpoint factory.
 */
public final class InterfaceRegistryFactory {
    private InterfaceRegistryFactory() {
    }

    public static InterfaceRegistry create() {
        return new InterfaceRegistry();
    }
}
