/*
 * An X509TrustManager that first lets a platform trust manager decide on a chain and then runs a
 * second, custom check through a CertificateChainValidator. initialize must succeed before any
 * check: it initializes the factory with a null KeyStore, takes one X509TrustManager from it and
 * stores it in trustManager. checkServerTrusted records the presented chain, logs each certificate
 * and delegates to that manager. Only if the manager accepts the chain does it choose between
 * pair-by-pair checking through verifyChain and the validator's whole-chain check. Init failures
 * come back as Result.Failure values holding a VerifyResult singleton, while check failures are
 * thrown.
 */
package app.network2;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import data.Result;

/**
 * A [ValidatingTrustManager] that internally utilizes a [CertificateChainValidator] to perform custom validation.
 */
final class ChainValidatingTrustManager implements ValidatingTrustManager, X509TrustManager {

    /**
     * The internal logger
     */
    private final V3.j_2 logger;

    /**
     * The [TrustManagerFactory] used to produce the internal [X509TrustManager]
     */
    private final TrustManagerFactory trustManagerFactory;

    /**
     * The [CertificateChainValidator] used to dispatch custom validation
     */
    private final CertificateChainValidator certificateVerifier;

    /**
     * The internally provided [X509TrustManager] to delegate to by default
     */
    private X509TrustManager trustManager;

    /**
     * The currently sent server chain
     */
    private X509Certificate[] serverChain;

    /**
     * Initializes a new instance of the [TrustManager]
     *
     * @param logger The internal logger
     * @param factory The [TrustManagerFactory] used to produce the internal delegate [X509TrustManager]
     * @param certificateVerifier The [CertificateChainValidator] used to verify certificates
     */
    public ChainValidatingTrustManager(
            V3.j_2 logger,
            TrustManagerFactory factory,
            CertificateChainValidator certificateVerifier
    ) {
        // serverChain starts as an empty array rather than null. trustManager stays null until
        // initialize succeeds.
        super();
        this.logger = logger;
        this.trustManagerFactory = factory;
        this.certificateVerifier = certificateVerifier;
        this.serverChain = new X509Certificate[0];
    }

    /**
     * Chooses which second-stage check runs on a chain that the platform manager has already
     * accepted. A null array skips the custom checks entirely. If the validator reports the chain
     * as trusted, the CrlVerifyReference route walks it pair by pair through verifyChain;
     * otherwise ChainVerifyReference hands the whole array to the validator's validateChain.
     */
    private void dispatchVerification(X509Certificate [] certificates) {
        if (certificates != null) {
            List<X509Certificate> certList = sb.n_2.h0(certificates);
            if (certList != null) {
                // convert chain to array of X509Certificates
                X509Certificate[] certArr = certList.toArray(new X509Certificate[0]);
                if (certArr != null) {
                    // dispatch verification to the CertificateChainValidator
                    Object verification;
                    if (certificateVerifier.isChainTrusted(certArr)) {
                        // the chain is trusted: verify CRLs to see if any are revoked
                        verification = (Hb.l_2)(new CrlVerifyReference(this));
                    } else {
                        // one or more of the certs can't be verified in the truststore: do chain verification
                        verification = (Hb.l_2)(new ChainVerifyReference(this.certificateVerifier));
                    }
                    ((Hb.l_2)verification).z(certArr);
                }
            }
        }
    }

    /**
     * Initializes the underlying [TrustManagerFactory]
     *
     * @return A [Result] representing resultant [KeyStore] operations
     */
    private Result initFactory() throws KeyStoreException {
        Result _result;
        try {
            // A null KeyStore makes the factory load the platform's default trust store. Every
            // throwable except CancellationException becomes a Failure; cancellation is rethrown
            // so it is not mistaken for an init error.
            getTrustManagerFactory(this).init((KeyStore) null);
            rb.N_2 _unit = rb.N_2.a;
            _result = new Result.Success(_unit);
        } catch(Throwable throwable) {
            if (throwable instanceof CancellationException) {
                throw throwable;
            }
            _result = new Result.Failure(throwable);
        }
        Result _result2;
        if (_result instanceof Result.Success) {
            Object value = ((Result.Success) _result).getValue();
            _result2 = new Result.Success(value);
        } else {
            if (!(_result instanceof Result.Failure)) {
                throw new rb.t_2();
            }
            // Every init error maps to the same InitFailed singleton; for example, a
            // KeyStoreException thrown by init is returned as Failure(InitFailed).
            Throwable e = (Throwable) ((Result.Failure) _result).getException();

            ValidatingTrustManager.VerifyResult.InitFailed initFailed
                    = ValidatingTrustManager.VerifyResult.InitFailed.INSTANCE;
            _result2 = new Result.Failure(initFailed);
        }
        return _result2;
    }

