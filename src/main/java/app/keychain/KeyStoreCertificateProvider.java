/*
 * Looks up certificates in a KeyStore by alias in two steps. getCertificate first loads the store
 * with no parameters and, only if that succeeds, reads the certificate. Each step catches every
 * Throwable except CancellationException and turns it into a Result failure carrying one of the
 * CertificateError singletons instead of the raw exception. Because the store is loaded on every
 * call, no separate initialization is needed before lookups.
 */
package app.keychain;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import result.Result;

final class KeyStoreCertificateProvider implements CertificateProvider {
    private final KeyStore keyStore;

    public KeyStoreCertificateProvider(KeyStore keyStore) {
        Intrinsics.checkNotNullParameter(keyStore, "keyStore");
        this.keyStore = keyStore;
    }

    public static final Result getCertificateResult(KeyStoreCertificateProvider provider, String alias) {
        return provider.fetchCertificate(alias);
    }

    public static final KeyStore getKeyStore(KeyStoreCertificateProvider provider) {
        return provider.keyStore;
    }

    private final Result fetchCertificate(String alias) {
        Object obj;
        try {
            // KeyStore.getCertificate returns null for an unknown alias, so a missing certificate
            // comes back as a success holding null rather than as a failure.
            Certificate certificate = KeyStoreCertificateProvider.getKeyStore(this).getCertificate(alias);
            obj = new Result.Success.Terminal(certificate);
        } catch (Throwable e) {
            // Cancellation is rethrown so it propagates instead of being reported as a lookup
            // failure.
            if (e instanceof CancellationException) throw (CancellationException) e;
            obj = new Result.Failure.Terminal(e);
        }
        CertificateProvider.CertificateError certificateError;
        if (obj instanceof Result.Success) {
            obj = ((Result.Success) obj).getValue();
            return new Result.Success.Terminal(obj);
        } else if (obj instanceof Result.Failure) {
            // A KeyStoreException means the key store was not loaded.
            if (((Result.Failure) obj).getError() instanceof KeyStoreException) {
                certificateError = CertificateProvider.CertificateError.UninitializedKeyStoreError.INSTANCE;
            } else certificateError = CertificateProvider.CertificateError.GetCertificateFailure.INSTANCE;

            return new Result.Failure.Terminal(certificateError);
        } else throw new NoWhenBranchMatchedException();
    }

    private final Result loadKeyStore() {
        Object obj;
        try {
            // Loading with a null parameter initializes the store. Any error here, whatever its
            // type, is reported as UninitializedKeyStoreError.
            KeyStoreCertificateProvider.getKeyStore(this).load(null);
            Unit unit = Unit.INSTANCE;
            obj = new Result.Success.Terminal(unit);
        } catch (Throwable e) {
            if (e instanceof CancellationException) throw (CancellationException) e;
            obj = new Result.Failure.Terminal(e);
        }
        if (obj instanceof Result.Success) {
            obj = new Result.Success.Terminal(((Result.Success) obj).getValue());
        } else if (obj instanceof Result.Failure) {
            obj = new Result.Failure.Terminal(CertificateProvider.CertificateError.UninitializedKeyStoreError.INSTANCE);
        } else throw new NoWhenBranchMatchedException();

        // The second step drops the loaded value and returns a plain Unit success, or passes the
        // already mapped failure through unchanged.
        if (obj instanceof Result.Success) {
            return new Result.Success.Terminal(Unit.INSTANCE);
        } else if (obj instanceof Result.Failure) {
            return ((Result.Failure) obj);
        } else throw new NoWhenBranchMatchedException();
    }

    @Override
    public Result getCertificate(String alias) {
        Intrinsics.checkNotNullParameter(alias, "alias");
        Result result = this.loadKeyStore();
        if (result instanceof Result.Success) {
            return KeyStoreCertificateProvider.getCertificateResult(this, alias);
        } else if (result instanceof Result.Failure) {
            return (Result.Failure) result;
        } else throw new NoWhenBranchMatchedException();
    }
}
