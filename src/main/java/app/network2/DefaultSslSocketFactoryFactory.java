/*
 * Default SslSocketFactoryFactory that builds a new TlsSocketFactory on every call from the given
 * trust manager, the given key manager and the logger held since construction. Only the trust
 * manager is null-checked, and a null key manager is passed on to TlsSocketFactory as it is.
 */
package app.network2;

import V3.j_2;
import kotlin.jvm.internal.Intrinsics;

import java.security.KeyManagementException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedKeyManager;

public final class DefaultSslSocketFactoryFactory implements SslSocketFactoryFactory {
    private final j_2 logger;

    public DefaultSslSocketFactoryFactory(j_2 logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
    }

    @Override // app.network2.SslSocketFactoryFactory
    public TlsSocketFactory createSocketFactory(X509ExtendedKeyManager manager, TrustManager trustManagers) throws KeyManagementException {
        Intrinsics.checkNotNullParameter(trustManagers, "trustManagers");
        return new TlsSocketFactory(trustManagers, manager, this.logger);
    }
}
