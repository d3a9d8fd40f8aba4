package app.network2;

import java.security.cert.X509Certificate;

import data.Result;

final class ChainVerifyReference extends Ib.q_2 implements Hb.l_2 {
    ChainVerifyReference(Object receiver) {
        super(1, receiver, CertificateChainValidator.class, "verifyCertificateChain", "verifyCertificateChain([Ljava/security/cert/X509Certificate;)Lcom/teltedor/halo/core/data/Result;", 0);
    }

    public final Result verifyChain(X509Certificate[] p0) {
        Ib.t_2.i(p0, "");
        return ((CertificateChainValidator)this.d).validateChain(p0);
    }

    @Override
    public Object z(Object certificates) {
        return this.verifyChain((X509Certificate[])certificates);
    }

    /** Function1's method, by its name. */
    @Override
    public Object invoke(Object certificates) {
        return z(certificates);
    }
}
