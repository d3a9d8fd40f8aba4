package app.network2;

import javax.net.ssl.TrustManagerFactory;

public abstract class ValidatingTrustManagerFactory{

    /**
     * Creates a new [ValidatingTrustManager] instance
     * @param logger
     * The logger to use
     * @param factory
     * The [TrustManagerFactory] used to create the delegate [X509TrustManager]
     * @param certificateVerifier
     * The [CertificateChainValidator] used to perform crypto validation
     * @return The created [ValidatingTrustManager]
     */
    public final static ValidatingTrustManager create(
            V3.j_2 logger,
            TrustManagerFactory factory,
            CertificateChainValidator certificateVerifier) {
        Ib.t_2.i(logger, "logger");
        Ib.t_2.i(factory, "factory");
        Ib.t_2.i(certificateVerifier, "certificateVerifier");
        return new ChainValidatingTrustManager(logger, factory, certificateVerifier);
    }

}
