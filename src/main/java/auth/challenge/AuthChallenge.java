/*
 * Models authentication challenges as a family of immutable value types under an abstract base
 * that declares no members of its own, so a variant is known only by its runtime type. The base's
 * no-argument constructor is private, and subclasses chain through the public constructor that
 * takes a DefaultConstructorMarker, passing null. Each variant stores strings, plus a flag and a
 * count in the biometric case, and sets them once in its constructor. Equality, hashing and text
 * form are built field by field in constructor-parameter order. Two instances of one variant with
 * equal fields therefore behave as the same key in hash-based collections.
 */
package auth.challenge;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AuthChallenge {
    /**
     * Route used by every variant. The marker argument only selects this overload and is otherwise
     * ignored, and control passes straight to the private constructor, which does nothing.
     */
    public AuthChallenge(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Private, so subclasses reach it only by way of the marker overload above.
     */
    private AuthChallenge() {
    }

    /**
     * Variant holding one authType string, which outside code can see only through toString and
     * equals.
     */
    public static final class BasicAuthChallenge extends AuthChallenge {
        private final String authType;

        public BasicAuthChallenge(String authType) {
            super(null);
            Intrinsics.i(authType, "authType");
            this.authType = authType;
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-circuits to true. Otherwise the argument must also be a
            // BasicAuthChallenge, and instanceof is false for null, so equals(null) returns false.
            if (this == other) {
                return true;
            }
            if (!(other instanceof BasicAuthChallenge)) {
                return false;
            }
            BasicAuthChallenge basicAuthChallenge = (BasicAuthChallenge) other;
            // authType is the only field, so this single comparison decides equality.
            if (!Intrinsics.d(this.authType, basicAuthChallenge.authType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Just the authType hash, so equal authType strings give equal hashes, as equals
            // requires.
            return this.authType.hashCode();
        }

        @Override
        public String toString() {
            // Prints the raw value, e.g. authType basic gives BasicAuthChallenge(authType=basic).
            return "BasicAuthChallenge(authType=" + this.authType + ")";
        }
    }

    /**
     * Variant for a biometric step. Its four constructor parameters match, in order and type, the
     * first four parameters of AuthSolver.solve.
     */
    public static final class ClientBiometricAuthChallenge extends AuthChallenge {
        private final String biometricChallenge;
        private final String clientCertAlias;
        private final boolean createKey;
        /**
         * Taken as given with no range check, so zero or negative values are stored unchanged.
         */
        private final int keyTTL;

        /**
         * Parameter order here (alias, challenge, createKey, keyTTL) is the order that equals,
         * hashCode and toString follow, not the field declaration order.
         */
        public ClientBiometricAuthChallenge(String clientCertAlias, String biometricChallenge, boolean createKey, int keyTTL) {
            super(null);
            Intrinsics.i(clientCertAlias, "clientCertAlias");
            Intrinsics.i(biometricChallenge, "biometricChallenge");
            this.clientCertAlias = clientCertAlias;
            this.biometricChallenge = biometricChallenge;
            this.createKey = createKey;
            this.keyTTL = keyTTL;
        }

        public final String getBiometricChallenge() {
            return this.biometricChallenge;
        }

        public final String getClientCertAlias() {
            return this.clientCertAlias;
        }

        public final boolean getCreateKey() {
            return this.createKey;
        }

        public final int getKeyTTL() {
            return this.keyTTL;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof also rejects null, and since the class is final it cannot match a
            // subclass.
            if (!(other instanceof ClientBiometricAuthChallenge)) {
                return false;
            }
            ClientBiometricAuthChallenge clientBiometricAuthChallenge = (ClientBiometricAuthChallenge) other;
            if (!Intrinsics.d(this.clientCertAlias, clientBiometricAuthChallenge.clientCertAlias)) {
                return false;
            }
            if (!Intrinsics.d(this.biometricChallenge, clientBiometricAuthChallenge.biometricChallenge)) {
                return false;
            }
            // The primitive fields are compared with == after both strings have matched.
            if (this.createKey != clientBiometricAuthChallenge.createKey) {
                return false;
            }
            // keyTTL is tested last, so once every earlier field has matched its comparison is the
            // result.
            return this.keyTTL == clientBiometricAuthChallenge.keyTTL;
        }

        @Override
        public int hashCode() {
            // Horner fold with multiplier 31, where Boolean.hashCode gives 1231 for true and
            // Integer.hashCode gives the value itself. For example, alias hash 1, challenge hash
            // 2, createKey true and keyTTL 60 give 1*31+2 = 33, then 33*31+1231 = 2254, then
            // 2254*31+60 = 69934. Int overflow wraps, so large string hashes can make the result
            // negative.
            return ((this.clientCertAlias.hashCode() * 31 + this.biometricChallenge.hashCode()) * 31 + Boolean.hashCode(this.createKey)) * 31 + Integer.hashCode(this.keyTTL);
        }

        @Override
        public String toString() {
            // Prints every field verbatim, biometricChallenge included.
            return "ClientBiometricAuthChallenge(clientCertAlias=" + this.clientCertAlias + ", biometricChallenge=" + this.biometricChallenge + ", createKey=" + this.createKey + ", keyTTL=" + this.keyTTL + ")";
        }
    }

    /**
     * Variant with six strings, all passed to the constructor and all used by equals, hashCode and
     * toString.
     */
    public static final class CsrAuthChallenge extends AuthChallenge {
        private final String cn;
        private final String csrCipherSuite;
        private final String csrCipherSuiteOTPSuffix;
        private final String email;
        private final String uid;
        private final String responseType;

        /**
         * The order here, email first and responseType last, is also the order in which equals
         * compares and hashCode folds.
         */
        public CsrAuthChallenge(String email, String cn, String uid, String csrCipherSuite, String csrCipherSuiteOTPSuffix, String responseType) {
            super(null);
            Intrinsics.i(email, "email");
            Intrinsics.i(cn, "cn");
            Intrinsics.i(uid, "uid");
            Intrinsics.i(csrCipherSuite, "csrCipherSuite");
            Intrinsics.i(csrCipherSuiteOTPSuffix, "csrCipherSuiteOTPSuffix");
            Intrinsics.i(responseType, "responseType");
            this.email = email;
            this.cn = cn;
            this.uid = uid;
            this.csrCipherSuite = csrCipherSuite;
            this.csrCipherSuiteOTPSuffix = csrCipherSuiteOTPSuffix;
            this.responseType = responseType;
        }

        public final String getCn() {
            return this.cn;
        }

        public final String getCsrCipherSuite() {
            return this.csrCipherSuite;
        }

        public final String getCsrCipherSuiteOTPSuffix() {
            return this.csrCipherSuiteOTPSuffix;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getUid() {
            return this.uid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CsrAuthChallenge)) {
                return false;
            }
            CsrAuthChallenge csrAuthChallenge = (CsrAuthChallenge) other;
            // The first field that differs returns false, so later fields are not compared.
            if (!Intrinsics.d(this.email, csrAuthChallenge.email)) {
                return false;
            }
            if (!Intrinsics.d(this.cn, csrAuthChallenge.cn)) {
                return false;
            }
            if (!Intrinsics.d(this.uid, csrAuthChallenge.uid)) {
                return false;
            }
            if (!Intrinsics.d(this.csrCipherSuite, csrAuthChallenge.csrCipherSuite)) {
                return false;
            }
            if (!Intrinsics.d(this.csrCipherSuiteOTPSuffix, csrAuthChallenge.csrCipherSuiteOTPSuffix)) {
                return false;
            }
            if (!Intrinsics.d(this.responseType, csrAuthChallenge.responseType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fold over six string hashes:
            // ((((email*31+cn)*31+uid)*31+suite)*31+suffix)*31+responseType, with int wrap-around,
            // so the result may be negative.
            return ((((this.email.hashCode() * 31 + this.cn.hashCode()) * 31 + this.uid.hashCode()) * 31 + this.csrCipherSuite.hashCode()) * 31 + this.csrCipherSuiteOTPSuffix.hashCode()) * 31 + this.responseType.hashCode();
        }

        @Override
        public String toString() {
            // Lists all six fields in constructor order.
            return "CsrAuthChallenge(email=" + this.email + ", cn=" + this.cn + ", uid=" + this.uid + ", csrCipherSuite=" + this.csrCipherSuite + ", csrCipherSuiteOTPSuffix=" + this.csrCipherSuiteOTPSuffix + ", responseType=" + this.responseType + ")";
        }
    }

    /**
     * Variant holding nine strings. Six of them have getters, and all nine take part in equals,
     * hashCode and toString.
     */
    public static final class OidcAuthChallenge extends AuthChallenge {
        private final String authorizationUrl;
        private final String clientId;
        private final String configId;
        private final String jwkUrl;
        private final String oidcUser;
        private final String redirectUrl;
        private final String scopes;
        private final String tokenUrl;
        private final String userInfoUrl;

        /**
         * All nine parameters are plain Strings, so a call that swaps two of them, such as
         * tokenUrl and authorizationUrl, still compiles. The order here is the order that equals
         * and hashCode use.
         */
        public OidcAuthChallenge(String jwkUrl, String tokenUrl, String authorizationUrl, String userInfoUrl, String clientId, String oidcUser, String scopes, String redirectUrl, String configId) {
            super(null);
            Intrinsics.i(jwkUrl, "jwkUrl");
            Intrinsics.i(tokenUrl, "tokenUrl");
            Intrinsics.i(authorizationUrl, "authorizationUrl");
            Intrinsics.i(userInfoUrl, "userInfoUrl");
            Intrinsics.i(clientId, "clientId");
            Intrinsics.i(oidcUser, "oidcUser");
            Intrinsics.i(scopes, "scopes");
            Intrinsics.i(redirectUrl, "redirectUrl");
            Intrinsics.i(configId, "configId");
            this.jwkUrl = jwkUrl;
            this.tokenUrl = tokenUrl;
            this.authorizationUrl = authorizationUrl;
            this.userInfoUrl = userInfoUrl;
            this.clientId = clientId;
            this.oidcUser = oidcUser;
            this.scopes = scopes;
            this.redirectUrl = redirectUrl;
            this.configId = configId;
        }

        public final String getAuthorizationUrl() {
            return this.authorizationUrl;
        }

        public final String getClientId() {
            return this.clientId;
        }

        public final String getOidcUser() {
            return this.oidcUser;
        }

        public final String getRedirectUrl() {
            return this.redirectUrl;
        }

        public final String getScopes() {
            return this.scopes;
        }

        public final String getTokenUrl() {
            return this.tokenUrl;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OidcAuthChallenge)) {
                return false;
            }
            OidcAuthChallenge oidcAuthChallenge = (OidcAuthChallenge) other;
            // Checks run in constructor order and stop at the first mismatch.
            if (!Intrinsics.d(this.jwkUrl, oidcAuthChallenge.jwkUrl)) {
                return false;
            }
            if (!Intrinsics.d(this.tokenUrl, oidcAuthChallenge.tokenUrl)) {
                return false;
            }
            if (!Intrinsics.d(this.authorizationUrl, oidcAuthChallenge.authorizationUrl)) {
                return false;
            }
            if (!Intrinsics.d(this.userInfoUrl, oidcAuthChallenge.userInfoUrl)) {
                return false;
            }
            if (!Intrinsics.d(this.clientId, oidcAuthChallenge.clientId)) {
                return false;
            }
            if (!Intrinsics.d(this.oidcUser, oidcAuthChallenge.oidcUser)) {
                return false;
            }
            if (!Intrinsics.d(this.scopes, oidcAuthChallenge.scopes)) {
                return false;
            }
            if (!Intrinsics.d(this.redirectUrl, oidcAuthChallenge.redirectUrl)) {
                return false;
            }
            if (!Intrinsics.d(this.configId, oidcAuthChallenge.configId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same 31-multiplier fold over nine hashes. Because configId is added last, two
            // instances that differ only in configId have hashes that differ by exactly the
            // difference of their configId hashes, modulo 2^32.
            return (((((((this.jwkUrl.hashCode() * 31 + this.tokenUrl.hashCode()) * 31 + this.authorizationUrl.hashCode()) * 31 + this.userInfoUrl.hashCode()) * 31
                    + this.clientId.hashCode()) * 31 + this.oidcUser.hashCode()) * 31 + this.scopes.hashCode()) * 31 + this.redirectUrl.hashCode()) * 31 + this.configId.hashCode();
        }

        @Override
        public String toString() {
            // Prints all nine fields in constructor order.
            return "OidcAuthChallenge(jwkUrl=" + this.jwkUrl + ", tokenUrl=" + this.tokenUrl + ", authorizationUrl=" + this.authorizationUrl + ", userInfoUrl=" + this.userInfoUrl + ", clientId=" + this.clientId + ", oidcUser=" + this.oidcUser + ", scopes=" + this.scopes + ", redirectUrl=" + this.redirectUrl + ", configId=" + this.configId + ")";
        }
    }

    /**
     * Same shape as BasicAuthChallenge, but a separate type with a getter. Each equals checks its
     * own class with instanceof, so the two are never equal even when they share an authType,
     * although their hashes then match.
     */
    public static final class RsaAuthChallenge extends AuthChallenge {
        private final String authType;

        public RsaAuthChallenge(String authType) {
            super(null);
            Intrinsics.i(authType, "authType");
            this.authType = authType;
        }

        public final String getAuthType() {
            return this.authType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RsaAuthChallenge)) {
                return false;
            }
            RsaAuthChallenge rsaAuthChallenge = (RsaAuthChallenge) other;
            if (!Intrinsics.d(this.authType, rsaAuthChallenge.authType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hash is the authType hash alone, consistent with equals.
            return this.authType.hashCode();
        }

        @Override
        public String toString() {
            return "RsaAuthChallenge(authType=" + this.authType + ")";
        }
    }
}
