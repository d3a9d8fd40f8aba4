/*
 * Closeable connection object; AbstractChannel stores one and closes it when replacing it.
 */
package transport;

import java.io.Closeable;

public interface Connection extends Closeable {
}
