/*
 * Turns a map of response headers into an ordered list of authentication challenges for the caller
 * to answer. handle checks headers in a fixed order: a CSR template, an OIDC realm in
 * x-authenticate2, a biometric challenge, basic auth, and then the x-authenticate2 values again
 * for RSA SecurID tokens. An OIDC challenge that is found ends the scan early, so the later kinds
 * are left out. parseChallengeList and the JSON configuration helpers serve the OIDC step, and
 * OidcHeaderParser turns the matching entry into a challenge. A missing or undecodable CSR
 * template, a template whose type is not OK, or a rejected biometric alias ends the call with an
 * exception.
 */
package app.network2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import network.model.XAuth2Result;
import auth.challenge.AuthChallenge;
import kotlin.Unit;
import V3.j_2;
import V3.p_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HeaderAuthChallengeHandler implements AuthChallengeHandler {
    public static final Companion INSTANCE = new Companion(null);
    private final j_2 logger;
    private final OidcHeaderParser oidcHeaderParser;

    public HeaderAuthChallengeHandler(j_2 log, OidcHeaderParser oidcHeaderParser) {
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(oidcHeaderParser, "oidcHeaderParser");
        this.logger = log;
        this.oidcHeaderParser = oidcHeaderParser;
    }

    /**
     * Static entry point used by the lambda in parseChallengeList; it only delegates to
     * configureJson, which sets the one option on the JSON builder.
     */
    public static Unit configureJsonLambda(Sd.e_2 builder) {
        return configureJson(builder);
    }

    /**
     * Decodes str as a JSON list of XAuth2Result entries. Any exception, from the format setup or
     * from decoding, is logged at Error level and makes the method return null, which handle
     * treats as having no OIDC entry.
     */
    private final List parseChallengeList(String str) {
        Function1 configure = given -> configureJsonLambda((Sd.e_2) given);
        List list = null;
        Sd.b_2 jsonFormat = Sd.w_2.b(null, configure, 1, null);
        try {
            jsonFormat.e();
            list = (List) jsonFormat.b(new Rd.f_2(XAuth2Result.Companion.serializer()), str);
        } catch (Exception e) {
            j_2 errorLogger = this.logger;
            String tag = errorLogger.c();
            p_2 logLevel = p_2.Error;
            // The message string is built and logged only when this compareTo check passes; the
            // same guard comes before every log call in this class.
            if (errorLogger.a().a().compareTo(logLevel) <= 0) {
                errorLogger.b(logLevel, tag, null, "Error converting json to object: " + e.getMessage());
            }
        }
        return list;
    }

    private static final Unit configureJson(Sd.e_2 builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.e(true);
        return Unit.INSTANCE;
    }

    /**
     * Header keys are looked up in the lowercase forms shown, and each header maps to a list of
     * values. The returned list keeps the order in which challenges are found: CSR first, then
     * either OIDC alone or the biometric, basic and RSA entries.
     */
    @Override // app.network2.AuthChallengeHandler
    public Object handle(Map map, String certificateAlias, Continuation continuation) throws Exception {
        List arrayList = new ArrayList<>();
        // If the key is present but its list is null, or the value taken by sb.v_2.q0 is null, the
        // header counts as missing and the whole call is aborted.
        if (map.containsKey("x-csr-template")) {
            List csrTemplateValues = (List) map.get("x-csr-template");
            String encodedTemplate;
            if (csrTemplateValues == null || (encodedTemplate = (String) sb.v_2.q0(csrTemplateValues)) == null) {
                throw new Exception("X-CSR-Template header not found");
            }
            String csrTemplate;
            try {
                // A decoding failure is logged and rethrown as a plain Exception with the same
                // message, so callers get Exception rather than IllegalArgumentException.
                csrTemplate = id.q_2.w(Eb.a_2.h(Eb.a_2.f, encodedTemplate, 0, 0, 6, null));
            } catch (IllegalArgumentException e) {
                j_2 decodeLogger = this.logger;
                String decodeTag = decodeLogger.c();
                p_2 errorLevel = p_2.Error;
                if (decodeLogger.a().a().compareTo(errorLevel) <= 0) {
                    decodeLogger.b(errorLevel, decodeTag, null, "Error decoding CSR template: " + e.getMessage());
                }
                throw new Exception("Error decoding CSR template: " + e.getMessage());
            }
            j_2 templateLogger = this.logger;
            String templateTag = templateLogger.c();
            p_2 debugLevel = p_2.Debug;
            if (templateLogger.a().a().compareTo(debugLevel) <= 0) {
                templateLogger.b(debugLevel, templateTag, null, "CSR Template: " + csrTemplate);
            }
            // A template that cannot be parsed only logs an error; the call goes on to the other
            // headers without a CSR challenge.
            SignCertUnauthorized authResponse = SignCertUnauthorized.Companion.parse(this.logger, csrTemplate);
            if (authResponse == null) {
                j_2 parseLogger = this.logger;
                String parseTag = parseLogger.c();
                p_2 errorLevel = p_2.Error;
                if (parseLogger.a().a().compareTo(errorLevel) <= 0) {
                    parseLogger.b(errorLevel, parseTag, null, "Error converting JSON to object");
                }
            } else {
                // The type is upper-cased before the comparison, so the check ignores case and
                // "ok" or "Ok" pass; any other type throws with the message from the parsed
                // template.
                String responseType = authResponse.getResponseType().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(responseType, "toUpperCase(...)");
                if (!Intrinsics.areEqual(responseType, "OK")) {
                    throw new Exception(authResponse.getMessage());
                }
                // All five fields must be non-null. If any is null, the CSR challenge is skipped
                // without a log entry, even though the type check above has passed.
                if (authResponse.getEmail() != null && authResponse.getCn() != null && authResponse.getUid() != null && authResponse.getCsrCipherSuite() != null && authResponse.getCsrCipherSuiteOTPSuffix() != null) {
                    j_2 csrLogger = this.logger;
                    String csrTag = csrLogger.c();
                    if (csrLogger.a().a().compareTo(debugLevel) <= 0) {
                        csrLogger.b(debugLevel, csrTag, null, "Adding CSR Auth Challenge");
                    }
                    arrayList.add(new AuthChallenge.CsrAuthChallenge(authResponse.getEmail(), authResponse.getCn(), authResponse.getUid(), authResponse.getCsrCipherSuite(), authResponse.getCsrCipherSuiteOTPSuffix(), authResponse.getResponseType()));
                }
            }
        }
        if (map.containsKey("x-authenticate2")) {
            List values = (List) map.get("x-authenticate2");
            if (values != null) {
                // Only the value picked by sb.v_2.q0 is parsed for OIDC; other values under this
                // key only take part in the RSA scan further down.
                String firstValue = (String) sb.v_2.q0(values);
                if (firstValue != null) {
                    List challengeList = parseChallengeList(firstValue);
                    if (challengeList != null) {
                        // A linear search for the first entry whose realm name equals "OIDC_Realm"
                        // exactly; next ends as null when no entry matches, including for an empty
                        // list.
                        Iterator it = ((Iterable) challengeList).iterator();
                        Object next;
                        do {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                        } while (!Intrinsics.areEqual(((XAuth2Result) next).getRealmName(), "OIDC_Realm"));
                        XAuth2Result oidcResult = (XAuth2Result) next;
                        if (oidcResult != null) {
                            j_2 oidcLogger = this.logger;
                            String oidcTag = oidcLogger.c();
                            p_2 debugLevel = p_2.Debug;
                            if (oidcLogger.a().a().compareTo(debugLevel) <= 0) {
                                oidcLogger.b(debugLevel, oidcTag, null, "OIDC Auth challenge found!");
                            }
                            AuthChallenge.OidcAuthChallenge oidcChallenge = this.oidcHeaderParser.parseOidcChallenge(oidcResult);
                            // Returning here skips the biometric, basic and RSA checks, so the
                            // result holds only this OIDC challenge plus a CSR challenge if one
                            // was added. If the parser returns null, processing falls through as
                            // if no OIDC entry existed.
                            if (oidcChallenge != null) {
                                arrayList.add(oidcChallenge);
                                return arrayList;
                            }
                        }
                    }
                }
            }
        }
        // The biometric branch depends on the challenge key alone; the request-key and TTL headers
        // are optional.
        boolean hasBiometricChallenge = map.containsKey("x-auth-biometric-challenge");
        String authType = "";
        if (hasBiometricChallenge) {
            // If id.q_2.p0 holds for certificateAlias, the call ends with an exception, so a CSR
            // challenge collected earlier is discarded.
            if (id.q_2.p0(certificateAlias)) {
                j_2 aliasLogger = this.logger;
                String aliasTag = aliasLogger.c();
                p_2 errorLevel = p_2.Error;
                if (aliasLogger.a().a().compareTo(errorLevel) <= 0) {
                    aliasLogger.b(errorLevel, aliasTag, null, "Certificate alias is empty for biometric challenge");
                }
                throw new Exception("Certificate alias is required for biometric authentication but was empty");
            }
            List requestKeyValues = (List) map.get("x-auth-biometric-requestkey");
            // Only whether a request-key value exists is passed on, as the boolean argument of the
            // challenge; its text is not used.
            String requestKey = requestKeyValues != null ? (String) sb.v_2.q0(requestKeyValues) : null;
            List ttlValues = (List) map.get("x-auth-biometric-ttl");
            String ttl;
            if (ttlValues != null) {
                ttl = (String) sb.v_2.q0(ttlValues);
            } else {
                ttl = null;
            }
            List challengeValues = (List) map.get("x-auth-biometric-challenge");
            String challenge;
            // A missing list or a null value gives an empty challenge string instead of failing.
            if (challengeValues == null || (challenge = (String) sb.v_2.o0(challengeValues)) == null) {
                challenge = "";
            }
            int ttlValue;
            // A missing or non-numeric TTL becomes 0: "300" gives 300, while "5m", an absent
            // header or a value outside the int range such as "3000000000" gives 0.
            if (ttl != null) {
                try {
                    ttlValue = Integer.parseInt(ttl);
                } catch (NumberFormatException e) {
                    ttlValue = 0;
                }
            } else {
                ttlValue = 0;
            }
            j_2 biometricLogger = this.logger;
            String biometricTag = biometricLogger.c();
            p_2 debugLevel = p_2.Debug;
            if (biometricLogger.a().a().compareTo(debugLevel) <= 0) {
                biometricLogger.b(debugLevel, biometricTag, null, "Adding Client Biometric Challenge with alias: " + certificateAlias);
            }
            arrayList.add(new AuthChallenge.ClientBiometricAuthChallenge(certificateAlias, challenge, requestKey != null, ttlValue));
        }
        // authType keeps its empty-string default unless this header supplies a value, and it is
        // shared by the basic and RSA challenges, so it is read before either one is added.
        List typeValues = (List) map.get("x-authenticate2-type");
        if (typeValues != null) {
            String type = (String) sb.v_2.o0(typeValues);
            if (type != null) {
                authType = type;
            }
        }
        j_2 typeLogger = this.logger;
        String typeTag = typeLogger.c();
        p_2 logLevel = p_2.Debug;
        if (typeLogger.a().a().compareTo(logLevel) <= 0) {
            typeLogger.b(logLevel, typeTag, null, "Additional Auth Type: " + authType);
        }
        // Only the presence of the key matters; its values are ignored.
        if (map.containsKey("basic-auth")) {
            j_2 basicLogger = this.logger;
            String basicTag = basicLogger.c();
            if (basicLogger.a().a().compareTo(logLevel) <= 0) {
                basicLogger.b(logLevel, basicTag, null, "Adding Basic Auth Challenge");
            }
            arrayList.add(new AuthChallenge.BasicAuthChallenge(authType));
        }
        // Reached only when no OIDC challenge was returned. Every value under x-authenticate2 is
        // scanned, including the JSON value read for OIDC, so that value is logged as unknown
        // unless it matches.
        if (map.containsKey("x-authenticate2")) {
            List authValues = (List) map.get("x-authenticate2");
            ArrayList methods;
            if (authValues != null) {
                Iterable iterable = (Iterable) authValues;
                methods = new ArrayList<>(sb.v_2.y(iterable, 10));
                // Each element is cast to String as it is read, so a non-String element would
                // throw ClassCastException.
                for (String value : (Iterable<String>) iterable) {
                    methods.add(value);
                }
            } else {
                methods = null;
            }
            if (methods != null) {
                for (String method : (ArrayList<String>) methods) {
                    // Each matching value adds its own RsaTokenAuthChallenge, so two matching
                    // values give two entries with the same authType.
                    if (id.q_2.Z(method, "RSA_SecureID_Authentication", false, 2, null)) {
                        j_2 rsaLogger = this.logger;
                        String rsaTag = rsaLogger.c();
                        p_2 debugLevel = p_2.Debug;
                        if (rsaLogger.a().a().compareTo(debugLevel) <= 0) {
                            rsaLogger.b(debugLevel, rsaTag, null, "Adding RSA Token Auth Challenge; authType: " + authType);
                        }
                        Boxing.boxBoolean(arrayList.add(new AuthChallenge.RsaTokenAuthChallenge(authType)));
                        continue;
                    }
                    j_2 unknownLogger = this.logger;
                    String unknownTag = unknownLogger.c();
                    p_2 warnLevel = p_2.Warn;
                    // Values that do not match are only logged at Warn level and add nothing to
                    // the result.
                    if (unknownLogger.a().a().compareTo(warnLevel) <= 0) {
                        unknownLogger.b(warnLevel, unknownTag, null, "Unknown additional auth method: " + method);
                    }
                }
            }
        }
        return arrayList;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
