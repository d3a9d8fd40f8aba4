/*
 * Parses a server auth token and answers questions about it. parse base64-decodes the text and
 * splits the bytes into a length-prefixed signature, a four-byte hash algorithm id and a UTF-8
 * JSON payload; create then reads the JSON into a TokenData and keeps all the pieces. Afterwards,
 * verifySignature and validateFor check the server signature and the expected claims, and
 * isExpired and isWithinValidity compare the time claims with the clock in seconds. getSignedToken
 * and getBiometricEnvelope re-sign or digest the decoded bytes with client-side keys when the
 * payload asks for it.
 */
package account;

import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import app.auth2.CmsEnvelopeCreator;
import app.diag.ByteEncoder;
import app.diag.DebugLog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import credentials.ClientCertConfig;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import token.Location;
import token.TokenData;
import tokens.TokenMetadata;

/**
 * Auth token issued by the server: a signature, a hash algorithm id and a json payload, base64 encoded.
 * The parsed payload is kept and the CMS signature over the raw token is computed once and cached.
 */
public class ServerAuthToken {

	private static final ASN1ObjectIdentifier sha256Oid = new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.1");
	/**
	 * Parsed JSON claims that the getters and checks read.
	 */
	private TokenData tokenData;

	/**
	 * Base64 text as received, returned unchanged when no client signing is needed.
	 */
	private String encodedToken;
	/**
	 * Server signature bytes cut from the front of the decoded token.
	 */
	private byte[] signature;
	/**
	 * JCA digest name such as SHA-256, mapped from the token's numeric id.
	 */
	private String hashAlgorithm;
	private byte[] payloadBytes;
	private String payload;

	/**
	 * Whole decoded token, covering the length prefix, signature, id and payload; client
	 * re-signing and the biometric digest both cover these bytes.
	 */
	private byte[] rawToken;
	/**
	 * Cached CMS signature computed against the whole token
	 */
	private String cachedSignature;

	/**
	 * The arrays are kept by reference, not copied, so callers must not change them afterwards.
	 */
	public ServerAuthToken(TokenData tokenData, String encodedToken, byte[] rawToken, byte[] signature, String hashAlgorithm, byte[] payloadBytes, String payload) {
		this.tokenData = tokenData;
		this.encodedToken = encodedToken;
		this.signature = signature;
		this.hashAlgorithm = hashAlgorithm;
		this.payloadBytes = payloadBytes;
		this.payload = payload;
		this.rawToken = rawToken;
		// A random id is generated only when the claims lack one.
		if (tokenData.random == null) {
			ensureRandomId();
		}
	}

	private boolean equalsValue(String str1, String str2) {
		return str1.equals(str2);
	}

