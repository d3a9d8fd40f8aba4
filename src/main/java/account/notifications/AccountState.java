/*
 * Models the outcome of loading an account as one of four immutable value types under an abstract
 * base: an error carrying a message, a shared loading singleton, a rekeying step carrying a uuid,
 * an email address and an account name, and a success wrapping an
 * AccountDetailsSettingsModelState. Each variant compares, hashes and prints by its own fields, so
 * two separately built states with equal contents are interchangeable as map keys or in checks of
 * whether the state changed. Each nested variant reaches the private base constructor through the
 * marker constructor by passing null. The constructors reject null fields, so the stored values
 * are never null.
 */
package account.notifications;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.account.model.AccountDetailsSettingsModelState;

public abstract class AccountState {
    public static final class ErrorAccount extends AccountState {
        private final String errorMessage;

        public ErrorAccount(String errorMessage) {
            super(null);
            // A null message is rejected here, which lets hashCode call errorMessage.hashCode()
            // without a null check.
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
        }

        public final String getErrorMessage() {
            return this.errorMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorAccount)) {
                return false;
            }
            ErrorAccount it = (ErrorAccount) other;
            return Intrinsics.areEqual(this.errorMessage, it.errorMessage);
        }

        @Override
        public int hashCode() {
            return this.errorMessage.hashCode();
        }

        @Override
        public String toString() {
            // Prints with the label Error rather than the class name, so searches in logs must use
            // that label.
            return "Error(errorMessage=" + this.errorMessage + ")";
        }
    }

    public static final class LoadingAccount extends AccountState {
        /**
         * Single shared instance; outside code cannot call the private constructor, and equals
         * still accepts any LoadingAccount by its type.
         */
        public static final LoadingAccount instance = new LoadingAccount();

        private LoadingAccount() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof LoadingAccount;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, which treats every
            // LoadingAccount as equal.
            return 516995026;
        }

        @Override
        public String toString() {
            return "Loading";
        }
    }

    public static final class Rekeying extends AccountState {
        private final String accountName;
        private final String emailAddress;
        private final String uuid;

        /**
         * Argument order is uuid, emailAddress, accountName; all three are String, so swapped
         * arguments compile silently. Each one is checked for null before any field is set.
         */
        public Rekeying(String uuid, String emailAddress, String accountName) {
            super(null);
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            this.uuid = uuid;
            this.emailAddress = emailAddress;
            this.accountName = accountName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Rekeying)) {
                return false;
            }
            Rekeying it = (Rekeying) other;
            return Intrinsics.areEqual(this.uuid, it.uuid) && Intrinsics.areEqual(this.emailAddress, it.emailAddress) && Intrinsics.areEqual(this.accountName, it.accountName);
        }

        @Override
        public int hashCode() {
            // Folds the three field hashes with 31 and wraps on int overflow; with uuid "a",
            // emailAddress "b" and accountName "c" it gives ((97*31+98)*31)+99 = 96354.
            return (((this.uuid.hashCode() * 31) + this.emailAddress.hashCode()) * 31) + this.accountName.hashCode();
        }

        @Override
        public String toString() {
            return "Rekeying(uuid=" + this.uuid + ", emailAddress=" + this.emailAddress + ", accountName=" + this.accountName + ")";
        }
    }

    public static final class SuccessAccount extends AccountState {
        private final AccountDetailsSettingsModelState accountDetailsSettingsModel;

        public SuccessAccount(AccountDetailsSettingsModelState accountDetailsSettingsModel) {
            super(null);
            Intrinsics.checkNotNullParameter(accountDetailsSettingsModel, "accountDetailsSettingsModel");
            this.accountDetailsSettingsModel = accountDetailsSettingsModel;
        }

        public final AccountDetailsSettingsModelState getAccountDetailsSettingsModel() {
            return this.accountDetailsSettingsModel;
        }

        // Copies with defaults: bit 1 of mask keeps the current model.
        public static SuccessAccount copy$default(SuccessAccount successAccount, AccountDetailsSettingsModelState accountDetailsSettingsModelState, int mask, Object marker) {
            if ((mask & 1) != 0) {
                accountDetailsSettingsModelState = successAccount.accountDetailsSettingsModel;
            }
            // If bit 1 is clear the caller's model is used as given, and copy then throws on null.
            return successAccount.copy(accountDetailsSettingsModelState);
        }

        /**
         * Builds a new state rather than changing this one, so holders of the old SuccessAccount
         * keep seeing the old model.
         */
        public final SuccessAccount copy(AccountDetailsSettingsModelState accountDetailsSettingsModel) {
            Intrinsics.checkNotNullParameter(accountDetailsSettingsModel, "accountDetailsSettingsModel");
            return new SuccessAccount(accountDetailsSettingsModel);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SuccessAccount)) {
                return false;
            }
            SuccessAccount it = (SuccessAccount) other;
            // Equality rests on AccountDetailsSettingsModelState.equals; areEqual only adds
            // null-safe reference handling.
            return Intrinsics.areEqual(this.accountDetailsSettingsModel, it.accountDetailsSettingsModel);
        }

        @Override
        public int hashCode() {
            return this.accountDetailsSettingsModel.hashCode();
        }

        @Override
        public String toString() {
            return "Success(accountDetailsSettingsModel=" + this.accountDetailsSettingsModel + ")";
        }
    }

    private AccountState() {
    }

    /**
     * Public way into the private constructor; the marker argument is ignored, and each nested
     * variant passes null.
     */
    public AccountState(DefaultConstructorMarker marker) {
        this();
    }
}
