/*
 * Signs a challenge with an RSA key held in the Android keystore under the client alias plus
 * "-biometric", and returns the result as a Base64 CMS SignedData envelope. createEnvelope can
 * first regenerate that key through createBiometricKey, which takes the key size from the client
 * certificate's RSA modulus or from an explicit keySize. The key needs user authentication by
 * strong biometric or device credential within a time window, so signing can fail until the user
 * has authenticated. Messages that mark such failures are turned into
 * UserNotAuthenticatedException. Both methods open their own AndroidKeyStore instance, and the
 * keystore is the only state they share.
 */
package app.auth2;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import app.diag.DebugLog;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

public class CmsEnvelopeCreator {
    private static final String TAG = "CMSEnvelopeCreator";

    /**
     * Replaces any key under biometricKeyAlias with a new RSA sign/verify key pair. It logs and
     * returns without creating a key when the client certificate is missing, or when
     * clientKeyAlias is null and keySize is 0. Keystore and generator errors are logged and
     * rethrown.
     */
    private void createBiometricKey(String clientKeyAlias, String biometricKeyAlias,
                                    int userConfirmationTTL, int keySize) throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException {
        try {
            DebugLog.info(TAG, "createBiometricKeyWithAlias: generating new key with TTL: " + userConfirmationTTL);
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);

            int keyLength;

            // A non-null clientKeyAlias takes precedence over keySize. For example, a client
            // certificate with a 2048-bit modulus yields a 2048-bit key even if keySize is 4096.
            if (clientKeyAlias != null || keySize != 0) {
                if (clientKeyAlias != null) {
                    // clientKeyAlias can be null if user is sending a custom keyLength
                    X509Certificate clientCert = (X509Certificate) ks.getCertificate(clientKeyAlias);
                    if (clientCert == null) {
                        DebugLog.error(TAG, "failed to load client cert");
                        return;
                    }

                    // The cast assumes the client certificate holds an RSA public key; any other
                    // key type throws ClassCastException, which the catch below logs and rethrows.
                    RSAPublicKey pubKey = (RSAPublicKey) clientCert.getPublicKey();
                    DebugLog.info(TAG, "Loaded client cert with key length: " + pubKey.getModulus().bitLength());
                    keyLength = pubKey.getModulus().bitLength();
                } else {
                    // Received a custom key length, so use that instead
                    keyLength = keySize;
                }

                // Any existing key under the alias is deleted before the new pair is generated
                // under that same alias.
                if (ks.getKey(biometricKeyAlias, null) != null) {
                    ks.deleteEntry(biometricKeyAlias);
                }

                // The key can be used only within userConfirmationTTL seconds after the user
                // authenticates by strong biometric or device credential. Enrolling new biometrics
                // invalidates it, and it signs with PKCS#1 padding over SHA-256 or SHA-384.
                // Requiring an unlocked device is switched on only at API level 35 and above.
                KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder(biometricKeyAlias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE, KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setUserAuthenticationRequired(true)

                        .setUnlockedDeviceRequired(Build.VERSION.SDK_INT >= 35)

                        .setInvalidatedByBiometricEnrollment(true)

                        // NOTE: Also allow device passcode as user auth param
                        .setUserAuthenticationParameters(userConfirmationTTL, KeyProperties.AUTH_DEVICE_CREDENTIAL | KeyProperties.AUTH_BIOMETRIC_STRONG)
                        .setKeySize(keyLength)
                        .setUserConfirmationRequired(false);

                KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                kpg.initialize(specBuilder.build());
                // generateKeyPair stores the pair in AndroidKeyStore under biometricKeyAlias, so
                // the returned KeyPair is not kept.
                kpg.generateKeyPair();

                // This check only logs success; if the key is absent, createEnvelope finds out
                // when it loads the key and returns null.
                if (ks.getKey(biometricKeyAlias, null) != null) {
                    DebugLog.info(TAG, "Successfully created biometric key");
                }
                return;
            }
            // Reached only when clientKeyAlias is null and keySize is 0, which leaves no key
            // length to use.
            DebugLog.error(TAG,"Invalid key size while trying to create biometric key");
        } catch (Exception e) {
            DebugLog.error(TAG, "failed to create key:" + e.getMessage(), e);
            throw e;
        }
    }

