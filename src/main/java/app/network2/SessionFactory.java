package app.network2;

import app.connection.Endpoint;

/**
 * Creates an MtlsSocketManager session from a name and an Endpoint.
 */
public interface SessionFactory {
    MtlsSocketManager createSession(String name, Endpoint server);
}
