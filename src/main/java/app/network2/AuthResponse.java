/*
 * Models the outcome of an authentication call as one of six nested result types: a success with
 * tokens, a server error, a timeout, a required upgrade, a permanent redirect, or a list of
 * authentication challenges. The base has a private no-argument constructor and a public one that
 * takes a DefaultConstructorMarker and only delegates to it. Every variant here calls the public
 * one with null. Each variant has value equality over its fields, so results can be compared or
 * used as map keys. Timeout exists as a single shared instance.
 */
package app.network2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class AuthResponse {
    private AuthResponse() {
    }
    public AuthResponse(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * All three strings are required: the constructor rejects null for each before setting any
     * field, so the getters never return null.
     */
    public static final class AuthResponseSuccess extends AuthResponse {
        private final String clientDevicePolicy;
        private final String notificationToken;
        private final String token;

        public AuthResponseSuccess(String token, String notificationToken, String clientDevicePolicy) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(notificationToken, "notificationToken");
            Intrinsics.checkNotNullParameter(clientDevicePolicy, "clientDevicePolicy");
            this.token = token;
            this.notificationToken = notificationToken;
            this.clientDevicePolicy = clientDevicePolicy;
        }

        public final String getClientDevicePolicy() {
            return this.clientDevicePolicy;
        }

        public final String getNotificationToken() {
            return this.notificationToken;
        }

        public final String getToken() {
            return this.token;
        }

        /**
         * Only another AuthResponseSuccess with equal token, notificationToken and
         * clientDevicePolicy is equal; the order of the checks only decides which mismatch returns
         * first.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthResponseSuccess)) {
                return false;
            }
            AuthResponseSuccess that = (AuthResponseSuccess) other;
            if (!Intrinsics.areEqual(this.token, that.token)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.notificationToken, that.notificationToken)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.clientDevicePolicy, that.clientDevicePolicy)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the three hashes with multiplier 31, in the same order that equals checks them.
         * For "a", "b" and "c" the result is (97*31+98)*31+99 = 96354. No null checks are needed
         * because the constructor rejects null.
         */
        @Override
        public int hashCode() {
            return (this.token.hashCode() * 31 + this.notificationToken.hashCode()) * 31 + this.clientDevicePolicy.hashCode();
        }

        /**
         * The label is "Success" without the class's prefix, and both token values are printed in
         * full.
         */
        @Override
        public String toString() {
            return "Success(token=" + this.token + ", notificationToken=" + this.notificationToken + ", clientDevicePolicy=" + this.clientDevicePolicy + ")";
        }
    }

    /**
     * Both strings are required, and the constructor rejects null for either one.
     */
    public static final class AuthResponseError extends AuthResponse {
        private final String error;
        private final String errorDescription;

        public AuthResponseError(String error, String errorDescription) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
            this.error = error;
            this.errorDescription = errorDescription;
        }

        public final String getError() {
            return this.error;
        }

        public final String getErrorDescription() {
            return this.errorDescription;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthResponseError)) {
                return false;
            }
            AuthResponseError that = (AuthResponseError) other;
            if (!Intrinsics.areEqual(this.error, that.error)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorDescription, that.errorDescription)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For error "a" and description "b" this is 97*31+98 = 3105.
            return this.error.hashCode() * 31 + this.errorDescription.hashCode();
        }

        /**
         * Uses the same "Error(error=..., errorDescription=...)" text as
         * ValidationResult.ValidationError, so the two strings can match even though equals tells
         * the types apart.
         */
        @Override
        public String toString() {
            return "Error(error=" + this.error + ", errorDescription=" + this.errorDescription + ")";
        }
    }

    /**
     * Holds no state, and the private constructor makes instance the only object of this type.
     */
    public static final class Timeout extends AuthResponse {
        public static final Timeout instance = new Timeout();

        private Timeout() {
            super(null);
        }

        /**
         * Any Timeout equals any other; with a single instance this comes down to identity.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Timeout)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant, consistent with every Timeout being equal.
            return -263137857;
        }

        @Override
        public String toString() {
            return "Timeout";
        }
    }

    /**
     * The download URL may be null, since this is the one constructor here that makes no null
     * check on its string.
     */
    public static final class UpgradeRequired extends AuthResponse {
        private final String downloadURL;

        public UpgradeRequired(String str) {
            super((DefaultConstructorMarker) null);
            this.downloadURL = str;
        }

        public final String getDownloadURL() {
            return this.downloadURL;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpgradeRequired)) {
                return false;
            }
            UpgradeRequired that = (UpgradeRequired) other;
            if (!Intrinsics.areEqual(this.downloadURL, that.downloadURL)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null URL hashes to 0, matching equals, which treats two null URLs as equal through
            // Intrinsics.areEqual.
            String str = this.downloadURL;
            return str == null ? 0 : str.hashCode();
        }

        @Override
        public String toString() {
            return "UpgradeRequired(downloadURL=" + this.downloadURL + ")";
        }
    }

    /**
     * The host must not be null, and the port is stored as given with no range check.
     */
    public static final class PermanentRedirect extends AuthResponse {
        private final String host;
        private final int port;

        public PermanentRedirect(String host, int port) {
            super(null);
            Intrinsics.checkNotNullParameter(host, "host");
            this.host = host;
            this.port = port;
        }

        public final String getHost() {
            return this.host;
        }

        public final int getPort() {
            return this.port;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PermanentRedirect)) {
                return false;
            }
            PermanentRedirect that = (PermanentRedirect) other;
            if (!Intrinsics.areEqual(this.host, that.host)) {
                return false;
            }
            return this.port == that.port;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the port itself, so host "a" with port 443 gives 97*31+443
            // = 3450.
            return this.host.hashCode() * 31 + Integer.hashCode(this.port);
        }

        @Override
        public String toString() {
            return "PermanentRedirect(host=" + this.host + ", port=" + this.port + ")";
        }
    }

    /**
     * Keeps the given raw List by reference, without checking its element type. Later changes to
     * that list therefore change this value's equality and hash.
     */
    public static final class HasAuthChallenges extends AuthResponse {
        private final List challenges;

        public HasAuthChallenges(List list) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(list, "challenges");
            this.challenges = list;
        }

        public final List getChallenges() {
            return this.challenges;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HasAuthChallenges)) {
                return false;
            }
            HasAuthChallenges that = (HasAuthChallenges) other;
            // Delegates to List.equals, so two values match when their lists hold equal elements
            // in the same order.
            if (!Intrinsics.areEqual(this.challenges, that.challenges)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.challenges.hashCode();
        }

        @Override
        public String toString() {
            return "HasAuthChallenges(challenges=" + this.challenges + ")";
        }
    }
}