    /**
     * Returns the Base64 envelope, or null when no key exists under the derived alias. keyTTL must
     * parse as an integer when present; otherwise NumberFormatException is thrown before the
     * keystore is opened.
     */
    public String createEnvelope(String clientKeyAlias, byte[] challenge,
                                 String newKey, String keyTTL, int keySize) throws
            CMSException, OperatorCreationException, UserNotAuthenticatedException, IOException,
            InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException {

        DebugLog.debug(TAG, "create() clientKeyAlias: " + clientKeyAlias
                + " challenge: " + challenge + " newKey: " + newKey + " keyTTL: " + keyTTL);
        // A null clientKeyAlias yields the alias "null-biometric" through string concatenation.
        String biometricKeyAlias = clientKeyAlias + "-biometric";
        DebugLog.debug(TAG, "create() biometricKeyAlias: " + biometricKeyAlias);

        if (newKey != null && newKey.equalsIgnoreCase("true")) {
            DebugLog.debug(TAG, "create() creating new key");
            // newKey is matched against "true" without regard to case. For example, newKey "TRUE"
            // with a null keyTTL creates the key with a 60-second authentication window.
            createBiometricKey(clientKeyAlias, biometricKeyAlias, (keyTTL != null ? Integer.parseInt(keyTTL) : 60), keySize);
        } else {
            DebugLog.debug(TAG, "create() using existing key");
        }

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // The key is looked up without a password; a missing private key ends the call with
            // null.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(biometricKeyAlias, null);
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate(biometricKeyAlias);

            if (privateKey == null) {
                DebugLog.info(TAG, "biometric key does not exist");
                return null;
            }

            DebugLog.info(TAG, "Successfully loaded key with alias: " + biometricKeyAlias);

            // Create the certificate store
            List<X509Certificate> certList = new ArrayList<X509Certificate>();
            // The envelope's certificate store holds only the biometric key's own certificate,
            // which is also used as the signer's certificate below.
            certList.add(certificate);
            JcaCertStore certChain = new JcaCertStore(certList);

            // Data to be signed
            CMSProcessableByteArray signingData = new CMSProcessableByteArray(challenge);

            // Create the SignedData object
            CMSSignedDataGenerator signedDataGenerator = new CMSSignedDataGenerator();
            // Building the signer initialises signing with the auth-bound key, so a missing user
            // authentication can surface here as an OperatorCreationException.
            ContentSigner contentSigner = new JcaContentSignerBuilder("SHA256withRSA").build(privateKey);
            JcaSignerInfoGeneratorBuilder builder = new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build());
            SignerInfoGenerator infoGenerator = builder.build(contentSigner, certificate);

            signedDataGenerator.addSignerInfoGenerator(infoGenerator);
            signedDataGenerator.addCertificates(certChain);

            // Passing true encapsulates the challenge inside the envelope instead of producing a
            // detached signature.
            CMSSignedData cms = signedDataGenerator.generate(signingData, true);
            DebugLog.info(TAG, "Successfully generated CMS envelope using key alias: " + biometricKeyAlias);
            // NO_WRAP keeps the Base64 text on one line with no line breaks.
            return new String(Base64.encode(cms.getEncoded(), Base64.NO_WRAP));
        } catch (OperatorCreationException signerEx) {
            // A cause whose message contains "user not authenticated" in any letter case becomes a
            // new UserNotAuthenticatedException. A UserNotAuthenticatedException one level deeper
            // is only logged, and the original exception is rethrown.
            Throwable cause = signerEx.getCause();
            if (cause != null) {
                DebugLog.error(TAG, "Cause: " + cause.getMessage());
                // Note: The getMessage string name might not be the most reliable way to check.
                // It's better to check the cause's type if possible, but message contents can be used as a fallback.
                if (cause.getMessage() != null && cause.getMessage().toLowerCase().contains("user not authenticated")) {
                    // If the critical exception is found, throw the specific exception.
                    throw new UserNotAuthenticatedException();
                }
                Throwable realCause = cause.getCause();
                if (realCause instanceof UserNotAuthenticatedException) {
                    DebugLog.error(TAG, "Real cause: UserNotAuthenticated");
                }
            }
            // If the inner cause is not what we're looking for, rethrow the original exception.
            throw signerEx;
        }
        catch (Exception e) {
            // Exceptions rethrown by the previous catch do not reach this block. Here a message
            // such as "User Not Authenticated ..." also becomes UserNotAuthenticatedException, and
            // anything else is logged and rethrown unchanged.
            if (e.getMessage() != null && e.getMessage().toLowerCase().contains("user not authenticated")) {
                // If the critical exception is found, throw the specific exception.
                throw new UserNotAuthenticatedException();
            }
            DebugLog.error(TAG, "Unknown Exception:" + e.getMessage() , e);
            throw e;
        }
    }
}