    /**
     * Loads the internal [TrustManager] reference
     *
     * @return A [Result] containing the loaded [X509TrustManager]
     */
    private Result loadTrustManager() {
        // Works in three stages. It fetches the factory's trust managers, keeps the
        // X509TrustManager entries and passes that list to sb.v_2.q0. It then maps any thrown
        // error to InitFailed. Finally it maps a null value from q0 to NoTrustManagerFound.
        Result manager_result;
        Result.Companion companion = Result.Companion;
        Result _result;
        try {
            TrustManager[] trustManagers = getTrustManagerFactory(this).getTrustManagers();
            Ib.t_2.h(trustManagers, "getTrustManagers(...)");
            // The filter keeps only the X509TrustManager entries, in the factory's order.
            List<TrustManager> x509TrustManager = new ArrayList<>();
            for (TrustManager _trustManager : trustManagers) {
                if (_trustManager instanceof X509TrustManager) {
                    x509TrustManager.add((TrustManager) _trustManager);
                }
            }
            X509TrustManager manager = (X509TrustManager) sb.v_2.q0(x509TrustManager);
            _result = new Result.Success(manager);
        } catch(Throwable throwable) {
            if (throwable instanceof CancellationException) {
                throw throwable;
            }
            _result = new Result.Failure(throwable);
        }
        Result _result2;
        if (_result instanceof Result.Success) {
            Object value = ((Result.Success) _result).getValue();
            _result2 = new Result.Success(value);
        } else {
            if (!(_result instanceof Result.Failure)) {
                throw new rb.t_2();
            }
            Throwable throwable = (Throwable) ((Result.Failure) _result).getException();

            ValidatingTrustManager.VerifyResult.InitFailed initFailed =
                    ValidatingTrustManager.VerifyResult.InitFailed.INSTANCE;
            _result2 = new Result.Failure(initFailed);
        }
        Result trustManager = _result2;
        if (trustManager instanceof Result.Success) {
            X509TrustManager _trustManager = (X509TrustManager) ((Result.Success) trustManager).getValue();
            Result.Companion companion1 = Result.Companion;
            Result _result3;
            // A null here comes from q0, not from an exception, so it gets its own
            // NoTrustManagerFound failure rather than InitFailed.
            if (_trustManager == null) {
                ValidatingTrustManager.VerifyResult.NoTrustManagerFound noTrustManagerFound =
                        ValidatingTrustManager.VerifyResult.NoTrustManagerFound.INSTANCE;
                _result3 = new Result.Failure(noTrustManagerFound);
            } else {
                rb.N_2 unit = rb.N_2.a;
                _result3 = new Result.Success(unit);
            }
            Result checkValue = _result3;
            if (checkValue instanceof Result.Success) {
                rb.N_2 unit2 = (rb.N_2) ((Result.Success) checkValue).getValue();
                manager_result = new Result.Success(_trustManager);
            } else {
                if (!(checkValue instanceof Result.Failure)) {
                    throw new rb.t_2();
                }
                // Failures from either stage are returned unchanged, so a caller can tell a
                // missing manager (NoTrustManagerFound) apart from a factory error (InitFailed).
                manager_result = checkValue;
            }
        } else {
            if (!(trustManager instanceof Result.Failure)) {
                throw new rb.t_2();
            }
            manager_result = trustManager;
        }
        return manager_result;
    }

