/*
 * Describes the states of a biometric check as subclasses of one abstract base. Loading,
 * NeedsSetup, SigningChallenge and Unavailable have no fields and are single shared instances with
 * fixed hashes. AuthenticationResult, BiometricError and SetupResult carry data and compare by all
 * their fields. The two result types accept null fields, and their extra constructors take a bit
 * mask that swaps chosen arguments for null before delegating to the plain constructor.
 */
package app.biometric;

import auth.challenge.AccountEvent;

import Ib.k_2;
import Ib.t_2;

public abstract class AuthStatus {

    /**
     * Holds an optional resolution and an optional error. Neither is checked, so both null, either
     * one set, or both set are all allowed.
     */
    public static final class AuthenticationResult extends AuthStatus {
        private final AccountEvent resolution;
        private final Throwable error;

        // Bits set in the mask select the default (null) value for the matching parameter.
        public AuthenticationResult(AccountEvent resolution, Throwable error, int mask, k_2 marker) {
            // E.g. mask 3 gives AuthenticationResult(null, null) whatever was passed, mask 2 keeps
            // the resolution and drops the error, and mask 0 keeps both; the marker is never read.
            this((mask & 1) != 0 ? null : resolution, (mask & 2) != 0 ? null : error);
        }

        public final Throwable getError() {
            return this.error;
        }

        public final AccountEvent getResolution() {
            return this.resolution;
        }

        public AuthenticationResult(AccountEvent resolution, Throwable error) {
            super(null);
            this.resolution = resolution;
            this.error = error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthenticationResult)) {
                return false;
            }
            AuthenticationResult authenticationResult = (AuthenticationResult) obj;
            if (!t_2.d(this.resolution, authenticationResult.resolution)) {
                return false;
            }
            if (!t_2.d(this.error, authenticationResult.error)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            AccountEvent resolution = this.resolution;
            // Null fields hash as 0; e.g. a null resolution and an error hash of 5 give 0*31+5 =
            // 5, and both null give 0.
            int hashCode = (resolution == null ? 0 : resolution.hashCode()) * 31;
            Throwable error = this.error;
            return hashCode + (error != null ? error.hashCode() : 0);
        }

        public String toString() {
            AccountEvent resolution = this.resolution;
            Throwable error = this.error;
            return "AuthenticationResult(resolution=" + resolution + ", error=" + error + ")";
        }
    }

    /**
     * Unlike the result types, this state requires its message: it goes through t_2.i and is
     * stored as given.
     */
    public static final class BiometricError extends AuthStatus {
        private final String message;

        public BiometricError(String message) {
            super(null);
            t_2.i(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BiometricError)) {
                return false;
            }
            if (!t_2.d(this.message, ((BiometricError) obj).message)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        public String toString() {
            return "BiometricError(message=" + this.message + ")";
        }
    }

    public static final class Loading extends AuthStatus {
        /**
         * Single shared instance behind a private constructor; equality is by type and hashCode is
         * a fixed constant.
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
            return 1854969840;
        }

        public String toString() {
            return "Loading";
        }
    }

    public static final class NeedsSetup extends AuthStatus {
        /**
         * Same single-instance pattern as Loading, with its own constant hash.
         */
        public static final NeedsSetup INSTANCE = new NeedsSetup();

        private NeedsSetup() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NeedsSetup)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1501640364;
        }

        public String toString() {
            return "NeedsSetup";
        }
    }

    /**
     * success is a primitive and always present; error is optional and not checked.
     */
    public static final class SetupResult extends AuthStatus {
        private final Throwable error;
        private final boolean success;

        // Bit 2 of the mask selects the default (null) error.
        public SetupResult(boolean success, Throwable error, int mask, k_2 marker) {
            // Only bit 2 is tested, so mask 1 changes nothing; e.g. mask 3 with success true gives
            // SetupResult(true, null).
            this(success, (mask & 2) != 0 ? null : error);
        }

        public final Throwable getError() {
            return this.error;
        }

        public final boolean isSuccess() {
            return this.success;
        }

        public SetupResult(boolean success, Throwable error) {
            super(null);
            this.success = success;
            this.error = error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetupResult)) {
                return false;
            }
            SetupResult setupResult = (SetupResult) obj;
            // success is compared first, so results with different outcomes are unequal before the
            // errors are looked at.
            if (this.success != setupResult.success) {
                return false;
            }
            if (!t_2.d(this.error, setupResult.error)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: success true with a null error gives 1231*31 + 0 = 38161, and success false
            // with a null error gives 1237*31 = 38347.
            int hashCode = Boolean.hashCode(this.success) * 31;
            Throwable error = this.error;
            return hashCode + (error == null ? 0 : error.hashCode());
        }

        public String toString() {
            boolean success = this.success;
            Throwable error = this.error;
            return "SetupResult(success=" + success + ", error=" + error + ")";
        }
    }

    public static final class SigningChallenge extends AuthStatus {
        /**
         * Another single shared instance; equals and the fixed hash treat every SigningChallenge
         * as the same value.
         */
        public static final SigningChallenge INSTANCE = new SigningChallenge();

        private SigningChallenge() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SigningChallenge)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1053196118;
        }

        public String toString() {
            return "SigningChallenge";
        }
    }

    public static final class Unavailable extends AuthStatus {
        /**
         * Same single-instance pattern; toString returns just the state name.
         */
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Unavailable)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -369945340;
        }

        public String toString() {
            return "Unavailable";
        }
    }

    private AuthStatus() {
    }

    /**
     * The marker is ignored; subclasses pass null to reach the private no-argument constructor.
     */
    public AuthStatus(k_2 marker) {
        this();
    }
}
