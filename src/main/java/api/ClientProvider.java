package api;

import M9.d_2;
import M9.e_2;

/** Provides the client created by {@link ClientFactory}. */
public abstract class ClientProvider implements e_2 {
    /**
     * Creates a new client on every call; no instance is cached here.
     */
    public static AppsProvider getClient() { return (AppsProvider) d_2.c(ClientFactory.instance.createClient()); }
}
