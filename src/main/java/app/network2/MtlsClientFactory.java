/*
 * Holds the collaborators needed for mutual-TLS connections (logger, trust manager, key chain key
 * manager, certificate provider and socket factory factory) and builds one MtlsSocketManager per
 * createSession call. Each call combines these shared objects with a keystore alias and endpoint
 * given by the caller, both of which must be non-null.
 */
package app.network2;

import V3.j_2;
import app.keychain.CertificateProvider;
import app.keychain.KeyChainKeyManager;
import keystore.Endpoint;
import kotlin.jvm.internal.Intrinsics;

public final class MtlsClientFactory implements SessionFactory {
    private final j_2 logger;
    private final ValidatingTrustManager trustManager;
    private final KeyChainKeyManager keyManagerFactory;
    private final CertificateProvider certificateSource;
    private final SslSocketFactoryFactory socketFactoryFactory;

    public MtlsClientFactory(j_2 log, ValidatingTrustManager trustManager, KeyChainKeyManager keyManagerFactory, CertificateProvider getCertificate, SslSocketFactoryFactory sslSocketFactoryFactory) {
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        Intrinsics.checkNotNullParameter(keyManagerFactory, "keyManagerFactory");
        Intrinsics.checkNotNullParameter(getCertificate, "getCertificate");
        Intrinsics.checkNotNullParameter(sslSocketFactoryFactory, "sslSocketFactoryFactory");
        this.logger = log;
        this.trustManager = trustManager;
        this.keyManagerFactory = keyManagerFactory;
        this.certificateSource = getCertificate;
        this.socketFactoryFactory = sslSocketFactoryFactory;
    }

    @Override // app.network2.SessionFactory
    public MtlsSocketManager createSession(String keyStoreAlias, Endpoint keystoreTarget) {
        Intrinsics.checkNotNullParameter(keyStoreAlias, "keyStoreAlias");
        Intrinsics.checkNotNullParameter(keystoreTarget, "keystoreTarget");
        // A new manager is built on every call and none is cached, so two calls with the same
        // alias give separate managers that share the same five collaborators.
        return new MtlsSocketManager(this.logger, this.trustManager, this.keyManagerFactory, this.certificateSource, this.socketFactoryFactory, keyStoreAlias, keystoreTarget);
    }
}
