/*
 * Checks certificate revocation for an X.509 chain by walking it from the first certificate and
 * pairing each certificate with the next one, or, for the last, with a trusted CA looked up by
 * issuer name. A pair goes to OCSP when the certificate names a responder. CRL checking through
 * CrlVerifier is used when the certificate carries the no-check extension, either in place of OCSP
 * or after an OCSP I/O failure. Good and revoked OCSP answers, and failed responders, are kept for
 * 24 hours in two static maps shared by every caller and keyed by the value createCertId builds.
 * The instance methods adapt these static checks to CertificateChainValidator, turning exceptions
 * into Result values or false.
 */
package app.network2;

import Ng.x_2;

import Rg.d_2;

import android.util.Log;

import app.validation.Result;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import pg.C_2;
import pg.z;

import rb.N_2;

/**
 * Helper class with static methods to verify certificates using OCSP, falling back to {@link CrlVerifier}.
 */

public final class CertificateVerifier implements CertificateChainValidator {

    /**
     * 86,400 * 1000 = 86,400,000 ms, which fits in an int. It sets the default expiry of every
     * CachedResponse and the renewed expiry in cacheFailedResponder.
     */
    private static int cacheDurationMillis = 86400 * 1000; // 24 h

    /**
     * Static and concurrent, so it is shared by every instance and thread. Despite the name it
     * also stores revoked statuses, which queryOcspResponder reads back to reject a certificate
     * without a network call.
     */
    private static ConcurrentHashMap<Rg.b_2, CachedResponse> goodResponseCache = new ConcurrentHashMap<>();
    /**
     * Entries carry a null status; only their expiry matters. shouldSkipOcsp reads them, and
     * cacheFailedResponder adds or renews them.
     */
    private static ConcurrentHashMap<Rg.b_2, CachedResponse> failedResponderCache = new ConcurrentHashMap<>();

    /**
     * Gets the time for which OCSP statuses and failed OCSP responders are cached
     */
    static int getCacheDuration() {
        return cacheDurationMillis;
    }

    /**
     * Determines whether now lies within the validity period of the OCSP response,
     * allowing five minutes on each side.
     *
     * @param response
     *          the single OCSP response
     * @return phase
     *          the timing phase of the response
     */
    private static TimingPhase determineValidity(Rg.j_2 response) {
        Date thisUpdate;
        Date nextUpdate;
        thisUpdate = response.d();

        if (response.c() != null) {
            nextUpdate = response.c();
        } else {
            // Without nextUpdate the window collapses to thisUpdate plus or minus the margin, a
            // total of ten minutes.
            nextUpdate = thisUpdate;
            Log.d("CertificateVerifier", "no OCSP nextUpdate");
        }

        Log.d("CertificateVerifier", "OCSP thisUpdate: " + thisUpdate);
        Log.d("CertificateVerifier", "(OCSP) nextUpdate: " + nextUpdate);

        // 300,000 ms. Example: with thisUpdate at T and nextUpdate at T+30 min, the accepted
        // window runs from T-5 min to T+35 min.
        int validityMillis = 5 * 60 * 1000;//some wiggle room
        Date validityStart = new Date(thisUpdate.getTime() - validityMillis);
        Date validityEnd = new Date(nextUpdate.getTime() + validityMillis);

        Date attempt = new Date();
        TimingPhase phase = null;
        // Both comparisons are strict, so a current time exactly on validityStart or validityEnd
        // counts as DURING.
        if (attempt.compareTo(validityStart) < 0) {
            phase = TimingPhase.BEFORE;
        } else if (attempt.compareTo(validityEnd) > 0) {
            phase = TimingPhase.AFTER;
        } else {
            phase = TimingPhase.DURING;
        }
        return phase;
    }

    /**
     * Checks the certificates of the chain that are not self-signed.
     *
     * @param certificates
     *          the chain of certificates to check
     * @return true if at least one of them passes hasOcspNoCheck and none has an OCSP responder URI
     */
    public static boolean hasOcspExtensionWithoutUri(X509Certificate[] certificates) throws CertificateEncodingException {
        boolean hasOcspNoCheck = false, hasOcspUri = false;
        for (X509Certificate certificate : certificates) {
            // Self-signed certificates are ignored, so an empty array, or a chain made only of
            // self-signed certificates, returns false.
            if (!isSelfSigned(certificate)) {
                if (hasOcspResponderUri(certificate))
                    hasOcspUri = true;
                if (hasOcspNoCheck(certificate))
                    hasOcspNoCheck = true;
            }
        }
        return hasOcspNoCheck && !hasOcspUri;
    }