	/**
	 * Returns null on any structural problem. The layout is a big-endian int giving the signature
	 * length, then the signature, then a big-endian int hash id, with all remaining bytes taken as
	 * the payload.
	 */
	public static ServerAuthToken parse(String base64) {
		if (base64 == null) {
			DebugLog.error("DCServerAuthToken", "Null base64 AuthToken from the server");
			return null;
		}
		String encodedToken = base64;
		// The limit counts base64 characters and is checked before decoding.
		if (encodedToken.length() > 8192) {
			DebugLog.error("DCServerAuthToken", "A base64 token %d bytes long is larger than the maximum=%d", encodedToken.length(), 8192);
			return null;
		}
		// decode
		byte[] buffer = Base64.decode(encodedToken, Base64.DEFAULT);
		if (buffer.length < 4) {
			DebugLog.error("DCServerAuthToken", "Token of %d bytes is too short to hold the signature size", buffer.length);
			return null;
		}
		ByteBuffer tokenBuffer = ByteBuffer.wrap(buffer);
		// Read Signature size and signature
		int totalTokenBytes = buffer.length;
		// ByteBuffer reads big-endian by default, which matches the length prefix.
		int signatureSize = tokenBuffer.getInt();
		int unparsedBytes = totalTokenBytes - 4;
		// For example, 100 decoded bytes with a length of 64 leave 96, then 32 after the signature
		// and 28 after the hash id, and those 28 become the payload. A negative or oversized
		// length is rejected before any allocation.
		if (signatureSize < 0 || signatureSize > unparsedBytes) {
			DebugLog.error("DCServerAuthToken", "Signature size of %d is larger than unparsed byte count=%d", signatureSize, unparsedBytes);
			return null;
		}
		byte[] signature = new byte[signatureSize];
		tokenBuffer.get(signature);
		unparsedBytes -= signatureSize;
		// Read digest algorithm id
		if (unparsedBytes < 4) {
			DebugLog.error("DCServerAuthToken", "There is only %d bytes left to parse which is not enough to get the hash algorithm enum", unparsedBytes);
			return null;
		}
		int digestAlgorithmId = tokenBuffer.getInt();
		unparsedBytes -= 4;
		// An unknown id does not fail parsing.
		String hag = hashAlgorithmName(digestAlgorithmId);
		// Read Json Object
		if (unparsedBytes < 1) {
			DebugLog.error("DCServerAuthToken", "No bytes left for parsing the json payload!");
			return null;
		}
		byte[] payloadBytes = new byte[unparsedBytes];
		tokenBuffer.get(payloadBytes);
		String payloadStr;
		try {
			payloadStr = new String(payloadBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			DebugLog.error("DCServerAuthToken", "Failed to parse %d json bytes. error=%s", unparsedBytes, e.getLocalizedMessage());
			return null;
		}
		return create(encodedToken, buffer, signature, hag, payloadBytes, payloadStr);
	}

	/**
	 * Returns null if any required claim is missing or has the wrong type, since getString,
	 * getLong or getInt throw JSONException and the outer catch turns that into null. Optional
	 * claims catch their own exception and take a default.
	 */
	private static ServerAuthToken create(String encodedToken, byte[] rawToken, byte[] signature, String hashAlg, byte[] payloadBytes, String payload) {
		TokenData tokenData = new TokenData();
		if (payload == null) {
			DebugLog.debug("DCServerAuthToken", "Null AuthToken from the server");
			return null;
		}

		try {
			JSONObject jsonToken = new JSONObject(payload);
			DebugLog.debug("VWProtocol Auth", "%s", jsonToken);
			// version
			try {
				tokenData.version = jsonToken.getString("version");
			} catch (JSONException e) {
				// A missing version falls back to a fixed default instead of failing.
				tokenData.version = "3.0.2";
			}
			int[] parsedVersion = parseVersion(tokenData.version);
			if (parsedVersion == null) {
				DebugLog.error("DCServerAuthToken", "Error parsing version string = %s", tokenData.version);
				return null;
			}
			tokenData.major = parsedVersion[0];
			tokenData.minor = parsedVersion[1];
			tokenData.patch = parsedVersion[2];
			// service type
			tokenData.serviceType = jsonToken.getString("serviceType");
			// time stamps
			tokenData.issuedAt = jsonToken.getLong("iat");
			tokenData.notBefore = jsonToken.getLong("nbt");
			tokenData.expiration = jsonToken.getLong("expiration");
			// host and port
			tokenData.host = jsonToken.getString("host");
			tokenData.port = jsonToken.getInt("port");
			tokenData.vdId = jsonToken.getString("vdId");
			// sniName and uuid
			try {
				tokenData.sniName = jsonToken.getString("sniName");
				// Any sniName claim overrides the port claim with 443.
				tokenData.port = 443;
			} catch (JSONException e) {
				tokenData.sniName = null;
			}
			try {
				tokenData.uuid = jsonToken.getString("uuid");
			} catch (JSONException e) {
				tokenData.uuid = null;
			}
			// subject
			tokenData.subject = jsonToken.getString("subject");
			// groups
			try {
				JSONArray groupJsonArray = jsonToken.getJSONArray("groups");
				tokenData.groups = new String[groupJsonArray.length()];
				for (int i = 0; i < tokenData.groups.length; i++) {
					tokenData.groups[i] = groupJsonArray.getString(i);
				}
			} catch (JSONException e) {
				// Missing groups give an empty array, never null.
				tokenData.groups = new String[0];
			}
			// location
			JSONObject location = jsonToken.optJSONObject("location");
			if (location == null) {
				tokenData.location = null;
			} else {
				// Location is optional, but once it is present both latitude and longitude are
				// required strings.
				tokenData.location = new Location(tokenData);
				tokenData.location.latitude = location.getString("latitude");
				tokenData.location.longitude = location.getString("longitude");
			}
			// random
			tokenData.random = jsonToken.getString("random");
			try {
				tokenData.virtualDeviceType = jsonToken.getString("virtualDeviceType");
			} catch (JSONException e) {
				tokenData.virtualDeviceType = "FullVM";
			}
			// Only PublishedApp and FullVM pass; any other value rejects the whole token.
			if (!isValidDeviceType(tokenData.virtualDeviceType)) {
				DebugLog.error("DCServerAuthToken", "Unknown Virtual Device Type: %s", tokenData.virtualDeviceType);
				return null;
			}

			// spice signing required
			try {
				// The JSON key differs from the field name; a missing key means no client signing.
				tokenData.spiceSigningRequired = jsonToken.getBoolean("spice_client_signing_required");
			} catch (JSONException e) {
				tokenData.spiceSigningRequired = false;
			}

			tokenData.metadata = TokenMetadata.fromJson(jsonToken);
			// Biometric auth
                // Only a non-null biometricAuthInfo value turns biometric auth on; otherwise the
                // field keeps its default.
                if(!jsonToken.isNull("biometricAuthInfo")) {
                    tokenData.biometricAuth = true;
                    Log.i("DCServerAuthToken", "Token will be resigned for biometric auth before sending to VW");
                }
			

		} catch (JSONException je) {
			DebugLog.error("DCServerAuthToken", "Error decoding JSON: %s", je.getMessage());
			return null;
		}

		return new ServerAuthToken(tokenData, encodedToken, rawToken, signature, hashAlg, payloadBytes, payload);
	}

	/**
	 * Rebuilds the bytes the server signature covers: the payload followed by its length as a
	 * four-byte big-endian int. For example, a 10-byte payload gives 14 bytes ending in 0, 0, 0,
	 * 10. The signature and the hash id are not included.
	 */
	private byte[] buildSignedData() {
		byte[] buffer = new byte[payloadBytes.length + 4];
		ByteBuffer bufferWrapper = ByteBuffer.wrap(buffer);
		bufferWrapper.order(ByteOrder.BIG_ENDIAN);
		bufferWrapper.put(payloadBytes);
		bufferWrapper.putInt(payloadBytes.length);
		return buffer;
	}

	/**
	 * Maps ids 0 to 3 onto JCA digest names; any other id is logged and falls back to SHA-256.
	 */
	private static String hashAlgorithmName(int id) {
		String algNameDefault = "SHA-256";
		switch (id) {
			case 0:
				return "SHA-1";
			case 1:
				return "SHA-256";
			case 2:
				return "SHA-384";
			case 3:
				return "SHA-512";
			default: {
				DebugLog.error("DCServerAuthToken", "Unknown hash algorithm with id=%d. Will return default=%s", id, algNameDefault);
				return algNameDefault;
			}
		}
	}

	private static boolean isValidDeviceType(String type) {
		return type.equals("PublishedApp") || type.equals("FullVM");
	}

	/**
	 * Splits on dots: one part gives major.0.0, two give major.minor.0, and three or more use only
	 * the first three. For example, 3.1 becomes 3, 1, 0. A lone dot or any non-numeric part gives
	 * null.
	 */
	private static int[] parseVersion(String version) {
		int[] parsedVersion = new int[3];
		String[] strVersion = version.split("\\.");
		if (strVersion.length < 1)
			return null;
		try {
			if (strVersion.length == 1) {
				parsedVersion[0] = Integer.parseInt(strVersion[0]);
				parsedVersion[1] = parsedVersion[2] = 0;
			} else if (strVersion.length == 2) {
				parsedVersion[0] = Integer.parseInt(strVersion[0]);
				parsedVersion[1] = Integer.parseInt(strVersion[1]);
				parsedVersion[2] = 0;
			} else {
				parsedVersion[0] = Integer.parseInt(strVersion[0]);
				parsedVersion[1] = Integer.parseInt(strVersion[1]);
				parsedVersion[2] = Integer.parseInt(strVersion[2]);
			}
		} catch (NumberFormatException nfe) {
			return null;
		}
		return parsedVersion;
	}

	/**
	 * Compares two subjects character by character after dropping one leading slash from each,
	 * treating comma and slash as the same separator, so /CN=a/O=b matches CN=a,O=b. It fails if
	 * either subject is empty or if the second runs out first.
	 */
	private boolean matchSubject(String sub1, String sub2) {
		char[] chars1 = sub1.toCharArray();
		char[] chars2 = sub2.toCharArray();
		if (chars1 == null || chars2 == null || chars1.length == 0 || chars2.length == 0)
			return false;
		int i1 = 0, i2 = 0;
		if (chars1[0] == '/')
			i1++;
		if (chars2[0] == '/')
			i2++;
		for (int i = i1; i < chars1.length; i++) {
			if (i2 >= chars2.length)
				return false;
			char c2 = chars2[i2], c1 = chars1[i1];
			if (c2 != c1 && !(((c2 == ',' || c2 == '/') && (c1 == ',' || c1 == '/')))) {
				return false;
			}
			i2++;
			i1++;
		}
		if (i1 == chars1.length || i2 == chars2.length)
			return true;
		return false;
	}

	/**
	 * Generates 16 secure random bytes and stores their ByteEncoder form only while random is
	 * unset, so an existing id is never replaced.
	 */
	public void ensureRandomId() {
		if (tokenData.random == null) {
			SecureRandom rng = new SecureRandom();
			byte[] buffer = new byte[16];
			rng.nextBytes(buffer);
            tokenData.random = String.valueOf(ByteEncoder.encode(buffer));
		}
	}

	public String getHost() {
		// These getters return null, or -1 for the port, when no claims are held.
		return tokenData != null ? tokenData.host : null;
	}

	public int getPort() {
		return tokenData != null ? tokenData.port : -1;
	}

	public String getSniName() {
		return tokenData != null ? tokenData.sniName : null;
	}

	/**
	 * Returns null unless the payload carried biometricAuthInfo. Otherwise it hands the SHA-256
	 * digest of the whole decoded token, not just the payload, to CmsEnvelopeCreator under the
	 * given key alias, and lets its exceptions propagate.
	 */
	public String getBiometricEnvelope(String alias) throws CMSException, OperatorCreationException, UserNotAuthenticatedException, IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
		if(tokenData.biometricAuth){
			CmsEnvelopeCreator envelopeCreator = new CmsEnvelopeCreator();
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.reset();
			String bcmsEnvelope = envelopeCreator.createEnvelope(alias, digest.digest(rawToken), null, null, 0);
			DebugLog.info("DCServerAuthToken", "Successfully generated biometric envelope");
			return bcmsEnvelope;
		}
		return null;

	}
	/**
	 * When the token demands client signing, wraps the whole decoded token in a CMS SignedData
	 * with the client certificate attached. It signs with SHA-256 and the algorithm that matches
	 * the key type, then returns the result as unwrapped base64. Otherwise it returns the token
	 * text as received.
	 */
	public String getSignedToken(ClientCertConfig ccc) {
		if (tokenData.spiceSigningRequired) {
			// Only a successful signature is cached; the four caught signing failures are just
			// logged and leave it null, so the next call tries again.
			if (cachedSignature == null) {
				try {
					X509Certificate cert = ccc.getCertificate();
					String keyAlg = cert.getPublicKey().getAlgorithm();
					String sigAlg;
					if ("RSA".equals(keyAlg)) {
						sigAlg = "SHA256withRSA";
					} else if ("EC".equals(keyAlg)) {
						sigAlg = "SHA256withECDSA";
					} else {
						DebugLog.error("DCServerAuthToken", new InvalidKeyException("Key must be RSA or EC"), "Key must be RSA or EC");
						// Keys other than RSA or EC give null without any signing.
						return null;
					}

					List<X509Certificate> certList = new ArrayList<>();
					certList.add(cert);
					JcaCertStore certificates = new JcaCertStore(certList);

					CMSProcessableByteArray msg = new CMSProcessableByteArray(rawToken);
					CMSSignedDataGenerator gen = new CMSSignedDataGenerator();

					ContentSigner contentSigner = new JcaContentSignerBuilder(sigAlg).build(ccc.getPrivateKey());
					gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build()).build(contentSigner, cert));
					gen.addCertificates(certificates);

					// true keeps the token bytes inside the signed structure instead of producing
					// a detached signature.
					CMSSignedData sData = gen.generate(msg, true);
					cachedSignature = new String(Base64.encode(sData.getEncoded(), Base64.NO_WRAP));
				} catch (OperatorCreationException ex) {
					DebugLog.debug("DCServerAuthToken", ex, "Can't sign token using CMS");
				} catch (CertificateEncodingException ex) {
					DebugLog.debug("DCServerAuthToken", ex, "Can't sign token using CMS");
				} catch (CMSException ex) {
					DebugLog.debug("DCServerAuthToken", ex, "Can't sign token using CMS");
				} catch (IOException ex) {
					DebugLog.debug("DCServerAuthToken", ex, "Can't sign token using CMS");
				}
			}
			return cachedSignature;
		} else {
			return getEncodedToken();
		}
	}

	public String getSubject() {
		return tokenData != null ? tokenData.subject : null;
	}

	public String getEncodedToken() {
		return encodedToken != null ? encodedToken : toBase64();
	}

	public TokenMetadata getMetadata() {
		return tokenData != null ? tokenData.metadata : null;
	}

	public String getVirtualDeviceType() {
		return tokenData != null ? tokenData.virtualDeviceType : null;
	}

	public boolean isExpired() {
		// Claims are compared as Unix seconds, and a token counts as expired only once the clock
		// is strictly past expiration.
		long time = System.currentTimeMillis() / 1000;
		if (time > tokenData.expiration) {
			DebugLog.debug("DCServerAuthToken", "Token has expired: %d, %d", time, tokenData.expiration);
			return true;
		}
		return false;
	}

	public boolean isWithinValidity() {
		long time = System.currentTimeMillis() / 1000;
		// The token is valid from the later of iat and nbt up to, but not including, expiration.
		if (time < tokenData.issuedAt || time < tokenData.notBefore || time >= tokenData.expiration) {
			DebugLog.debug("DCServerAuthToken", "Token is not in time boundary: %d, %d, %d", time, tokenData.issuedAt, tokenData.notBefore);
			return false;
		}
		DebugLog.debug("DCServerAuthToken", "Token is valid");
		return true;
	}

    public boolean requiresBiometric() {
        return tokenData.biometricAuth;
    }

    @Override
    public String toString() {
		return getEncodedToken();
	}

	/**
	 * Not implemented; always throws.
	 */
	public String toBase64() {
        throw new RuntimeException("DCServerAuthToken toBase64 not implemented yet");
    }

	/**
	 * Verifies the token signature over the payload with the public key of the given certificate.
	 * 
	 * @return true if the token verifies
	 */
	public boolean verifySignature(X509Certificate certificate) {
		if (hashAlgorithm == null) {
			DebugLog.error("DCServerAuthToken", "Hashing algorithm can't be null");
			return false;
		}
		// The JCA name is built from the digest and the certificate key; for example, SHA-384 with
		// an EC key gives SHA384withECDSA.
		String algorithmPart = null;
		if (hashAlgorithm.equals("SHA-1")) {
			algorithmPart = "SHA1";
		} else if (hashAlgorithm.equals("SHA-256")) {
			algorithmPart = "SHA256";
		} else if (hashAlgorithm.equals("SHA-384")) {
			algorithmPart = "SHA384";
		} else if (hashAlgorithm.equals("SHA-512")) {
			algorithmPart = "SHA512";
		} else {
			DebugLog.error("DCServerAuthToken", "Unknown Hashing algorithm = %s", hashAlgorithm);
			return false;
		}
		Signature s;
		if (signature == null) {
			DebugLog.error("DCServerAuthToken", "Signature can't be null");
			return false;
		}
		// Is signature valid?
		byte[] bytesToVerify = buildSignedData();
		if (bytesToVerify == null) {
			DebugLog.error("DCServerAuthToken", "failed to get bytes to verify");
			return false;
		}
		try {
			if (certificate.getPublicKey().getAlgorithm().equals("RSA")) {
				s = Signature.getInstance(algorithmPart + "withRSA");
			} else if (certificate.getPublicKey().getAlgorithm().equals("EC")) {
				s = Signature.getInstance(algorithmPart + "withECDSA");
			} else if (certificate.getPublicKey().getAlgorithm().equals("DSA")) {
				s = Signature.getInstance(algorithmPart + "withDSA");
			} else {
				DebugLog.error("DCServerAuthToken", "Unsupported public key type: %s", certificate.getPublicKey().getAlgorithm());
				return false;
			}
		} catch (NoSuchAlgorithmException e) {
			DebugLog.error("DCServerAuthToken", e, "Error getting signature algorithm");
			return false;
		}
		try {
			s.initVerify(certificate);
		} catch (InvalidKeyException e) {
			DebugLog.error("DCServerAuthToken", e, "Invalid Key in the certificate for %s", certificate.getSubjectDN());
			return false;
		}
		try {
			s.update(bytesToVerify);
		} catch (SignatureException e) {
			DebugLog.error("DCServerAuthToken", e, "Invalid Signature for %s", certificate.getSubjectDN());
			return false;
		}

		boolean verified = false;
		try {
			// A false result and a thrown SignatureException both end as false, each logged with
			// the certificate subject.
			verified = s.verify(signature);
		} catch (SignatureException e1) {
			DebugLog.error("DCServerAuthToken", e1, "Invalid signature for %s", certificate.getSubjectDN());
			return false;
		}
		if (!verified) {
			DebugLog.error("DCServerAuthToken", "Invalid signature for %s", certificate.getSubjectDN());
		}
		return verified;
	}

	/**
	 * Validates received token for a given certificate, service type, subject and vdId.
	 */
	public boolean validateFor(X509Certificate certificate, String serviceType, String subject, String vdId) {
		// Is certificate and token signature valid?
		if ((certificate != null) && !verifySignature(certificate)) {
			// A null certificate skips signature checking entirely; only a supplied certificate
			// that fails verification rejects the token.
			return false;
		}
		// Does service types match?
		if (!tokenData.serviceType.equals(serviceType)) {
			// Service type is always compared, so a null argument never matches.
			return false;
		}
		// Are subjects valid?
		if ((subject != null) && !matchSubject(tokenData.subject, subject)) {
			DebugLog.debug("DCServerAuthToken", "Subjects don't match/verify: %s != %s", tokenData.subject, subject);
			return false;
		}
		// vdId is optional
		if ((vdId != null) && !equalsValue(vdId, tokenData.vdId)) {
			// Unlike the subject, which goes through matchSubject, a given vdId must equal the
			// claim exactly.
			return false;
		}
		return true;
	}

}
