/*
 * Base for a smart-card session bound to one applet. The connection is opened through the opener
 * while the object is built, commands go out through transceive, and close releases that
 * connection.
 */
package app.transport;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

import v9.a_2;
import v9.c_2;

public abstract class CardSession implements Closeable {
    private final byte[] appletId;
    private y9.a_2 connection;

    public CardSession(byte[] appletId, y9.b_2 opener) throws IOException {
        this.connection = opener.a();
        // Keeps a copy, so later changes to the caller's array don't alter what selectApplication
        // sends.
        this.appletId = Arrays.copyOf(appletId, appletId.length);
    }

    public byte[] selectApplication() throws IOException, w9.a_2 {
        // SELECT command (INS 0xA4) by application identifier
        return transceive(new a_2(0, -92, 4, 0, this.appletId));
    }

    @Override  // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        this.connection.close();
    }

    public byte[] transceive(a_2 apdu) throws IOException, w9.a_2 {
        return c_2.a(this.connection, apdu);
    }
}
