/*
 * Opens an HttpConnection on request; failure to open surfaces as IOException.
 */
package app.http;

import java.io.IOException;

public interface ConnectionOpener {
    HttpConnection open() throws IOException;
}
