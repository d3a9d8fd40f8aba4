/*
 * Models the authentication methods or outcomes a flow can switch between, as subclasses of one
 * abstract base. BasicAuth, Biometric, OIDC, RSA and ResolveResolutions carry data and are value
 * classes whose equals, hashCode and toString use all their fields. Cancel, Loading and OnSuccess
 * have no fields, a private constructor and a single shared INSTANCE. Every subclass calls the
 * base constructor with a null marker, and each reference argument is handed to t_2.i with its
 * name before it is stored.
 */
package app.biometric;

import auth.challenge.AccountEvent;
import auth.challenge.AuthChallenge;

import Ib.k_2;
import Ib.t_2;

import java.util.List;

public abstract class AuthMethod {

    /**
     * Carries only an email string; equality and hash come from that string alone.
     */
    public static final class BasicAuth extends AuthMethod {
        private final String email;

        public BasicAuth(String email) {
            super(null);
            t_2.i(email, "email");
            this.email = email;
        }

        public final String getEmail() {
            return this.email;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BasicAuth)) {
                return false;
            }
            if (!t_2.d(this.email, ((BasicAuth) obj).email)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.email.hashCode();
        }

        public String toString() {
            return "BasicAuth(email=" + this.email + ")";
        }
    }

    /**
     * Carries a key alias, a challenge string, a createNewKey flag and a newKeyTTL. The int TTL is
     * stored without any range check.
     */
    public static final class Biometric extends AuthMethod {
        private final String alias;
        private final String challenge;
        private final boolean createNewKey;
        private final int newKeyTTL;

        public Biometric(String alias, String challenge, boolean createNewKey, int newKeyTTL) {
            super(null);
            t_2.i(alias, "alias");
            t_2.i(challenge, "challenge");
            this.alias = alias;
            this.challenge = challenge;
            this.createNewKey = createNewKey;
            this.newKeyTTL = newKeyTTL;
        }

        public final String getAlias() {
            return this.alias;
        }

        public final String getChallenge() {
            return this.challenge;
        }

        public final boolean isCreateNewKey() {
            return this.createNewKey;
        }

        public final int getNewKeyTTL() {
            return this.newKeyTTL;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Biometric)) {
                return false;
            }
            Biometric biometric = (Biometric) obj;
            if (!t_2.d(this.alias, biometric.alias)) {
                return false;
            }
            if (!t_2.d(this.challenge, biometric.challenge)) {
                return false;
            }
            if (this.createNewKey != biometric.createNewKey) {
                return false;
            }
            if (this.newKeyTTL != biometric.newKeyTTL) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // 31-multiplier fold over all four fields in int arithmetic; e.g. alias hash 1,
            // challenge hash 2, createNewKey true (1231) and newKeyTTL 60 give
            // ((1*31+2)*31+1231)*31+60 = 69934.
            return (((((this.alias.hashCode() * 31) + this.challenge.hashCode()) * 31) + Boolean.hashCode(this.createNewKey)) * 31) + Integer.hashCode(this.newKeyTTL);
        }

        public String toString() {
            String alias = this.alias;
            String challenge = this.challenge;
            boolean createNewKey = this.createNewKey;
            int newKeyTTL = this.newKeyTTL;
            return "Biometric(alias=" + alias + ", challenge=" + challenge + ", createNewKey=" + createNewKey + ", newKeyTTL=" + newKeyTTL + ")";
        }
    }

    public static final class Cancel extends AuthMethod {
        /**
         * The private constructor leaves this field as the way to obtain a Cancel. Equality is
         * decided by type alone, which matches the fixed hashCode.
         */
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Cancel)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, which treats every Cancel as
            // equal.
            return 1061311302;
        }

        public String toString() {
            return "Cancel";
        }
    }

    public static final class Loading extends AuthMethod {
        /**
         * Same pattern as Cancel: one shared instance and a fixed hash, with equality decided by
         * type alone.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1672653328;
        }

        public String toString() {
            return "Loading";
        }
    }

    public static final class OIDC extends AuthMethod {
        private final AuthChallenge.OidcAuthChallenge challenge;

        /**
         * Wraps an OidcAuthChallenge; equality and hash delegate to that object.
         */
        public OIDC(AuthChallenge.OidcAuthChallenge challenge) {
            super(null);
            t_2.i(challenge, "challenge");
            this.challenge = challenge;
        }

        public final AuthChallenge.OidcAuthChallenge getChallenge() {
            return this.challenge;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OIDC)) {
                return false;
            }
            if (!t_2.d(this.challenge, ((OIDC) obj).challenge)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.challenge.hashCode();
        }

        public String toString() {
            return "OIDC(challenge=" + this.challenge + ")";
        }
    }

    public static final class OnSuccess extends AuthMethod {
        /**
         * OnSuccess follows the same single-instance pattern, with its own fixed hash constant.
         */
        public static final OnSuccess INSTANCE = new OnSuccess();

        private OnSuccess() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnSuccess)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1263360216;
        }

        public String toString() {
            return "OnSuccess";
        }
    }

    public static final class RSA extends AuthMethod {
        private final String authType;

        /**
         * authType is stored but has no getter. Callers only learn, through isGenericTotp, whether
         * it matches.
         */
        public RSA(String authType) {
            super(null);
            t_2.i(authType, "authType");
            this.authType = authType;
        }

        public final boolean isGenericTotp() {
            // Returns the result of t_2.d on authType and the literal GenericTOTP, with authType
            // as the first argument. No other authType value is singled out here.
            return t_2.d(this.authType, "GenericTOTP");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RSA)) {
                return false;
            }
            if (!t_2.d(this.authType, ((RSA) obj).authType)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.authType.hashCode();
        }

        public String toString() {
            return "RSA(authType=" + this.authType + ")";
        }
    }

    public static final class ResolveResolutions extends AuthMethod {
        private final List<AccountEvent> resolutions;

        public ResolveResolutions(List<? extends AccountEvent> resolutions) {
            super(null);
            t_2.i(resolutions, "resolutions");
            // Unchecked cast of the wildcard list. The same list reference is kept, so the
            // caller's later changes affect getResolutions, equals and hashCode.
            this.resolutions = (List<AccountEvent>) resolutions;
        }

        public final List<AccountEvent> getResolutions() {
            return this.resolutions;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResolveResolutions)) {
                return false;
            }
            if (!t_2.d(this.resolutions, ((ResolveResolutions) obj).resolutions)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.resolutions.hashCode();
        }

        public String toString() {
            return "ResolveResolutions(resolutions=" + this.resolutions + ")";
        }
    }

    private AuthMethod() {
    }

    /**
     * The marker is ignored; this constructor only forwards to the private one, and every subclass
     * here passes null.
     */
    public AuthMethod(k_2 marker) {
        this();
    }
}
