/*
 * Represents the outcome of a submit as one of three nested value types: AuthRequired with auth
 * arguments and a challenge list, ErrorResult with an error string, and SuccessResult with an
 * enabled flag. Object fields are null-checked in the constructors. Each type defines equals,
 * hashCode and toString over its own fields, so two results compare by content.
 */
package account.notifications;

import auth.model.AuthArgs;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SubmitResult {
    /**
     * The nested types call this with null; the marker is ignored, and the call only reaches the
     * private constructor.
     */
    public SubmitResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private SubmitResult() {
    }

    public static final class AuthRequired extends SubmitResult {
        private final AuthArgs authArgs;
        /**
         * A raw List, so the element type isn't fixed here; equality goes through List.equals,
         * where element order matters.
         */
        private final List challenges;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AuthRequired)) {
                return false;
            }
            AuthRequired authRequired = (AuthRequired) other;
            return Intrinsics.areEqual(this.authArgs, authRequired.authArgs) && Intrinsics.areEqual(this.challenges, authRequired.challenges);
        }

        public int hashCode() {
            // The fields are non-null because of the constructor checks, so no null guard is
            // needed; 31 combines the two hashes in the same pairing that equals checks.
            return (this.authArgs.hashCode() * 31) + this.challenges.hashCode();
        }

        public String toString() {
            AuthArgs authArgs = this.authArgs;
            List list = this.challenges;
            return "AuthRequired(authArgs=" + authArgs + ", challenges=" + list + ")";
        }

        public AuthRequired(AuthArgs authArgs, List challenges) {
            super(null);
            // A null in either argument throws before any field is set.
            Intrinsics.checkNotNullParameter(authArgs, "authArgs");
            Intrinsics.checkNotNullParameter(challenges, "challenges");
            this.authArgs = authArgs;
            this.challenges = challenges;
        }

        public final AuthArgs getAuthArgs() {
            return this.authArgs;
        }

        public final List getChallenges() {
            return this.challenges;
        }
    }

    public static final class ErrorResult extends SubmitResult {
        private final String error;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorResult)) {
                return false;
            }
            return Intrinsics.areEqual(this.error, ((ErrorResult) other).error);
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            String str = this.error;
            // The text starts with "Error(", not with the class name ErrorResult.
            return "Error(error=" + str + ")";
        }

        public ErrorResult(String error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final String getError() {
            return this.error;
        }
    }

    public static final class SuccessResult extends SubmitResult {
        private final boolean enabled;

        public final boolean getEnabled() {
            return this.enabled;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SuccessResult)) {
                return false;
            }
            return this.enabled == ((SuccessResult) other).enabled;
        }

        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, which is consistent with
            // equals comparing only enabled.
            return Boolean.hashCode(this.enabled);
        }

        public String toString() {
            boolean z = this.enabled;
            // Like ErrorResult, the text uses the shorter name "Success(" rather than the class
            // name.
            return "Success(enabled=" + z + ")";
        }

        public SuccessResult(boolean enabled) {
            super(null);
            this.enabled = enabled;
        }
    }
}
