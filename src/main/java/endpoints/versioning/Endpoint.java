package endpoints.versioning;

/**
 * One endpoint of the informant. Every broadcast event is handed to send on the informant's
 * worker thread; start runs once, after every endpoint has been constructed.
 */
public interface Endpoint {
    void send(Object event);

    void close();

    default void start() {
    }
}
