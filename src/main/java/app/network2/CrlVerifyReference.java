package app.network2;

import java.security.cert.X509Certificate;

final class CrlVerifyReference extends Ib.q_2 implements Hb.l_2 {
    CrlVerifyReference(Object receiver) {
        super(1, receiver, ChainValidatingTrustManager.class, "verifyCertificateCRLs", "verifyCertificateCRLs([Ljava/security/cert/X509Certificate;)V", 0);
    }

    public final void verifyCrls(X509Certificate[] p0) {
        Ib.t_2.i(p0, "");
        ChainValidatingTrustManager.verifyCertificateCrls((ChainValidatingTrustManager)this.d, p0);
    }

    @Override
    public Object z(Object certificates) {
        this.verifyCrls((X509Certificate[])certificates);
        return rb.N_2.a;
    }

    /** Function1's method, by its name. */
    @Override
    public Object invoke(Object certificates) {
        return z(certificates);
    }
}
