/*
 * Produces a PEM-encoded certificate signing request whose key pair is created inside the Android
 * Keystore. The entry point, generate, first picks an unused keystore alias through uniqueAlias.
 * createCsr then turns the template's cipher suite name into an RSA or EC description, generates
 * the key pair under that alias, and hands it to buildSigningRequest. buildSigningRequest adds
 * extensions, subject and attributes, signs, and writes PEM text. Most failures are logged and
 * rethrown as Exception with a reason, and generate turns them into a null result; the injected
 * logger is the only state kept between calls.
 */
package csr

import Fg.CsrAttributeIds
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x500.X500NameBuilder
import Mg.X500AttributeTypes
import Ng.ExtensionOids
import org.bouncycastle.asn1.x509.ExtensionsGenerator
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import Ng.KeyPurposeIds
import org.bouncycastle.asn1.x509.KeyUsage
import V3.LogLevel
import V3.Logger
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import c8.CertificateGenerator
import c8.CsrTemplate2
import ci.SignerBuilder
import ei.JcaCsrBuilder
import java.io.IOException
import java.io.StringWriter
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.ECGenParameterSpec
import javax.security.auth.x500.X500Principal
import pg.DerIa5String
import pg.DerTextString
import pg.DerUtf8String
import pg.EncodableVector
import pg.ExtensionValue
import pg.ObjectIdentifier
import org.bouncycastle.util.io.pem.PemObject
import org.bouncycastle.util.io.pem.PemWriter

/**
 * Implements CertificateGenerator; every method other than generate is a private step in the CSR
 * pipeline.
 */