    private static Rg.b_2 createCertId(X509Certificate cert, X509Certificate issuer) {
        try {
            // The first argument supplies the encoded certificate and the second the serial
            // number, so argument order decides the key. All three callers end up with (issuer,
            // subject): validateChain passes the issuer first to shouldSkipOcsp and
            // cacheFailedResponder, and queryOcspResponder does the same. That keeps the cache
            // lookups and stores in agreement.
            return new Rg.b_2(new ci.b_2().c("AndroidOpenSSL").b().a(Rg.b_2.b),
                    new Pg.g_2(cert.getEncoded()),issuer.getSerialNumber());
        } catch (ai.i_2 | d_2 | CertificateEncodingException | IOException e) {
            Log.d("CertificateVerifier", "Can't generate CertificateID for issuer/cert");
        }
        // Null signals failure. shouldSkipOcsp treats it as skip, queryOcspResponder throws, and
        // cacheFailedResponder records nothing.
        return null;
    }

    private static BigInteger extractNonce(Rg.a_2 resp) throws d_2 {
        final Ng.w_2 nonceExt = resp.b(Dg.d_2.c);
        // A missing extension becomes a d_2 rather than a null result. The single caller catches
        // every d_2 from this method and only logs it, so the OCSP check carries on.
        if (nonceExt == null) {
            Log.w("CertificateVerifier", "No nonce from the server");
            throw new d_2("No nonce extension from the server");
        }

        final z asn1nonce;
        try {
            asn1nonce = z.d0(nonceExt.G().j0());
        } catch (IOException e) {
            throw new d_2("Invalid encoding of nonce extension value in OCSP response", e);
        }
        if (!(asn1nonce instanceof pg.q0_2)) {
            throw new d_2("Nonce extension value in OCSP response is not an OCTET STRING");
        }
        // Reads the octet bytes as a signed two's-complement number, which is the form
        // queryOcspResponder compares against its own BigInteger nonce.
        return new BigInteger(((pg.q0_2) asn1nonce).j0());
    }

    /**
     * Gets the OCSP responder URI from the authority information access extension of the certificate.
     * @param cert the certificate
     * @return the first OCSP responder URI, or null if there is none
     */
    private static String getOcspUri(java.security.cert.X509Certificate cert) throws CertificateEncodingException {
        final Qg.e_2 instance = new Qg.e_2(cert);

        final Ng.w_2 aia =
                instance.a(Ng.w_2.T5);
        // With no extension, or after an IOException that is logged and swallowed, the result is
        // null. A malformed extension therefore behaves like an absent URI, and validateChain
        // takes the non-OCSP branch.
        if (aia != null) {
            try {
                final pg.o_2 aiaOctetStream =
                        new pg.o_2(aia.G().c());
                final Ng.h_2 accessInfo = Ng.h_2
                        .G((C_2) aiaOctetStream.R());
                final Ng.a_2[] accessDescription = accessInfo.x();
                for (Ng.a_2 anAccessDescription : accessDescription) {
                    // general name tag 6 is a uniform resource identifier
                    if (anAccessDescription.x().c0(Ng.a_2.x) && anAccessDescription.v().R() == 6) {
                        return ((pg.F_2) anAccessDescription.v().G())
                                .f();
                    }
                }
            } catch (IOException e) {
                Log.d("CertificateVerifier", "Can't inspect certificate", e);
            }
        }

        return null;
    }

    /**
     * Checks whether the certificate carries the extension checked here.
     * @param cert: the certificate
     * @return true if the certificate contains the extension.
     */
    private static boolean hasOcspNoCheck(X509Certificate cert) {
        // Only the presence of the extension is tested; its value is never read.
        return cert.getExtensionValue(org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers.id_pkix_ocsp_nocheck.getId()) != null;
    }

    /**
     * check if certificate contains ocsp uri
     * @param cert the certificate
     * @return true if yes
     */
    private static boolean hasOcspResponderUri(X509Certificate cert) throws CertificateEncodingException {
        return getOcspUri(cert) != null;
    }

