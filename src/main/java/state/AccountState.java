/*
 * Holds the states of an account screen as four immutable value types under one base: an audit
 * result with a card model, step list and log flag; a biometric prompt keyed by a uuid; a
 * biometric failure with an optional message; and a reconnection attempt with an account name,
 * optional screenshot bytes and a size. Each subtype defines its own equals, hashCode and toString
 * over its fields. AuditSuccess also offers copy and copy$default for changing some fields while
 * keeping the rest.
 */
package state;

import app.account.model.AccountCardModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public abstract class AccountState {
    /** @noinspection unused*/
    public static final class AuditSuccess extends AccountState {
        private final AccountCardModel accountCardModel;
        /**
         * Raw list, so element types are not checked when it is stored; getAuditSteps returns it
         * typed as AuditStepState.
         */
        private final List auditSteps;
        private final boolean showAuditLog;

        public final AccountCardModel getAccountCardModel() {
            return this.accountCardModel;
        }

        public final List<connection.setup.AuditStepState> getAuditSteps() {
            return this.auditSteps;
        }

        public final boolean getShowAuditLog() {
            return this.showAuditLog;
        }

        /**
         * The card model and step list must be non-null; the flag is taken as given.
         */
        public AuditSuccess(AccountCardModel accountCardModel, List auditSteps, boolean showAuditLog) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(accountCardModel, "accountCardModel");
            Intrinsics.checkNotNullParameter(auditSteps, "auditSteps");
            this.accountCardModel = accountCardModel;
            this.auditSteps = auditSteps;
            this.showAuditLog = showAuditLog;
        }

        public final AccountState.AuditSuccess copy(AccountCardModel accountCardModel, List auditSteps, boolean showAuditLog) {
            Intrinsics.checkNotNullParameter(accountCardModel, "accountCardModel");
            Intrinsics.checkNotNullParameter(auditSteps, "auditSteps");
            return new AccountState.AuditSuccess(accountCardModel, auditSteps, showAuditLog);
        }

        /**
         * Each mask bit keeps the matching field from state instead of the argument: 1 for the
         * card model, 2 for the steps, 4 for the flag. Example: mask 5 keeps the card model and
         * flag and takes the new step list. The last argument is never read.
         */
        public static AccountState.AuditSuccess copy$default(AccountState.AuditSuccess state, AccountCardModel accountCardModel, List auditSteps, boolean showAuditLog, int mask, Object ignored) {
            if ((mask & 1) != 0) {
                accountCardModel = state.accountCardModel;
            }
            if ((mask & 2) != 0) {
                auditSteps = state.auditSteps;
            }
            if ((mask & 4) != 0) {
                showAuditLog = state.showAuditLog;
            }
            return state.copy(accountCardModel, auditSteps, showAuditLog);
        }

        public String toString() {
            // The text starts with Success(, not with the class name.
            return "Success(accountCardModel=" + this.accountCardModel + ", auditSteps=" + this.auditSteps + ", showAuditLog=" + this.showAuditLog + ")";
        }

        public int hashCode() {
            // Example: card hash a, list hash b and flag false give (a*31 + b)*31 + 1237.
            return ((this.accountCardModel.hashCode() * 31) + this.auditSteps.hashCode()) * 31 + Boolean.hashCode(this.showAuditLog);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AccountState.AuditSuccess)) {
                return false;
            } else {
                AccountState.AuditSuccess that = (AccountState.AuditSuccess)other;
                if (!Intrinsics.areEqual(this.accountCardModel, that.accountCardModel)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.auditSteps, that.auditSteps)) {
                    return false;
                } else {
                    return this.showAuditLog == that.showAuditLog;
                }
            }
        }
    }

    /**
     * Carries a required uuid; equality and hash depend on the uuid alone.
     */
    public static final class NeedBiometric extends AccountState {
        private final String uuid;

        public NeedBiometric(String uuid) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            this.uuid = uuid;
        }

        public String toString() {
            return "NeedBiometric(uuid=" + this.uuid + ")";
        }

        public int hashCode() {
            return this.uuid.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AccountState.NeedBiometric)) {
                return false;
            } else {
                AccountState.NeedBiometric that = (AccountState.NeedBiometric)other;
                return Intrinsics.areEqual(this.uuid, that.uuid);
            }
        }
    }

    public static final class BiometricFailure extends AccountState {
        private final String message;

        public BiometricFailure(String message) {
            super((DefaultConstructorMarker)null);
            // The message may be null; hashCode maps null to 0, and equals treats two null
            // messages as equal.
            this.message = message;
        }

        public String toString() {return "BiometricFailure(message=" + this.message + ")";}

        public int hashCode() {return this.message == null ? 0 : this.message.hashCode();}

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AccountState.BiometricFailure)) {
                return false;
            } else {
                AccountState.BiometricFailure that = (AccountState.BiometricFailure)other;
                return Intrinsics.areEqual(this.message, that.message);
            }
        }
    }

    public static final class AttemptReconnection extends AccountState {
        private String accountName;
        private final byte[] screenshotData;
        private final int width;
        private final int height;

        public final String getAccountName() {
            return this.accountName;
        }

        /**
         * Returns the stored array itself, so changes a caller makes show up in this state and its
         * hash.
         */
        public final byte[] getScreenshotData() {
            return this.screenshotData;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        /**
         * Only the name is null-checked; screenshotData may be null.
         */
        public AttemptReconnection(String accountName, byte[] screenshotData, int width, int height) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(accountName, "accountName");
            this.accountName = accountName;
            this.screenshotData = screenshotData;
            this.width = width;
            this.height = height;
        }

        public String toString() {
            String name = this.accountName;
            // Prints every byte, so a large screenshot makes a long string; a null array prints as
            // null.
            String screenshot = Arrays.toString(this.screenshotData);
            int widthValue = this.width;
            int heightValue = this.height;
            return "AttemptReconnection(accountName=" + name + ", screenshotData=" + screenshot + ", width=" + widthValue + ", height=" + heightValue + ")";
        }

        /**
         * Width and height are left out here and in equals, so two states that differ only in size
         * are equal and hash alike. Array contents, not identity, feed the hash, and a null array
         * adds 0.
         */
        public int hashCode() {
            int result = this.accountName.hashCode();
            result = result * 31 + (this.screenshotData != null ? Arrays.hashCode(this.screenshotData) : 0);
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AccountState.AttemptReconnection)) {
                return false;
            } else {
                AccountState.AttemptReconnection that = (AccountState.AttemptReconnection)other;
                if (!Intrinsics.areEqual(this.accountName, that.accountName)) {
                    return false;
                } else {
                    // Compares contents, and two null arrays count as equal.
                    return Arrays.equals(this.screenshotData, that.screenshotData);
                }
            }
        }
    }

    private AccountState() {}

    /**
     * Each subtype passes null for the marker to reach the private constructor.
     */
    public AccountState(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