    /**
     * Verifies the current certificate chain
     *
     * @param certificates The [X509Certificate] chain as an array to verify
     * @throws CertificateException
     */
    private void verifyChain(X509Certificate[] certificates) {
        V3.j_2 chainLogger = this.logger;
        String chainTag = chainLogger.c();
        V3.p_2 chainLevel = V3.p_2.Verbose;
        // Each log message is built and passed to b only when the value from a().a() compares at
        // or below the chosen level; the same guard is used for every log call in this class.
        if (chainLogger.a().a().compareTo(chainLevel) <= 0) {
            chainLogger.b(chainLevel, chainTag, null, "certificate chain size: " + certificates.length);
        }
        // Checks each certificate against the next one as its signer. For a chain [leaf,
        // intermediate, root], last is 2, so it validates (leaf, intermediate) and then
        // (intermediate, root), two calls in all. A chain of one or zero certificates gives last 0
        // or -1, so the loop never runs and the walk passes.
        int i = 0;
        int last = certificates.length - 1;
        while (i < last) {
            X509Certificate toVerify = certificates[i];
            int i2 = i + 1;
            X509Certificate signedBy = certificates[i2];

            V3.j_2 logger = this.logger;
            String tag = logger.c();
            V3.p_2 level = V3.p_2.Verbose;
            if (logger.a().a().compareTo(level) <= 0) {
                Principal subjectDN = toVerify.getSubjectDN();
                Principal issuerDN = toVerify.getIssuerDN();
                logger.b(level, tag, null, "verifying cert for " + subjectDN + " issued by " + issuerDN);
            }

            // Only a Success advances i. The first failing pair ends the walk, so no later pair is
            // checked.
            Result result = certificateVerifier.validatePair(toVerify, signedBy);
            if (result instanceof Result.Success) {
                rb.N_2 unit = (rb.N_2) ((Result.Success) result).getValue();
                i = i2;
            } else {
                if (!(result instanceof Result.Failure)) {
                    throw new rb.t_2();
                }
                Throwable e = (Throwable) ((Result.Failure) result).getException();
                // CertificateException failures get an extra Error log before being rethrown;
                // other throwables are rethrown without it.
                if (e instanceof CertificateException) {
                    V3.j_2 log = getLogger(this);
                    String tag2 = log.c();
                    V3.p_2 level3 = V3.p_2.Error;
                    if (log.a().a().compareTo(level3) <= 0) {
                        log.b(level3, tag2, null, "Underlying I/O/CRL issues prevented validation");
                    }
                }
                // rethrow never returns normally, and the throw keyword only shows the compiler
                // that the loop exits here. The original exception reaches the caller unchanged,
                // checked or not, even though verifyChain declares no throws.
                throw rethrow(e);
            }
        }
    }

    /**
     * Rethrows [thrown] unchanged, whatever its checked type
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and a checked exception can
        // leave a method that does not declare it.
        throw (T) thrown;
    }

    /**
     * The logger for the class
     * @return The logger instance
     */
    public static final V3.j_2 getLogger(ChainValidatingTrustManager $this) {
        return $this.logger;
    }

    /**
     * The [TrustManagerFactory] instance
     * @return The [TrustManagerFactory] instance for the class
     */
    public static final TrustManagerFactory getTrustManagerFactory(ChainValidatingTrustManager $this) {
        return $this.trustManagerFactory;
    }

    /**
     * Verifies the [certificates] to check for revocation
     *
     * @param certificates The chain to verify
     */
    public static final void verifyCertificateCrls(ChainValidatingTrustManager $this, X509Certificate[] certificates) {
        // Static entry point that lets CrlVerifyReference run the private verifyChain on a given
        // instance.
        $this.verifyChain(certificates);
    }

    /**
     * Loads the internal [TrustManager] reference
     *
     * @return A [Result] containing the loaded [X509TrustManager]
     */
    public static final Result getTrustManagerResult(ChainValidatingTrustManager $this) {
        // Static entry point to the private loadTrustManager; initialize calls it after
        // initFactory succeeds.
        return $this.loadTrustManager();
    }

    /**
     * Sets the [TrustManager]
     *
     * @param manager
     * The [TrustManager] to set
     */
    public static final void setTrustManager(ChainValidatingTrustManager $this, X509TrustManager manager) {
        // Called by initialize once a manager loads; the check methods and getAcceptedIssuers read
        // this field.
        $this.trustManager = manager;
    }

    /** Logs information about all pushed certificates */
    private rb.N_2 logCertificates(X509Certificate[] certificates) {
        // Returns null when certificates is null, or when the list from h0 is null. Otherwise it
        // logs one line per certificate and returns rb.N_2.a.
        rb.N_2 unit = null;
        if (certificates != null) {
            List<X509Certificate> certList = sb.n_2.h0(certificates);
            if (certList != null) {
                for (X509Certificate certificate : certList) {
                    V3.j_2 log = this.logger;
                    String tag = log.c();
                    V3.p_2 level = V3.p_2.Verbose;
                    if (log.a().a().compareTo(level) <= 0) {
                        Principal subjectDN = certificate.getSubjectDN();
                        Principal issuerDN = certificate.getIssuerDN();
                        log.b(level, tag, null, "Found cert: " + subjectDN + " issued by " + issuerDN);
                    }
                }
                unit = rb.N_2.a;
            }
        }
        return unit;
    }

