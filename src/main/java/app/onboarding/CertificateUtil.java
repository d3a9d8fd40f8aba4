package app.onboarding;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.lannevel.accountmgr.newui.onboarding.CsrTemplate;

import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

/**
 * Certificate request helpers for the CSR provisioning flow. A CSR template names a cipher suite
 * such as "RSA-2048-SHA256" or "ECDSA_P256_SHA384": the key algorithm (RSA or EC), the key size (or
 * the curve size) and the digest of the request signature (SHA-256 when none is named).
 * validateCipherSuite checks the suite and remembers it for the next generateKeyPair and buildCsr.
 * Key pairs are made in the Android Keystore under the certificate alias, so the signed
 * certificate the server returns can later be installed next to the key.
 */
public final class CertificateUtil {
    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final Pattern NUMBER = Pattern.compile("(\\d+)");
    private static final Pattern DIGEST = Pattern.compile("SHA-?(1|224|256|384|512)");

    private String algorithm = KeyProperties.KEY_ALGORITHM_RSA;
    private int keySize = 2048;
    private String digest = "SHA256";

    private static final class Suite {
        final String algorithm;
        final int keySize;
        final String digest;

        Suite(String algorithm, int keySize, String digest) {
            this.algorithm = algorithm;
            this.keySize = keySize;
            this.digest = digest;
        }
    }

    private static Suite parse(String cipherSuite) throws ConfigurationException {
        if (cipherSuite == null) {
            throw new ConfigurationException("No CSR cipher suite");
        }
        String suite = cipherSuite.toUpperCase(Locale.US);
        String algorithm;
        if (suite.contains("RSA")) {
            algorithm = KeyProperties.KEY_ALGORITHM_RSA;
        } else if (suite.contains("EC")) {
            algorithm = KeyProperties.KEY_ALGORITHM_EC;
        } else {
            throw new ConfigurationException("Unsupported key algorithm in CSR cipher suite " + cipherSuite);
        }
        String digest = "SHA256";
        Matcher digestMatcher = DIGEST.matcher(suite);
        String withoutDigest = suite;
        if (digestMatcher.find()) {
            digest = "SHA" + digestMatcher.group(1);
            withoutDigest = suite.substring(0, digestMatcher.start()) + suite.substring(digestMatcher.end());
        }
        int size = -1;
        Matcher number = NUMBER.matcher(withoutDigest);
        while (number.find()) {
            int value = Integer.parseInt(number.group(1));
            if (KeyProperties.KEY_ALGORITHM_RSA.equals(algorithm) && value >= 1024 && value <= 8192) {
                size = value;
                break;
            }
            if (KeyProperties.KEY_ALGORITHM_EC.equals(algorithm) && (value == 256 || value == 384 || value == 521)) {
                size = value;
                break;
            }
        }
        if (size == -1) {
            throw new ConfigurationException("No usable key size in CSR cipher suite " + cipherSuite);
        }
        return new Suite(algorithm, size, digest);
    }

    /** The key size the cipher suite asks for, e.g. 2048 for "RSA-2048-SHA256". */
    public int keySizeOf(String cipherSuite) throws ConfigurationException {
        return parse(cipherSuite).keySize;
    }

    /** Checks the cipher suite and uses it for the next key pair and request. */
    public void validateCipherSuite(String cipherSuite) throws ConfigurationException {
        Suite suite = parse(cipherSuite);
        this.algorithm = suite.algorithm;
        this.keySize = suite.keySize;
        this.digest = suite.digest;
    }

    /** Makes a signing key pair of the current suite in the Android Keystore under alias. */
    public KeyPair generateKeyPair(String alias) throws Exception {
        KeyGenParameterSpec.Builder spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                .setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA224, KeyProperties.DIGEST_SHA256,
                        KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512);
        if (KeyProperties.KEY_ALGORITHM_RSA.equals(algorithm)) {
            spec.setKeySize(keySize)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS);
        } else {
            spec.setAlgorithmParameterSpec(new ECGenParameterSpec(keySize == 521 ? "secp521r1" : keySize == 384 ? "secp384r1" : "secp256r1"));
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, ANDROID_KEYSTORE);
        generator.initialize(spec.build());
        return generator.generateKeyPair();
    }

    /**
     * A PEM PKCS#10 request for the key pair, signed with its private key. The subject holds the
     * template's common name (or commonName, or the email), its uid and the email; the template's
     * challenge password, with its OTP suffix, goes into the challengePassword attribute.
     */
    public String buildCsr(KeyPair keyPair, String commonName, String email, CsrTemplate template) throws Exception {
        X500NameBuilder subject = new X500NameBuilder(BCStyle.INSTANCE);
        String cn = template.getCn() != null ? template.getCn() : commonName != null ? commonName : email;
        if (cn != null && !cn.isEmpty()) {
            subject.addRDN(BCStyle.CN, cn);
        }
        if (template.getUid() != null && !template.getUid().isEmpty()) {
            subject.addRDN(BCStyle.UID, template.getUid());
        }
        String mail = template.getEmail() != null ? template.getEmail() : email;
        if (mail != null && !mail.isEmpty()) {
            subject.addRDN(BCStyle.EmailAddress, mail);
        }
        X500Name name = subject.build();
        PKCS10CertificationRequestBuilder builder = new JcaPKCS10CertificationRequestBuilder(name, keyPair.getPublic());
        String challenge = template.getChallengePassword();
        if (challenge != null && !challenge.isEmpty()) {
            String suffix = template.getCsrCipherSuiteOTPSuffix();
            builder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_challengePassword,
                    new DERPrintableString(suffix != null ? challenge + suffix : challenge));
        }
        String signatureAlgorithm = digest + (KeyProperties.KEY_ALGORITHM_RSA.equals(algorithm) ? "withRSA" : "withECDSA");
        ContentSigner signer = new JcaContentSignerBuilder(signatureAlgorithm).build(keyPair.getPrivate());
        PKCS10CertificationRequest request = builder.build(signer);
        String body = Base64.encodeToString(request.getEncoded(), Base64.DEFAULT);
        return "-----BEGIN CERTIFICATE REQUEST-----\n" + body + "-----END CERTIFICATE REQUEST-----\n";
    }
}