    public static boolean isSelfSigned(X509Certificate x509Certificate) {
        try {
            // Any GeneralSecurityException counts as not self-signed, including an unsupported
            // signature algorithm or a certificate signed by a different key.
            x509Certificate.verify(x509Certificate.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     *
     * @return true if the OCSP check should be skipped
     */
    private static boolean shouldSkipOcsp(X509Certificate cert, X509Certificate candidateIssuer) {
        // validateChain calls this with the issuer first, despite the parameter names, so the key
        // matches the one queryOcspResponder caches under.
        Rg.b_2 certId = createCertId(cert, candidateIssuer);
        if (certId == null) {
            return true;
        }

        CachedResponse cachedFailure = failedResponderCache.get(certId);
        if (cachedFailure == null) {
            return false;
        }

        // An expired entry is left in the map; cacheFailedResponder later renews it instead of
        // adding a new one.
        if (cachedFailure.isExpired()) {
            return false;
        }

        Log.d("CertificateVerifier", "Failed OCSP responder in our cache");
        return true;
    }

    /**
     * Extends d_2, so validateChain reports it through its d_2 branch as "OCSP Validation failed"
     * rather than as an I/O failure.
     */
    private static class MissingOcspUriException extends d_2 {
        public MissingOcspUriException() {
            super("No OCSP responder URI in certificate");
        }
    }

    /**
     * check status of the certificate by requesting its OCSP service.
     * @param cert: certificate to check, OCSP responder URI should present in it.
     * @param candidateIssuer: certificate issuer, the one who signed cert.
     */

    private static void queryOcspResponder(X509Certificate cert, X509Certificate candidateIssuer) throws d_2, IOException, CertificateEncodingException {
        String issuerName = candidateIssuer.getSubjectDN().getName();

        // Plain string comparison of the distinguished names; a mismatch fails before any cache
        // lookup or network traffic.
        if (!cert.getIssuerDN().getName().equals(issuerName)) {
            Log.e("CertificateVerifier",
                    String.format("Issuer does not match cert: %s != %s", cert.getIssuerDN().getName(), issuerName));
            throw new d_2("Issuer does not match cert");
        }
        String uriStr = getOcspUri(cert);

        if (uriStr == null) {
            Log.d("CertificateVerifier",
                    "OCSP responder URI not present in certificate.");
            throw new MissingOcspUriException();
        }
        final Rg.b_2 id = createCertId(candidateIssuer, cert);
        if (id == null){
            throw new d_2("Error retrieving the certificate identifier");
        }

        CachedResponse cachedResponse = goodResponseCache.get(id);
        // A fresh good status returns without a network call, and a fresh revoked status throws.
        // An expired entry, or a fresh one with any other status, is removed and the responder is
        // queried again.
        if (cachedResponse != null){
            if (!cachedResponse.isExpired()) {
                Log.v("CertificateVerifier", String.format("Got CACHED OCSP status for %s", cert.getSubjectDN().getName()));
                Rg.c_2 status = cachedResponse.status;
                if (status == Rg.c_2.a){
                    return;
                }
                if (status instanceof Rg.i_2) {
                    throw new d_2("Status of certificate is: revoked (from cache)");
                }
            }
            goodResponseCache.remove(id);
        }

        final Rg.f_2 ocspRequestGenerator = new Rg.f_2();
        ocspRequestGenerator.a(id);

        // A new Random is created on each call, and the nonce is sent as a non-critical extension
        // so the reply can be matched to this request.
        final BigInteger nonce = BigInteger.valueOf(new Random().nextLong());
        final Ng.w_2 ext = new Ng.w_2(Dg.d_2.c, false, nonce.toByteArray());
        ocspRequestGenerator.d(new x_2(ext));
        try {
            URL url = new URL(uriStr);
            Log.d("CertificateVerifier", String.format("OCSPChecker: connecting to OCSP service at: %s", url));
            HttpURLConnection httpConnection;
            httpConnection = (HttpURLConnection) url.openConnection();
            // 15-second connect and read timeouts. A timeout surfaces as an IOException, which
            // validateChain turns into a CRL fallback only for certificates with the no-check
            // extension.
            httpConnection.setConnectTimeout(15000);
            httpConnection.setReadTimeout(15000);
            httpConnection.setRequestMethod("POST");
            httpConnection.setRequestProperty("Content-type", "application/ocsp-request");
            httpConnection.setDoOutput(true);
            httpConnection.setDoInput(true);
            httpConnection.setRequestProperty("Accept", "application/ocsp-response");
            // The request is encoded before the headers are finished so that Content-length
            // matches the body written next.
            final byte[] requestderbytes = ocspRequestGenerator.b().a();
            httpConnection.setRequestProperty("Content-length",
                    String.valueOf(requestderbytes.length));
            try (OutputStream out = httpConnection.getOutputStream()) {
                out.write(requestderbytes);
                out.flush();
                // Any non-200 answer becomes an IOException and so follows the same fallback path
                // as a network failure.
                if (httpConnection.getResponseCode() != 200) {
                    Log.e("CertificateVerifier", String.format("Received HTTP error: {%d} - {%s}", httpConnection.getResponseCode(), httpConnection.getResponseMessage()));
                    throw new IOException("Bad response from the ocsp responder: " + uriStr);
                }
            }

            final Rg.a_2 ocspResp;
            try (InputStream inputStream = httpConnection.getInputStream()) {
                final Rg.g_2 ocspResponseHolder = new Rg.g_2(inputStream);
                // A non-zero response status throws d_2, not IOException, so validateChain reports
                // it as a validation failure with no CRL fallback.
                if (ocspResponseHolder.b() != 0) {
                    throw new d_2(
                            "OCSP response status: " + ocspResponseHolder.b());
                }

                ocspResp = (Rg.a_2) ocspResponseHolder.a();
                if (ocspResp == null) {
                    Log.e("CertificateVerifier", "No response received from OCSP responder. Make sure the correct CA is specified.");
                    throw new d_2(
                            "No intelligible response from OCSP responder: "
                                    + uriStr);
                }
            }

            final BigInteger serialNumber = cert.getSerialNumber();

            try {
                final BigInteger nonceFromResp = extractNonce(ocspResp);
                if (!Objects.equals(nonceFromResp, nonce)) {
                    Log.w("CertificateVerifier", "Nonce does not match - possible replay attack?");
                }
            } catch (d_2 e) {
                Log.w("CertificateVerifier", "Nonce not present - possible replay attack or nonce is not supported");
            }

            // The key the response must be signed with: the CA's, or that of a responder
            // certificate the CA issued.
            PublicKey signerKey = candidateIssuer.getPublicKey();
            final Pg.g_2[] responderCerts = ocspResp.a();
            if (responderCerts.length == 0) {
                Log.d("CertificateVerifier","No responseCertificates found in BasicOCSPResp");
            } else {
                Log.d("CertificateVerifier", String.format(
                        "Found " + responderCerts.length + " responseCertificates entries in BasicOCSPResp!"));
                // Only the first embedded certificate is examined. If it is byte-identical to the
                // issuer, the issuer's key stays the signer key.
                Pg.g_2 responderCertificateHolder = responderCerts[0];

                if (!Arrays.equals(candidateIssuer.getEncoded(), responderCertificateHolder.getEncoded())) {
                    try {
                        Log.d("CertificateVerifier", "creating ocsp responder cert...");
                        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                        X509Certificate responderCertificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(responderCertificateHolder.getEncoded()));
                        Log.d("CertificateVerifier", "checking extended key usage...");
                        List<String> extendedKeyUsage = responderCertificate.getExtendedKeyUsage();
                        if (extendedKeyUsage != null) {
                            Log.d("CertificateVerifier", "checking for OCSP Signing bit...");
                            // A delegated responder must list the OCSP signing extended key usage
                            // and must verify under the issuer's key before its own key replaces
                            // the issuer's.
                            if (!extendedKeyUsage.contains(Ng.F_2.E5.v())) {
                                throw new d_2("OCSP Responder certificate should have a OCSPSigning extended key usage");
                            }
                        } else {
                            throw new d_2("OCSP Responder certificate has no extended key usage extension");
                        }
                        try {
                            responderCertificate.verify(candidateIssuer.getPublicKey());
                        } catch (GeneralSecurityException e) {
                            throw new d_2("OCSP Responder certificate is not issued by the CA", e);
                        }
                        signerKey = responderCertificate.getPublicKey();
                    } catch (CertificateException e) {
                        throw new d_2("CertificateException", e);
                    }
                } else {
                    Log.d("CertificateVerifier", "OCSP Responder certificate equals the CA certificate");
                }
            }

            try {
                // The whole response is checked against whichever key was chosen above; an invalid
                // signature throws before any status is read.
                if (!ocspResp.isSignatureValid(new JcaContentVerifierProviderBuilder().build(signerKey))) {
                    throw new d_2("OCSP response signature is not valid");
                }
            } catch (OperatorCreationException e) {
                throw new d_2("Can't verify the OCSP response signature", e);
            }

            // Find the response for the certificate from the request
            for (Rg.j_2 singleResponse : ocspResp.c()) {
                //if this is not the id we're looking for (i.e. different cert), continue
                if (!singleResponse.a().equals(id)) {
                    continue;
                }
                // Verify the validity date of the response
                TimingPhase valid = determineValidity(singleResponse);
                // The time window is checked before the status, so an out-of-window answer fails
                // even when it reports good.
                if (valid == TimingPhase.BEFORE) {
                    throw new d_2("OCSP response not yet valid");
                } else if (valid == TimingPhase.AFTER) {
                    throw new d_2("OCSP response expired");
                }

                Rg.c_2 certificateStatus;
                certificateStatus = singleResponse.b();
                if (certificateStatus == Rg.c_2.a) {
                    Log.v("CertificateVerifier", String.format("Status of certificate (with serial number %s) is: good", serialNumber.toString()));
                    // Good and revoked answers are cached for the cache duration; unknown and
                    // unrecognised statuses are never cached.
                    goodResponseCache.put(id, new CachedResponse(certificateStatus));
                    Log.v("CertificateVerifier", String.format("Caching %s", id.toString()));
                    return;
                } else if (certificateStatus instanceof Rg.i_2) {
                    Log.e("CertificateVerifier", String.format("Status of certificate (with serial number %s) is: revoked", serialNumber.toString()));
                    goodResponseCache.put(id, new CachedResponse(certificateStatus));
                    Log.v("CertificateVerifier", String.format("Caching revoked %s", id.toString()));
                    throw new d_2("Status of certificate is: revoked");
                } else if (certificateStatus instanceof Rg.k_2){
                    Log.e("CertificateVerifier", String.format("Status of certificate (with serial number %s) is: unknown", serialNumber.toString()));
                    throw new d_2("Status of certificate is: unknown");
                } else {
                    Log.e("CertificateVerifier", String.format("Status of certificate (with serial number %s is: not recognized", serialNumber.toString()));
                    throw new d_2("Status of certificate is: not recognized");
                }
            }

            // If none of the certificates match
            throw new d_2(
                    "No certificates in the OCSP response match the certificate supplied in the OCSP request");
        } catch (IOException ioe) {
            Log.e("CertificateVerifier", String.format("I/O failure is being ignored: %s", ioe.getLocalizedMessage()), ioe);
            // I/O failures are rethrown unchanged so validateChain can tell them apart from d_2
            // validation failures.
            throw ioe;
        }
    }

    /**
     * Cache that this OCSP responder has failed
     */
    private static void cacheFailedResponder(X509Certificate cert, X509Certificate responder) {
        // Called as (issuer, subject), so the key matches the one shouldSkipOcsp looks up.
        Rg.b_2 id = createCertId(cert, responder);
        if (id == null) {
            return;
        }
        CachedResponse cachedFailure = failedResponderCache.get(id);
        if (cachedFailure != null) {
            // An existing entry, expired or not, is renewed to now plus 24 hours rather than
            // replaced.
            cachedFailure.expiry = new Date(System.currentTimeMillis() + getCacheDuration());
            Log.d("CertificateVerifier", "replacing expired time for failed OCSP responder");
        } else {
            failedResponderCache.put(id, new CachedResponse(null));
            Log.d("CertificateVerifier", "Adding failed OCSP responder to cache");
        }
    }

    /**
     * Checks the revocation status of each cert in the chain: by OCSP where the cert has a responder URI,
     * otherwise (or when the responder fails) through CrlVerifier.
     * @param certs: the cert chain to check.
     * @throws CertificateException if the chain is not valid
     */
    public static void validateChain(X509Certificate[] certs, boolean allowSelfSignedRoot, HashMap<String, X509Certificate> trustedCaCerts) throws CertificateException {
        try {
            // Only certs[0] is tested for self-signing; later certificates may be self-signed
            // whatever the flag says.
            if (!allowSelfSignedRoot && isSelfSigned(certs[0])) {
                throw new CrlVerificationException("The certificate is self-signed.");
            }

            int certsIndex = 0;
            for (X509Certificate cert : certs) {
                X509Certificate candidateIssuer;
                // Example: for [leaf, intermediate], the leaf is checked against the intermediate,
                // and the intermediate against the entry in trustedCaCerts stored under its issuer
                // DN string. A missing entry fails the whole chain.
                if (certsIndex + 1 < certs.length) {
                    candidateIssuer = certs[certsIndex + 1];
                } else {
                    candidateIssuer = trustedCaCerts.get(cert.getIssuerDN().getName());
                    if (candidateIssuer == null) {
                        throw new CrlVerificationException("The root/issuer CA certificate is not trusted: " + cert.getIssuerDN().getName());
                    }
                }
                // OCSP is used only when the certificate has a responder URI and no unexpired
                // failure is cached. On an I/O failure the certificate falls back to CRL, and the
                // responder is recorded as failed, only when the no-check extension is present;
                // otherwise the IOException propagates.
                if (hasOcspResponderUri(cert) && !shouldSkipOcsp(candidateIssuer, cert)) {
                    try {
                        // cert has OCSP, query it
                        queryOcspResponder(cert, candidateIssuer);
                    } catch (IOException e) {
                        if (hasOcspNoCheck(cert)) {
                            CrlVerifier.checkRevocation(cert, candidateIssuer, trustedCaCerts);
                            cacheFailedResponder(candidateIssuer, cert);
                        } else {
                            throw e;
                        }
                    }
                } else if (hasOcspNoCheck(cert)) {
                    // cert does not have valid OCSP - use CRL
                    CrlVerifier.checkRevocation(cert, candidateIssuer, trustedCaCerts);
                }
                certsIndex++;
            }
        } catch (CrlVerificationException e) {
            throw e;
        } catch (d_2 e) {
            throw new CrlVerificationException("OCSP Validation failed", e);
        } catch (Exception e) {
            throw new CrlVerificationException(
                    "Error verifying the certificate: " + certs[0].getSubjectX500Principal(), e);
        }
    }

    /**
     * Shared by both caches. status is null for failed-responder entries, and expiry is mutable so
     * that cacheFailedResponder can renew it in place.
     */
    private static class CachedResponse {
        Rg.c_2 status;
        Date expiry;

        CachedResponse(Rg.c_2 status, Date expiry) {
            this.status = status;
            if (expiry == null) {
                this.expiry = new Date(System.currentTimeMillis() + getCacheDuration());
            } else {
                this.expiry = expiry;
            }
        }

        CachedResponse(Rg.c_2 status) {
            this(status, null);
        }

        boolean isExpired() {
            // Strictly after, so at exactly the expiry instant an entry still counts as valid.
            return new Date().after(expiry);
        }
    }

    @Override
    public boolean isChainTrusted(X509Certificate[] certChain) {
        try {
            // Any CertificateException, including the CertificateEncodingException that the helper
            // declares, yields false rather than an error.
            return hasOcspExtensionWithoutUri(certChain);
        } catch (CertificateException e) {
            return false;
        }
    }

    @Override
    public Result validatePair(X509Certificate certificate, X509Certificate issuer) {
        try {
            // Checks the pair by CRL only, with no OCSP. The CA certificates are loaded anew on
            // each call.
            CrlVerifier.checkRevocation(certificate, issuer, CrlVerifier.loadCaCertificates());
            return new Result.Success(N_2.a);
        } catch (CertificateException e) {
            return new Result.Failure(e);
        }
    }

    @Override
    public Result validateChain(X509Certificate[] chain) {
        try {
            // Rejects a self-signed first certificate and loads the trusted CAs anew on each call.
            validateChain(chain, false, CrlVerifier.loadCaCertificates());
            return new Result.Success(N_2.a);
        } catch (CertificateException e) {
            return new Result.Failure(e);
        }
    }
}
