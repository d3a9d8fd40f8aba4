/*
 * Checks whether an X.509 certificate is revoked. It reads the CRL distribution point URLs from
 * the certificate's extension, fetches a CRL, verifies the CRL's signature, and then tests the
 * certificate against it. checkRevocation drives the flow: it first prefers a fresh entry from the
 * static URL-keyed cache, then tries each URL in order through loadCrl, which downloads and
 * caches. The CRL signature is checked with either a caller-supplied issuer or a CA looked up by
 * issuer name in the map that loadCaCertificates builds once from the device CA store.
 */
package app.network2;

import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.Extension;
import x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import x509.NetworkStateUtils;
import asn1.Asn1InputStream;
import asn1.Ia5String;
import asn1.OctetString;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

public abstract class CrlVerifier {
    /**
     * Default lifetime in milliseconds for a cached CRL that carries no next-update time;
     * 86,400,000 ms is 24 hours.
     */
    private static long cacheDurationMillis = 86400000;
    /**
     * Maps each CRL URL to its downloaded CRL. Every read and write holds this map's lock, but
     * downloads run outside it.
     */
    private static final HashMap<String, CrlCacheEntry> crlCache = new HashMap<>();
    /**
     * Built once by loadCaCertificates, keyed by subject name, and then reused on later calls.
     */
    private static HashMap<String, X509Certificate> trustedCaCerts = null;

    private static final class CrlCacheEntry {
        private final X509CRL crl;
        private final Date nextUpdate;

        private CrlCacheEntry(X509CRL x509crl, Date nextUpdate) {
            this.crl = x509crl;
            // Uses the CRL's own next-update time when present, otherwise now plus the cache
            // duration read at construction. A later setCacheDuration call therefore leaves
            // existing entries unchanged.
            this.nextUpdate = nextUpdate != null ? nextUpdate : defaultNextUpdate();
        }

        private boolean isNotExpired() {
            // The entry is still fresh at the exact next-update instant and expires only once the
            // current time is strictly after it.
            return !new Date().after(this.nextUpdate);
        }

        private static Date defaultNextUpdate() {
            return new Date(System.currentTimeMillis() + CrlVerifier.getCacheDuration());
        }
    }

    static long getCacheDuration() {
        return cacheDurationMillis;
    }