    /**
     * Initializes the [ValidatingTrustManager]
     *
     * @return A [Result] representing resultant initialization operations
     */
    @Override
    public Result initialize( ) throws KeyStoreException {
        // Runs initFactory and, only if that succeeds, loadTrustManager. An initFactory failure
        // skips loading and is returned as is. On success the chosen manager is stored and the
        // returned Success holds the unit value, not the manager.
        Result result = initFactory();
        if (result instanceof Result.Success) {
            rb.N_2 unit = (rb.N_2) ((Result.Success) result).getValue();
            result = getTrustManagerResult(this);
        } else {
            if (!(result instanceof Result.Failure)) {
                throw new rb.t_2();
            }
        }
        Result result2 = result;
        if (result2 instanceof Result.Success) {
            X509TrustManager _trustManager = (X509TrustManager) ((Result.Success) result2).getValue();
            setTrustManager(this, _trustManager);
            rb.N_2 unit2 = rb.N_2.a;
            result2 = new Result.Success(unit2);
        } else {
            if (!(result2 instanceof Result.Failure)) {
                throw new rb.t_2();
            }
        }
        return result2;
    }

    /**
     * Verifies the pushed certificates for the client
     * @param certificates
     * The [X509Certificate] chain to verify
     * @param authType
     * The auth type
     */
    @Override
    public void checkClientTrusted( X509Certificate[] certificates, String authType ) throws CertificateException {
        try {
            // trustManager is only set by a successful initialize, so this method depends on that
            // call having happened first.
            X509TrustManager _trustManager = this.trustManager;
            if (_trustManager == null) {
                Ib.t_2.v("trustManager");
                _trustManager = null;
            }
            _trustManager.checkClientTrusted(certificates, authType);
        } catch (CertificateException e) {
            // The exception is logged at Error with its cause and then rethrown unchanged, so
            // logging never swallows a rejection.
            V3.j_2 log = this.logger;
            Throwable cause = e.getCause();
            String tag = log.c();
            V3.p_2 level = V3.p_2.Error;
            if (log.a().a().compareTo(level) <= 0) {
                log.b(level, tag, cause, "checkClientTrusted failed");
            }

            throw e;
        }
    }

    /**
     * Verifies the pushed certificates for the server
     * @param certificates
     * The [X509Certificate] chain to verify
     * @param authType
     * The auth type
     */
    @Override
    public void checkServerTrusted( X509Certificate[] certificates, String authType ) throws CertificateException {
        // The chain is copied into serverChain before any check, so the latest presented chain is
        // kept even when validation then fails. For a null array, the list from sb.v_2.n is used
        // instead.
        List<X509Certificate> certList = null;
        if (certificates != null) {
            certList = sb.n_2.h0(certificates);
        }
        List<X509Certificate> serverChain = certList;
        if (serverChain == null) {
            serverChain = sb.v_2.n();
        }
        X509Certificate [] _serverChain = (X509Certificate[]) serverChain.toArray(new X509Certificate[0]);
        this.serverChain = _serverChain;

        try {
            rb.N_2 unit = logCertificates(certificates);
            X509TrustManager _trustManager = this.trustManager;
            if (_trustManager == null) {
                Ib.t_2.v("trustManager");
                _trustManager = null;
            }
            _trustManager.checkServerTrusted(certificates, authType);
        } catch (CertificateException e) {
            V3.j_2 log = this.logger;
            Throwable cause = e.getCause();
            String tag = log.c();
            V3.p_2 level = V3.p_2.Error;
            if (log.a().a().compareTo(level) <= 0) {
                log.b(level, tag, cause, "checkServerTrusted failed");
            }

            throw e;
        }

        // Reached only after the platform manager accepted the chain, because its
        // CertificateException leaves the method above. The custom checks therefore add to the
        // default validation and never replace it.
        dispatchVerification(certificates);

    }

    /**
     * The accepted issuers by the [TrustManager]
     *
     * @return The accepted [X509Certificate] issuers
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Delegates to the platform manager, so the accepted issuers come from the trust store the
        // factory loaded; this requires a successful initialize first.
        X509TrustManager _trustManager = this.trustManager;
        if (_trustManager == null) {
            Ib.t_2.v("trustManager");
            _trustManager = null;
        }
        X509Certificate[] x509CertificateArr = _trustManager.getAcceptedIssuers();
        Ib.t_2.h(x509CertificateArr, "getAcceptedIssuers(...)");
        return x509CertificateArr;
    }

}
