package api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** Provides the client created by {@link ClientFactory}. */
public abstract class ClientProvider implements Provider {
    /**
     * Creates a new client on every call; no instance is cached here.
     */
    public static AppsProvider getClient() { return (AppsProvider) Preconditions.checkNotNullFromProvides(ClientFactory.instance.createClient()); }
}
