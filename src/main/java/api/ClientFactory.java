/*
 * Singleton factory whose createClient returns a new AppsProvider on every call.
 */
package api;

public final class ClientFactory {
    public static final ClientFactory instance = new ClientFactory();

    private ClientFactory() { }
    public final AppsProvider createClient() {
        return new AppsProvider();
    }
}
