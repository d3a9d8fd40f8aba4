/*
 * Closeable session exposing its network config queue, a numeric id and keyed properties with a
 * fallback default.
 */
package transport;

import java.io.Closeable;

import app.network.NetworkQueue;

public interface Session extends Closeable {
    NetworkQueue getConfig();

    int getSessionId();

    /**
     * Redeclared without the IOException clause, so callers of close need not catch it.
     */
    @Override
    void close();

    Object getProperty(String key, Object defaultValue);
}
