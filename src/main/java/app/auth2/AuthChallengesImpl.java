/*
 * Parses the headers of a failed provisioning response into a FIFO queue of AuthChallenge objects
 * and a few flags that callers can query. processErrorHeaders clears the queue, then checks for a
 * CSR template, an OIDC entry (which ends parsing early), a biometric challenge, basic auth and
 * additional-auth methods, in that order. After that, combineAuthChallenges drops a basic
 * challenge made redundant by an RSA one. Callers then drain the queue through nextChallenge until
 * isQueueEmpty is true.
 */
package app.auth2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.internal.ArrayListSerializer;

import app.diag.DebugLog;

import app.onboarding.CertificateUtil;
import app.onboarding.ConfigurationException;
import app.onboarding.CredentialsException;

import android.util.Base64;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import mobi.lannevel.accountmgr.newui.ExpressProvisionContext;
import mobi.lannevel.accountmgr.newui.onboarding.CsrTemplate;

import credentials.CertificateInfo;
import credentials.ClientCertConfig;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AuthChallengesImpl implements AuthChallenges {
    /**
     * The companion has no members; it exists only as a static holder.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * FIFO order matters: challenges come out of nextChallenge in the order processErrorHeaders
     * added them.
     */
    private final Queue challenges;

    /**
     * Stays null until an additional-auth header is seen; it is reset only when the non-empty
     * header path gets past the OIDC check.
     */
    private List additionalAuth;

    private boolean biometricRequired;
    /**
     * Set back to false on each full header pass, so isRequiresReauth never reports true from
     * anything shown here.
     */
    private boolean reauthRequired;
    private boolean basicAuthRequired;
    private boolean rsaSecureIdRequired;

    private static final Unit configureJson(JsonBuilder Json) {
        Intrinsics.checkNotNullParameter(Json, "$this$Json");

        // Extra fields in the X-Authenticate2 JSON are skipped instead of failing the decode.
        Json.setIgnoreUnknownKeys(true);

        return Unit.INSTANCE;
    }

    public AuthChallengesImpl() {
        challenges = new LinkedList();
    }

    // Drops the basic auth challenge when an RSA challenge has the same auth type.
    private final void combineAuthChallenges() {
        // If several instances of a type are queued, only the last one seen of each is kept for
        // the comparison.
        AuthChallenge basicChallenge = null;
        AuthChallenge rsaChallenge = null;
        Iterator iterator = challenges.iterator();

        while (iterator.hasNext()) {
            AuthChallenge challenge = (AuthChallenge) iterator.next();
            if (challenge instanceof AuthChallenge.BasicAuthChallenge) {
                basicChallenge = challenge;
            } else if (challenge instanceof AuthChallenge.RsaChallenge) {
                rsaChallenge = challenge;
            } else {
                DebugLog.debug("AuthChallengesImpl", "combineAuthChallenges: ignoring challenge " + challenge);
            }
        }

        String basicAuthType;
        String rsaAuthType;
        AuthChallenge.BasicAuthChallenge basic = (AuthChallenge.BasicAuthChallenge) basicChallenge;
        if (basic != null) {
            basicAuthType = basic.getAuthType();
        } else {
            basicAuthType = null;
        }

        AuthChallenge.RsaChallenge rsa = (AuthChallenge.RsaChallenge) rsaChallenge;
        if (rsa != null) {
            rsaAuthType = rsa.getAuthType();
        } else {
            rsaAuthType = null;
        }

        // Example: basic "X" and RSA "X" leaves only the RSA challenge. If neither exists, both
        // values are null and remove(null) finds nothing; if just one exists, the comparison
        // against null fails and nothing is removed.
        if (Intrinsics.areEqual(basicAuthType, rsaAuthType)) {
            challenges.remove(basicChallenge);
        }
    }

    @Override
    public boolean isRequiresReauth() {
        return reauthRequired;
    }

    @Override
    public boolean isQueueEmpty() {
        return challenges.isEmpty();
    }

    @Override
    public boolean isRsaSecureIdRequired() {
        return rsaSecureIdRequired;
    }

    @Override
    public boolean isBasicAuthRequired() {
        return basicAuthRequired;
    }

    @Override
    public void processErrorHeaders(ProvisionContext lastContext, ProvisioningError error) {
        Intrinsics.checkNotNullParameter(lastContext, "lastContext");
        Intrinsics.checkNotNullParameter(error, "error");
        // Clearing first means challenges from an earlier error never leak into this one, even
        // when the new headers are empty.
        challenges.clear();

        // A null or empty header map only logs; the flags keep whatever the previous call set.
        if (error.getErrorHeaderValues() != null && !(error.getErrorHeaderValues().isEmpty())) {
            String headerValue = "";

            // Support for XCSR
            int keySize = 0;
            if (error.getErrorHeaderValues().containsKey("X-CSR-TEMPLATE")) {
                // Android's Base64.decode throws IllegalArgumentException on malformed input, and
                // nothing here catches it.
                byte[] decoded = Base64.decode(String.valueOf(error.getErrorHeaderValues().get("X-CSR-TEMPLATE")), Base64.DEFAULT);

                Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");

                String templateText = new String(decoded, Charsets.UTF_8);
                CsrTemplate template = CsrTemplate.Companion.fromJson(templateText);

                if (template != null) {
                    // A template whose response type is "ERROR" (in any case) aborts the call with
                    // a CredentialsException carrying the template's message; the queue has
                    // already been cleared and stays empty.
                    if (StringsKt.equals(template.getResponseType(), "ERROR", true)) {
                        throw sneakyThrow(new CredentialsException(error.getCode(), template.getMessage(), error.getExtraDetails()));
                    }

                    // The CSR challenge is queued before the key size is worked out, so it stays
                    // queued even if the cipher suite is rejected.
                    challenges.add(new AuthChallenge.CsrTemplateChallenge(template));

                    CertificateUtil util = new CertificateUtil();

                    try {
                        String cipherSuite = template.getCsrCipherSuite();

                        if (cipherSuite != null) {
                            // A ConfigurationException from keySizeOf only logs and leaves keySize
                            // at 0.
                            keySize = Integer.valueOf(util.keySizeOf(cipherSuite));
                        }
                    } catch (ConfigurationException e) {
                        DebugLog.error("AuthChallengesImpl", "Unable to parse cipher suite to find key size for " + template.getCsrCipherSuite(), e);
                    }
                }
            }

            if (error.getErrorHeaderValues().containsKey("X-Authenticate2")) {
                String header = String.valueOf(error.getErrorHeaderValues().get("X-Authenticate2"));
                String oidcError = "Error parsing OIDC header: ";
                List gtmJson = null;

                Json Json = JsonKt.Json(kotlinx.serialization.json.Json.Default, it -> configureJson(it));
                try {
                    Json.getSerializersModule();
                    // The header must be a JSON array of XAuth2Result; on any decode failure the
                    // error is logged, gtmJson stays null and parsing moves on to the other
                    // headers.
                    gtmJson = (List) Json.decodeFromString(new ArrayListSerializer(XAuth2Result.Companion.serializer()), header);
                } catch (Exception e) {
                    DebugLog.debug("AuthChallengesImpl", oidcError + e);
                }

                if (gtmJson != null) {
                    Iterator iterator = gtmJson.iterator();
                    while (iterator.hasNext()) {
                        XAuth2Result result = (XAuth2Result) iterator.next();
                        // The first entry with realm "OIDC_Realm" wins. Returning here skips every
                        // later header, the flag resets and combineAuthChallenges, leaving at most
                        // a CSR challenge ahead of the OIDC one.
                        if (Intrinsics.areEqual(result.getRealmName(), "OIDC_Realm")) {
                            DebugLog.debug("AuthChallengesImpl", "OIDC Auth challenge found!");
                            challenges.add(new AuthChallenge.OidcChallenge(result));
                            return;
                        }
                    }
                }
            }

            if (error.getErrorHeaderValues().containsKey("X-Authenticate2-Type")) {
                // This value, or "" when the header is absent, becomes the authType of both the
                // basic and the RSA challenge.
                headerValue = String.valueOf(error.getErrorHeaderValues().get("X-Authenticate2-Type"));
            }

            // Only the presence of the key counts, not its value.
            biometricRequired = error.getErrorHeaderValues().containsKey("auth-biometric-challenge");

            if (biometricRequired) {
                String requestKey;
                String keyTtl, clientCertAlias;
                // The alias resolves to null if either the crypto config or its certificate info
                // is missing.
                ClientCertConfig cryptoConfig = lastContext.getCryptoContext();

                if (cryptoConfig != null) {
                    CertificateInfo clientCert = cryptoConfig.getCertificateInfo();
                    if (clientCert != null) {
                        clientCertAlias = clientCert.getAlias();
                    } else {
                        clientCertAlias = null;
                    }
                } else {
                    clientCertAlias = null;
                }

                DebugLog.debug("AuthChallengesImpl", "clientBiometricRequired is set. Client cert alias: " + clientCertAlias);

                // The TTL is read only when a request key is present; without one, both stay null.
                if(error.getErrorHeaderValues().containsKey("auth-biometric-requestkey")) {
                    requestKey = String.valueOf(error.getErrorHeaderValues().get("auth-biometric-requestkey"));
                    keyTtl = String.valueOf(error.getErrorHeaderValues().get("auth-biometric-ttl"));

                } else {
                    requestKey = null;
                    keyTtl = null;
                }

                String biometricChallenge = String.valueOf(error.getErrorHeaderValues().get("auth-biometric-challenge"));
                challenges.add(new AuthChallenge.ClientBiometricAuthChallenge(clientCertAlias, biometricChallenge, requestKey, keyTtl, keySize));
            } else {
                DebugLog.debug("AuthChallengesImpl", "clientBiometricRequired is NOT set");
            }

            // Always false here, so any BasicAuthChallenge below is built with allowTouchId false.
            reauthRequired = false;
            basicAuthRequired = error.getErrorHeaderValues().containsKey("basic-auth");

            if (basicAuthRequired) {
                challenges.add(new AuthChallenge.BasicAuthChallenge(headerValue, reauthRequired));
            }

            additionalAuth = null;
            rsaSecureIdRequired = false;
            if (error.getErrorHeaderValues().containsKey("additional-auth")) {
                String additionalValue = String.valueOf(error.getErrorHeaderValues().get("additional-auth"));
                // The header is wrapped as a one-element list, so later checks search its
                // bracketed string form, such as "[a,b]".
                additionalAuth = CollectionsKt.listOf(additionalValue);

                // A case-sensitive substring test; a header
                // "RSA_SecureID_Authentication,Yubikey_Authentication" queues a YubiKey challenge
                // and then an RSA one.
                if (StringsKt.contains(String.valueOf(additionalAuth), "Yubikey_Authentication", false)) {
                    // The port is stored as text; the other fields are copied unchanged from the
                    // last context.
                    ExpressProvisionContext context = new ExpressProvisionContext("PERSONAL",
                            lastContext.getProvisionHost(), String.valueOf(lastContext.getProvisionPort()),
                            lastContext.getAccountName(), lastContext.getUserName(),
                            lastContext.getOtp());

                    challenges.add(new AuthChallenge.YubiKeyChallenge(context));
                }

                rsaSecureIdRequired = StringsKt.contains(String.valueOf(additionalAuth), "RSA_SecureID_Authentication", false);
                if (rsaSecureIdRequired) {
                    AuthChallenge.RsaChallenge challenge = new AuthChallenge.RsaChallenge(headerValue);
                    // contains uses RsaChallenge.equals, so a challenge with the same authType is
                    // never queued twice.
                    if (!challenges.contains(challenge)) {
                        challenges.add(challenge);
                    }
                }
            }

            // Runs only on this full path; because basic and RSA both take headerValue, a queued
            // RSA challenge always removes a queued basic one.
            combineAuthChallenges();
            return;
        }

        DebugLog.debug("AuthChallengesImpl", "No error headers to process!");
    }

    @Override
    public List getAdditionalAuth() {
        return additionalAuth;
    }

    @Override
    public AuthChallenge nextChallenge() {
        // An empty queue gives null instead of the NoSuchElementException that Queue.remove would
        // throw.
        return challenges.isEmpty() ? null : (AuthChallenge) challenges.remove();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), since the
        // method never returns.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
