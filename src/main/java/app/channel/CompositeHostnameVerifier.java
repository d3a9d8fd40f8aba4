package app.channel;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import io.grpc.okhttp.internal.OkHostnameVerifier;

/**
 * Accepts a host when any of its verifiers does: by default the platform's verifier, then the
 * subject-alternative-name check of the gRPC transport.
 */
public final class CompositeHostnameVerifier implements HostnameVerifier {
    private final HostnameVerifier[] verifiers;

    public CompositeHostnameVerifier() {
        this(HttpsURLConnection.getDefaultHostnameVerifier(), OkHostnameVerifier.INSTANCE);
    }

    public CompositeHostnameVerifier(HostnameVerifier... verifiers) {
        this.verifiers = verifiers;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        for (HostnameVerifier verifier : verifiers) {
            if (verifier.verify(hostname, session)) {
                return true;
            }
        }
        return false;
    }
}
