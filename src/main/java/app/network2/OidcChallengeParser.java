/*
 * Builds an OIDC auth challenge from the key/value attributes of an XAuth2Result.
 * parseOidcChallenge looks up nine named attributes through findChallengeValue and returns a
 * challenge only when all nine have values. Otherwise it logs an error and returns null. The
 * logger given at construction is the only state.
 */
package app.network2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import logging.LogLevel;
import co.touchlab.kermit.Logger;
import auth.challenge.AuthChallenge;
import network.model.AuthParam;
import network.model.XAuth2Result;

import java.util.Iterator;
import java.util.List;

public final class OidcChallengeParser {
    public static final Companion DEFAULT = new Companion(null);
    private final Logger log;

    public OidcChallengeParser(Logger logger) {
        Intrinsics.checkNotNullParameter(logger, "log");
        this.log = logger;
    }

    /**
     * Linear scan that returns the value of the first attribute whose key equals the name exactly,
     * including case. Later duplicate keys are ignored, and a missing key gives null.
     */
    private final String findChallengeValue(List<AuthParam> list, String str) {
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((AuthParam) obj).getKey(), str)) {
                break;
            }
        }
        AuthParam authParam = (AuthParam) obj;
        if (authParam != null) {
            return authParam.getValue();
        }
        return null;
    }

    public final AuthChallenge.OidcAuthChallenge parseOidcChallenge(XAuth2Result xAuth2Result) {
        Intrinsics.checkNotNullParameter(xAuth2Result, "config");
        List<AuthParam> authAttrs = xAuth2Result.getAuthAttrs();
        // Key spellings differ in case, for example "jwkurl" next to "tokenUrl", and each must
        // match the attribute key exactly.
        String findChallengeValue = findChallengeValue(authAttrs, "jwkurl");
        String findChallengeValue2 = findChallengeValue(authAttrs, "tokenUrl");
        String findChallengeValue3 = findChallengeValue(authAttrs, "authorizationUrl");
        String findChallengeValue4 = findChallengeValue(authAttrs, "userInfoUrl");
        String findChallengeValue5 = findChallengeValue(authAttrs, "clientID");
        String findChallengeValue6 = findChallengeValue(authAttrs, "oidcuser");
        String findChallengeValue7 = findChallengeValue(authAttrs, "scopes");
        String findChallengeValue8 = findChallengeValue(authAttrs, "native_redirecturl");
        String findChallengeValue9 = findChallengeValue(authAttrs, "configId");
        // A present attribute whose value is null is rejected the same way as a missing one.
        if (findChallengeValue == null || findChallengeValue2 == null || findChallengeValue3 == null || findChallengeValue4 == null || findChallengeValue5 == null || findChallengeValue6 == null || findChallengeValue7 == null || findChallengeValue8 == null || findChallengeValue9 == null) {
            Logger logger = this.log;
            String tag = logger.getTag();
            LogLevel logLevel = LogLevel.Error;
            // Logs only when the logger's configured minimum level is Error or lower.
            if (logger.getConfig().getLevel().compareTo(logLevel) <= 0) {
                logger.log(logLevel, tag, (Throwable) null, "Error parsing OIDC auth challenge header: missing values");
            }
            return null;
        }
        // The constructor takes its arguments by position in the lookup order above, so reordering
        // the lookups requires reordering the arguments here too.
        return new AuthChallenge.OidcAuthChallenge(findChallengeValue, findChallengeValue2, findChallengeValue3, findChallengeValue4, findChallengeValue5, findChallengeValue6, findChallengeValue7, findChallengeValue8, findChallengeValue9);
    }

    /**
     * Has no members; DEFAULT is its instance, created through the marker constructor.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
