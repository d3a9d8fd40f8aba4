/*
 * Abstraction for building a TlsSocketFactory from a key manager and a trust manager, so that
 * socket factory creation can be swapped.
 */
package app.network2;

import java.security.KeyManagementException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedKeyManager;

public interface SslSocketFactoryFactory {
    TlsSocketFactory createSocketFactory(X509ExtendedKeyManager keyManager, TrustManager trustManagers) throws KeyManagementException;
}
