/*
 * Checks TLS sessions against a host fixed at construction instead of the hostname passed to
 * verify, and hands the actual check to the given verifier or, by default, a
 * CompositeHostnameVerifier.
 */
package app.channel;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class HostnameVerifierWrapper implements HostnameVerifier {
    private final HostnameVerifier delegate;
    private final String host;

    public HostnameVerifierWrapper(String host) {
        this(host, new CompositeHostnameVerifier());
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return this.delegate.verify(this.host, session);
    }

    public HostnameVerifierWrapper(String host, HostnameVerifier hostnameVerifier) {
        this.host = host;
        this.delegate = hostnameVerifier;
    }
}
