/*
 * Closeable base for every channel: its address, owning session and a flush operation.
 */
package transport;

import java.io.Closeable;

public interface Transport extends Closeable {
    String getAddress();

    Session getSession();

    void flush();
}