class AndroidCsrGenerator(
        private val log: Logger
) : CertificateGenerator {

    companion object

    /**
     * Holds what key generation and signing need from a suite name; keyType must equal "EC" for
     * the Ec variant, because generateKeyPairWithSpec picks its branch by that string and then
     * casts.
     */
    private sealed class CsrCipherSuite {
        data class Ec(val keyType:String, val paramName:String, val hashAlgorithm:String):CsrCipherSuite()
        data class Rsa(val keyType:String, val keySize:Int, val hashAlgorithm:String):CsrCipherSuite()
    }

    // Writes an error entry when the logger's minimum level allows it
    private fun logError(throwable: Throwable?, message: String) {
        val tag = log.tag
        if (log.settings.minLevel <= LogLevel.Error) {
            log.write(LogLevel.Error, tag, throwable, message)
        }
    }

    /**
     * The keystore is loaded with a null parameter before querying aliases. Candidates are the
     * base, then base-1, base-2 and so on, and the loop ends only when one is absent. The alias is
     * only checked here; the entry is created later, when the key pair is generated.
     */
    private fun uniqueAlias(prefix: String, username: String, email: String): String {
        val ks = KeyStore
            .getInstance("AndroidKeyStore")
            .apply { load(null) }

        var index = 0
        while (true) {
            val candidate =
                if (index == 0) {
                    buildAliasBase(prefix, username, email)
                } else {
                    "${buildAliasBase(prefix, username, email)}-$index"
                }

            if (!ks.containsAlias(candidate)) {
                return candidate
            }
            index++
        }
    }

    private fun buildAliasBase(prefix: String, username: String, email: String): String {
        var usernameBase = username
        var emailBase = email

        // trim off part after dot if any
        val po = username.indexOf('.')
        if ( po != -1 ) { usernameBase = usernameBase.substring(0, po) }

        // trim off domain portion if any
        val eo = email.indexOf("@")
        if ( eo != -1 ) { emailBase = emailBase.substring(0, eo) }

        return "$prefix-$usernameBase-$emailBase"
    }

    /**
     * The template must carry a cipher suite; the alias given here becomes the keystore entry that
     * holds the new private key.
     */
    private fun createCsr(alias: String, template: CsrTemplate2, email: String): String {
        if (template.cipherSuite == null) {
            throw Exception("no CSR cipher suite specified in the template!")
        }

        val cipherSuite = try {
            parseCipherSuite(template.cipherSuite!!)
        } catch (e:Exception) {
            logError(null, "failed to parse cipher suite")
            return ""
        }

        // generateKeyPair already logs and wraps its errors; this logs again and rethrows the same
        // exception to the caller.
        val kp = try {
            generateKeyPair(alias, cipherSuite)
        } catch (e:Exception) {
            logError(null, "failed to create key pair")
            throw e
        }

        // Passing null as adcsTemplate skips both the blank-template check and the template
        // extension on this path.
        return buildSigningRequest(kp,null,email, template, cipherSuite)
    }

    /**
     * Builds the extension set, then the subject name, then the signed request, then PEM text,
     * each in its own try block so the failing stage is named in the thrown message.
     */
    private fun buildSigningRequest(
        kp: KeyPair,
        adcsTemplate:String?,
        email: String,
        template: CsrTemplate2,
        cipherSuite: CsrCipherSuite
    ) : String {
        // Only a non-null blank value is rejected; null simply means no template extension is
        // added.
        if(adcsTemplate != null && adcsTemplate.isBlank()) {
            val msg = "ADCSTemplate must be specified."
            val ex = Exception(msg)
            logError( ex, msg )
            throw ex
        }

        // The common name is required because it is used both in the subject alternative name and
        // in the subject.
        if(template.commonName.isNullOrBlank()) {
            val ex = Exception("Certificate CN subject.")
            logError( ex, "Certificate CN subject must be specified." )
            throw ex
        }

        val publicKey = kp.public
        val privateKey = kp.private

        // Build extensions
        val extensionsGenerator = ExtensionsGenerator()
        val cnOid = X500AttributeTypes.CN

        // Every extension is added as non-critical, and any failure here is rethrown with the
        // underlying message appended.
        try {
            // Adding extension for AD CS Certificate Template (if specified)
            if(adcsTemplate != null) {
                // The template name is stored as a text string under the given OID.
                extensionsGenerator.addExtension(ObjectIdentifier("1.3.6.1.4.1.311.20.2"), false, DerTextString(adcsTemplate))
            }

            // Add key usage: digital signature and key encipherment (128 | 32)
            val usage = KeyUsage(160)
            extensionsGenerator.addExtension(ExtensionOids.keyUsage, false, usage)

            // Add extended key usage
            val keyPurposes = EncodableVector()
            keyPurposes.add(KeyPurposeIds.id_kp_clientAuth)
            extensionsGenerator.addExtension(ExtensionOids.extendedKeyUsage, false, ExtensionValue(keyPurposes))

            // Add subject alternative name carrying the CN
            val gName = X500NameBuilder(X500AttributeTypes.INSTANCE)
            gName.addRDN(cnOid, DerUtf8String(template.commonName))
            extensionsGenerator.addExtension(ExtensionOids.subjectAlternativeName, false, GeneralNames(arrayOf(GeneralName(gName.build()))))

        } catch (e: Exception) {
            logError( e, "Unable to add extensions to CSR" )
            throw Exception("Unable to add extensions to CSR. Reason: " + e.message)
        }

        // Create subject distinguished name (DN) for the cert signing request (CSR)
        val dnBuilder = X500NameBuilder()
        dnBuilder.addRDN(cnOid, DerUtf8String(template.commonName))
        dnBuilder.addRDN(X500AttributeTypes.EmailAddress, email)
        if(template.subjectAttribute != null) {
            dnBuilder.addRDN(X500AttributeTypes.UID, DerUtf8String(template.subjectAttribute))
        }

        val subject: X500Name

        // Build the distinguished name for the signing request.
        try {
            // build may throw IllegalArgumentException, which is rewrapped as a plain Exception
            // with its reason.
            subject = dnBuilder.build()
        } catch (ex: IllegalArgumentException) {
            throw Exception("Cannot create subject. Reason: " + ex.message)
        }

        // The signature algorithm comes straight from the suite, e.g. "RSA_3072_SHA384" yields
        // "SHA384WITHRSA".
        val hashAlgorithm = when ( cipherSuite ) {
            is CsrCipherSuite.Rsa -> cipherSuite.hashAlgorithm
            is CsrCipherSuite.Ec -> cipherSuite.hashAlgorithm
        }

        val csr = try {
            // Create and sign the cert signing request
            val p10Builder = JcaCsrBuilder(subject, publicKey)
            // The extensions reach the CA as a PKCS#9 extensionRequest attribute of the request.
            p10Builder.addAttribute(CsrAttributeIds.pkcs_9_at_extensionRequest, extensionsGenerator.generate())

            // A template request attribute, if present, is sent as the challengePassword
            // attribute, encoded as an IA5 string.
            if(template.requestAttribute != null) {
                p10Builder.addAttribute(CsrAttributeIds.pkcs_9_at_challengePassword, DerIa5String(template.requestAttribute))
            }
            // The signer uses the keystore-held private key, so signing runs inside the Android
            // Keystore under the digests its spec allows.
            p10Builder.build(SignerBuilder(hashAlgorithm).build(privateKey))
        } catch (e: Exception) {
            throw Exception("Unable to create certificate signing request. Reason: " + e.message)
        }

        val csrWriter = StringWriter()
        var pemWriter: PemWriter? = null

        try {
            // The DER bytes of the request are wrapped with the "CERTIFICATE REQUEST" PEM label.
            val pemObject = PemObject("CERTIFICATE REQUEST", csr.encoded)
            pemWriter = PemWriter(csrWriter)
            pemWriter.writeObject(pemObject)

        } catch (e : Exception) {
            logError(e, "Unable to convert CSR to PEM format")
            throw Exception("Unable to convert CSR to PEM format. Reason: " + e.message)
        } finally {
            // Closing the PEM writer flushes its buffer into csrWriter, so the string read after
            // this block holds the full PEM text; close failures are only logged.
            if (pemWriter != null) {
                try { pemWriter.close() }
                catch (e: IOException) { logError(e, "Unable to close pemWriter") }
            }

            try { csrWriter.close() }
            catch (e: IOException) { logError(e,"Unable to close csrWriter") }
        }

        return csrWriter.toString()
    }

    /**
     * Converts any key generation error into an Exception whose message carries the cause.
     */
    private fun generateKeyPair(alias:String, cipherSuite:CsrCipherSuite): KeyPair {
        return try {
            generateKeyPairWithSpec(alias, cipherSuite)
        } catch (e: Exception) {
            logError(e,"Unable to generate public/private key pair generator")
            throw Exception("Unable to generate private/public key pair. Reason: " + e.message)
        }
    }

    private fun generateKeyPairWithSpec(alias:String, cipherSuite:CsrCipherSuite): KeyPair {
        val keyType = when (cipherSuite) {
            is CsrCipherSuite.Rsa -> cipherSuite.keyType
            is CsrCipherSuite.Ec -> cipherSuite.keyType
        }

        // Naming the "AndroidKeyStore" provider makes the generated private key live in the
        // keystore under the alias.
        val kpg = KeyPairGenerator
            .getInstance(keyType, "AndroidKeyStore")

        // The purpose flags are distinct bits, so adding them yields the same mask as combining
        // them with or.
        val spec = KeyGenParameterSpec
            .Builder(alias, KeyProperties.PURPOSE_SIGN + KeyProperties.PURPOSE_VERIFY )

        // The branch is chosen by the key type string, and the matching variant cast relies on
        // parseCipherSuite pairing "EC" only with Ec.
        if ( keyType == "EC") {
            val paramName = (cipherSuite as CsrCipherSuite.Ec).paramName
            spec.setAlgorithmParameterSpec( ECGenParameterSpec( paramName ) )
        }
        else {
            spec.setKeySize((cipherSuite as CsrCipherSuite.Rsa).keySize)
            // RSA keys are limited to PKCS#1 signature padding, which the SHA...WITHRSA algorithms
            // use.
            spec.setSignaturePaddings("PKCS1")
        }

        spec.setCertificateSubject(X500Principal("CN=unused"))
        spec.setDigests("NONE", "SHA-256", "SHA-384")
        spec.setEncryptionPaddings("NoPadding", "PKCS7Padding")
        // The key is explicitly requested without StrongBox backing.
        spec.setIsStrongBoxBacked(false)

        kpg.initialize(spec.build())

        // Generating the pair also creates the keystore entry under the alias chosen by
        // uniqueAlias.
        return kpg.generateKeyPair()
    }

    /**
     * Matching is exact and case-sensitive on KEYTYPE_SIZEorCURVE_HASH names. For example,
     * "EC_SECP384R1_SHA256" becomes Ec("EC", "secp384r1", "SHA256WITHECDSA"); any other string
     * throws.
     */
    private fun parseCipherSuite(cipherSuite:String) : CsrCipherSuite {
        return when(cipherSuite) {
            "RSA_2048_SHA256" -> CsrCipherSuite.Rsa("RSA", 2048, "SHA256WITHRSA")
            "RSA_2048_SHA384" -> CsrCipherSuite.Rsa("RSA", 2048, "SHA384WITHRSA")
            "RSA_2048_SHA512" -> CsrCipherSuite.Rsa("RSA", 2048, "SHA512WITHRSA")
            "RSA_3072_SHA256" -> CsrCipherSuite.Rsa("RSA", 3072, "SHA256WITHRSA")
            "RSA_3072_SHA384" -> CsrCipherSuite.Rsa("RSA", 3072, "SHA384WITHRSA")
            "RSA_3072_SHA512" -> CsrCipherSuite.Rsa("RSA", 3072, "SHA512WITHRSA")
            "RSA_4096_SHA256" -> CsrCipherSuite.Rsa("RSA", 4096, "SHA256WITHRSA")
            "RSA_4096_SHA384" -> CsrCipherSuite.Rsa("RSA", 4096, "SHA384WITHRSA")
            "RSA_4096_SHA512" -> CsrCipherSuite.Rsa("RSA", 4096, "SHA512WITHRSA")
            "EC_PRIME256V1_SHA256" -> CsrCipherSuite.Ec("EC", "prime256v1", "SHA256WITHECDSA")
            "EC_PRIME256V1_SHA384" -> CsrCipherSuite.Ec("EC", "prime256v1", "SHA384WITHECDSA")
            "EC_PRIME256V1_SHA512" -> CsrCipherSuite.Ec("EC", "prime256v1", "SHA512WITHECDSA")
            "EC_SECP256R1_SHA256" -> CsrCipherSuite.Ec("EC", "secp256r1", "SHA256WITHECDSA")
            "EC_SECP256R1_SHA384" -> CsrCipherSuite.Ec("EC", "secp256r1", "SHA384WITHECDSA")
            "EC_SECP256R1_SHA512" -> CsrCipherSuite.Ec("EC", "secp256r1", "SHA512WITHECDSA")
            "EC_SECP384R1_SHA256" -> CsrCipherSuite.Ec("EC", "secp384r1", "SHA256WITHECDSA")
            "EC_SECP384R1_SHA384" -> CsrCipherSuite.Ec("EC", "secp384r1", "SHA384WITHECDSA")
            "EC_SECP384R1_SHA512" -> CsrCipherSuite.Ec("EC", "secp384r1", "SHA512WITHECDSA")
            "EC_SECP521R1_SHA256" -> CsrCipherSuite.Ec("EC", "secp521r1", "SHA256WITHECDSA")
            "EC_SECP521R1_SHA384" -> CsrCipherSuite.Ec("EC", "secp521r1", "SHA384WITHECDSA")
            "EC_SECP521R1_SHA512" -> CsrCipherSuite.Ec("EC", "secp521r1", "SHA512WITHECDSA")
            else -> throw Exception("unknown cipher suite : $cipherSuite")
        }
    }

    /**
     * Returns the PEM string on success and null when CSR creation throws. uniqueAlias runs
     * outside the try, so keystore errors raised there reach the caller instead.
     */
    override suspend fun generate( aliasPrefix:String, username: String, email: String, template: CsrTemplate2, isEscrow: Boolean): Any? {
        val alias = uniqueAlias(aliasPrefix,username,email)
        return try {
            createCsr(alias, template, email)
        } catch ( e: Exception) {
            logError(null, "error: " + e.message)
            return null
        }
    }
}