    /**
     * Returns a cached CRL while it is fresh, drops a stale one, then downloads and caches a new
     * one. It returns null without any download when the URL's scheme is not http, https or ftp.
     */
    private static X509CRL loadCrl(String crlURL) throws IOException, CRLException, CertificateException {
        CrlCacheEntry cached;
        synchronized (crlCache) {
            cached = crlCache.get(crlURL);
        }
        if (cached != null) {
            if (cached.isNotExpired()) {
                Log.v("CRLVerifier", String.format("Got CACHED crl entries for %s", cached.crl.getIssuerX500Principal().getName()));
                return cached.crl;
            }
            synchronized (crlCache) {
                crlCache.remove(crlURL);
            }
        }

        String crlURLlc = crlURL.toLowerCase();
        if (!crlURLlc.startsWith("http://") && !crlURLlc.startsWith("https://") && !crlURLlc.startsWith("ftp://")) {
            Log.w("CRLVerifier", String.format("CrlURL not http(s): %s", crlURL));
            return null;
        }

        X509CRL crl = downloadCrl(crlURL);
        Log.v("CRLVerifier", String.format("Downloaded crl entries for %s", crl.getIssuerX500Principal().getName()));

        Date nextUpdate = crl.getNextUpdate();
        if (nextUpdate != null) {
            Log.d("CRLVerifier", String.format("CRL expires next at %s", DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM).format(nextUpdate)));
        }
        // A concurrent caller that downloaded the same URL may already have stored an entry; this
        // put replaces it.
        synchronized (crlCache) {
            crlCache.put(crlURL, new CrlCacheEntry(crl, nextUpdate));
        }
        return crl;
    }

    private static X509CRL downloadCrl(String crlURL) throws IOException, CRLException, CertificateException {
        Log.d("CRLVerifier", String.format("Downloading CRL for %s", crlURL));
        URL url = new URL(crlURL);
        // try-with-resources closes the stream whether parsing succeeds or throws.
        try (InputStream crlStream = url.openStream()) {
            CertificateFactory cf = createCertificateFactory();
            if (cf == null) {
                throw new CRLException();
            }
            Log.d("CRLVerifier", "getCertificateFactory() success!");
            // The cast holds because the X.509 factory produces X509CRL instances.
            return (X509CRL) cf.generateCRL(crlStream);
        }
    }

    private static CertificateFactory createCertificateFactory() throws CertificateException {
        Log.d("CRLVerifier", "calling Android N CertificateFactory::getInstance");
        return CertificateFactory.getInstance("X.509");
    }

    private static List<String> extractCrlUrls(X509Certificate certificate) throws IOException {
        // getExtensionValue returns the extension's DER encoding wrapped in an OCTET STRING, or
        // null when the certificate has no such extension; null yields an empty list.
        byte[] extPointsVal = certificate.getExtensionValue(Extension.crlDistributionPoints.getId());
        if (extPointsVal == null) {
            return new ArrayList<>();
        }

        // Unwraps the outer OCTET STRING, then parses the inner bytes as the distribution point
        // structure.
        byte[] extPointsAll = ((OctetString) new Asn1InputStream(new ByteArrayInputStream(extPointsVal)).readObject()).getOctets();
        Extensions extensions = Extensions.getInstance(new Asn1InputStream(new ByteArrayInputStream(extPointsAll)).readObject());

        // keep the general names with tag 6 of each full-name distribution point
        List<String> urls = new ArrayList<>();
        for (DistributionPoint ext : extensions.getDistributionPoints()) {
            NetworkStateUtils name = ext.getDistributionPoint();
            // Type 0 is the fullName form of a distribution point name, so names given relative to
            // the CRL issuer are skipped.
            if (name == null || name.getType() != 0) {
                continue;
            }
            for (GeneralName el : GeneralNames.getInstance(name.getName()).getNames())
                if (el.getTagNo() == 6) {
                    urls.add(Ia5String.getInstance(el.getName()).getString());
                }
        }

        return urls;
    }

    /**
     * Synchronized so that only one thread fills the map. trustedCaCerts is assigned before
     * loading, so after an exception later calls return whatever entries were already loaded and
     * never reload.
     */
    public static synchronized HashMap<String, X509Certificate> loadCaCertificates() {
        if (trustedCaCerts != null) {
            return trustedCaCerts;
        }
        trustedCaCerts = new HashMap<>();

        try {
            KeyStore ks = KeyStore.getInstance("AndroidCAStore");
            if (ks != null) {
                // AndroidCAStore loads with no input stream and no password.
                ks.load(null, null);
                Enumeration<String> aliases = ks.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
                    // A later alias with the same subject name replaces the earlier entry.
                    trustedCaCerts.put(cert.getSubjectDN().getName(), cert);
                }
            }
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException ex) {
            Log.e("CRLVerifier", "Exception building CA hash table", ex);
        }
        return trustedCaCerts;
    }

    /**
     * Applies only to entries created afterwards, and only to CRLs without their own next-update
     * time.
     */
    public static void setCacheDuration(long durationMillis) {
        cacheDurationMillis = durationMillis;
    }

    /**
     * Throws CrlVerificationException when the certificate is revoked or the check fails. It
     * returns normally when the certificate has no distribution points, or when no URL gives a CRL
     * and no I/O error occurred, for example when every URL is ldap:. The map argument is used
     * only when knownIssuer is null.
     */
    public static void checkRevocation(X509Certificate certToCheck, X509Certificate knownIssuer, HashMap<String, X509Certificate> trustedCaCerts) throws CrlVerificationException {
        try {
            List<String> crlUrls = extractCrlUrls(certToCheck);
            int numUrls = crlUrls.size();
            X509CRL crl = null;
            String crlUrl = null;

            // A cache-only first pass takes the first URL with a fresh cached CRL, so no network
            // call is made when any distribution point is already cached.
            for (String url : crlUrls) {
                CrlCacheEntry entry;
                synchronized (crlCache) {
                    entry = crlCache.get(url);
                }
                if (entry == null || !entry.isNotExpired()) {
                    continue;
                }
                crl = entry.crl;
                crlUrl = url;
                break;
            }

            if (crl == null) {
                IOException loadError = null;
                // Tries the URLs in order until one yields a CRL. An IOException moves on to the
                // next URL, while any other exception leaves the loop at once and is wrapped
                // below.
                for (int i = 0; i < numUrls; i++) {
                    String url = crlUrls.get(i);

                    try {
                        crl = loadCrl(url);
                        if (crl != null) {
                            crlUrl = url;
                            break;
                        }
                    } catch (IOException e) {
                        Log.w("CRLVerifier", String.format("IO Error reading CRL %s: %s", url, e.getMessage()));
                        loadError = e;
                    }
                }
                // Only the last I/O error is rethrown, and only when no URL yielded a CRL.
                if (crl == null && loadError != null) {
                    throw loadError;
                }
            }

            boolean bCheckedSuccesfully = false;
            if (crl != null) {
                // Without a known issuer, the signature is checked with the trusted CA whose
                // subject name equals the certificate's issuer name. Either way, a bad signature
                // throws before the revocation test runs.
                if (knownIssuer == null) {
                    verifyCrlWithRoot(crl, trustedCaCerts, certToCheck);
                } else {
                    crl.verify(knownIssuer.getPublicKey());
                }
                if (crl.isRevoked(certToCheck)) {
                    throw new CrlVerificationException("The certificate is revoked by CRL: " + crlUrl);
                }
                bCheckedSuccesfully = true;
            }
            // Reached with the flag unset only when no CRL was obtained, because a successful
            // check sets it and a revoked certificate throws.
            if (!crlUrls.isEmpty() && !bCheckedSuccesfully) {
                Log.w("CRLVerifier", "CRL Distribution points present, but none are supported or accessible");
            }
        }
        catch (Exception e) {
            // This class's own exceptions pass through unchanged, so the revoked message keeps its
            // URL. Everything else, including signature failures, is wrapped with its message and
            // cause.
            if (e instanceof CrlVerificationException) {
                throw (CrlVerificationException) e;
            } else {
                Log.w("CRLVerifier", String.format("Exception %s(%s)", e.getMessage(), e.getClass().getSimpleName()), e);
                throw new CrlVerificationException("Can not verify CRL for certificate (" + e.getMessage() + ")", e);
            }
        }
    }

    private static void verifyCrlWithRoot(X509CRL crl, HashMap<String, X509Certificate> trustedCaCerts, X509Certificate certToCheck) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CRLException, CrlVerificationException {
        // The lookup is an exact string match of the issuer name against the subject names used as
        // map keys.
        String name = certToCheck.getIssuerDN().getName();
        X509Certificate issuer = trustedCaCerts.get(name);
        if (issuer == null) {
            throw new CrlVerificationException("The root/issuer CA certificate is not trusted: " + certToCheck.getIssuerDN().getName());
        }
        crl.verify(issuer.getPublicKey());
    }
}
