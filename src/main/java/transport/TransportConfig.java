package transport;

import options.SessionOptions;

/**
 * Where the current session connects to and with which options, as CommService took the request.
 */
public final class TransportConfig {
    private final String host;
    private final int port;
    private final String sessionTag;
    private final SessionOptions options;

    public TransportConfig(String host, int port, String sessionTag, SessionOptions options) {
        this.host = host;
        this.port = port;
        this.sessionTag = sessionTag;
        this.options = options;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getSessionTag() {
        return sessionTag;
    }

    public SessionOptions getOptions() {
        return options;
    }
}
