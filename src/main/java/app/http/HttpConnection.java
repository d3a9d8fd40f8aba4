/*
 * A connection that turns each Request into a Response; its close declares no IOException, unlike
 * Closeable's.
 */
package app.http;

import java.io.Closeable;
import java.io.IOException;

import messages.Request;
import messages.Response;

public interface HttpConnection extends Closeable {

    Response execute(Request request) throws IOException;

    @Override
    void close();
}
