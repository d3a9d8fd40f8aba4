/*
 * Models the stages of an authentication flow as immutable variants of an abstract base: a state
 * carrying unresolved ResolveChallenges, a loading state that names the account, a pending-success
 * singleton, a success singleton, an initial singleton, and an error with a required message and
 * an optional description. Variants with data compare and hash by their fields, while the three
 * singletons are equal by type alone and hash to fixed constants. Its LoadingAccount is a
 * different class from AccountState.LoadingAccount and carries an account name, so code in this
 * package that uses both must qualify the name. Printed labels such as Loading, Success and Error
 * differ from the class names.
 */
package account.notifications;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AuthState {
    public static final class HasAuthChallenges extends AuthState {
        private final ResolveChallenges resolveChallenges;

        public HasAuthChallenges(ResolveChallenges resolveChallenges) {
            super(null);
            // A null argument is rejected here, which lets hashCode delegate to resolveChallenges
            // without a null check.
            Intrinsics.checkNotNullParameter(resolveChallenges, "resolveChallenges");
            this.resolveChallenges = resolveChallenges;
        }

        public final ResolveChallenges getResolveChallenges() {
            return this.resolveChallenges;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HasAuthChallenges)) {
                return false;
            }
            HasAuthChallenges it = (HasAuthChallenges) other;
            return Intrinsics.areEqual(this.resolveChallenges, it.resolveChallenges);
        }

        @Override
        public int hashCode() {
            return this.resolveChallenges.hashCode();
        }

        @Override
        public String toString() {
            return "HasAuthChallenges(resolveChallenges=" + this.resolveChallenges + ")";
        }
    }

    public static final class LoadingAccount extends AuthState {
        private final String accountName;

        public LoadingAccount(String accountName) {
            super(null);
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            this.accountName = accountName;
        }

        public final String getAccountName() {
            return this.accountName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadingAccount)) {
                return false;
            }
            LoadingAccount it = (LoadingAccount) other;
            return Intrinsics.areEqual(this.accountName, it.accountName);
        }

        @Override
        public int hashCode() {
            return this.accountName.hashCode();
        }

        @Override
        public String toString() {
            // Prints with the label Loading, the same prefix AccountState's loading state uses, so
            // log lines alone do not tell the two apart.
            return "Loading(accountName=" + this.accountName + ")";
        }
    }

    public static final class PendingSuccess extends AuthState {
        /**
         * Shared instance for a state that carries no data; compare against it with equals or with
         * this field.
         */
        public static final PendingSuccess instance = new PendingSuccess();

        private PendingSuccess() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof PendingSuccess;
        }

        @Override
        public int hashCode() {
            return 539218327;
        }

        @Override
        public String toString() {
            return "PendingSuccess";
        }
    }

    public static final class SuccessState extends AuthState {
        public static final SuccessState instance = new SuccessState();

        private SuccessState() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SuccessState;
        }

        @Override
        public int hashCode() {
            return 1051557688;
        }

        @Override
        public String toString() {
            // Prints Success rather than SuccessState, the same label AccountState.SuccessAccount
            // uses as its prefix.
            return "Success";
        }
    }

    public static final class Init extends AuthState {
        public static final Init instance = new Init();

        private Init() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Init;
        }

        @Override
        public int hashCode() {
            return -1619297797;
        }

        @Override
        public String toString() {
            return "Init";
        }
    }

    public static final class ErrorState extends AuthState {
        private final String description;
        private final String message;

        /**
         * message must be non-null and is checked; description may be null and is stored without a
         * check, so getDescription can return null.
         */
        public ErrorState(String message, String description) {
            super(null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            this.description = description;
        }

        // Default-argument constructor: bit 2 of mask leaves the description null.
        /** Without a description (the Kotlin callers leave it to its default). */
        public ErrorState(String message) {
            this(message, null, 2, null);
        }

        public ErrorState(String message, String description, int mask, DefaultConstructorMarker marker) {
            // A mask of 0 keeps the given description, so ErrorState(m, d, 0, null) equals
            // ErrorState(m, d). Only bit 2 is read, and marker is ignored.
            this(message, (mask & 2) != 0 ? null : description);
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorState)) {
                return false;
            }
            ErrorState it = (ErrorState) other;
            // Two errors are equal only when both the message and the description match, and two
            // null descriptions count as equal.
            return Intrinsics.areEqual(this.message, it.message) && Intrinsics.areEqual(this.description, it.description);
        }

        @Override
        public int hashCode() {
            int result = this.message.hashCode();
            // A null description contributes 0, so ErrorState("a") hashes to 97 * 31 = 3007.
            return (result * 31) + (this.description == null ? 0 : this.description.hashCode());
        }

        @Override
        public String toString() {
            return "Error(message=" + this.message + ", description=" + this.description + ")";
        }
    }

    private AuthState() {
    }

    /**
     * The only way from outside into the private constructor; each nested state passes null, and
     * the marker is never read.
     */
    public AuthState(DefaultConstructorMarker marker) {
        this();
    }
}
