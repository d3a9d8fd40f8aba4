/*
 * Defines the closed set of actions the account settings screen can send, as a sealed class with
 * one nested subclass per action. Actions with no data are singletons reached through INSTANCE
 * behind private constructors, so equals reduces to a type check and hashCode to a fixed constant.
 * Actions with data keep final fields, expose them through getters, compare them field by field
 * through t_2.d and hash them with the multiply-by-31 scheme. toString prints the class name, then
 * any fields in parentheses.
 */
package app.settings.action;

import Ib.k_2;
import Ib.t_2;

import java.util.List;

import app.account.model.AccountCardModel;
import app.account.model.LoadState;

/**
 * Sealed with no permits clause, so only the subclasses nested in this file may extend it; each is
 * declared final, which the sealed rule accepts.
 */
public sealed abstract class AccountSettingsAction {

    /**
     * Data-free action; the private constructor leaves INSTANCE as the only object of this type.
     */
    public static final class OnScreenAppeared extends AccountSettingsAction {
        public static final OnScreenAppeared INSTANCE = new OnScreenAppeared();

        private OnScreenAppeared() {
        }

        @Override
        public boolean equals(Object other) {
            // The identity test is a shortcut; the instanceof test after it rejects null and other
            // types, and any OnScreenAppeared that passes can only be INSTANCE.
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnScreenAppeared)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Every instance is equal, so any fixed constant keeps hashCode consistent with
            // equals.
            return 1349250628;
        }

        @Override
        public String toString() {
            return "OnScreenAppeared";
        }
    }

    /**
     * Data-free singleton like OnScreenAppeared, with its own distinct constant hash.
     */
    public static final class RefreshAccounts extends AccountSettingsAction {
        public static final RefreshAccounts INSTANCE = new RefreshAccounts();

        private RefreshAccounts() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RefreshAccounts)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -665522628;
        }

        @Override
        public String toString() {
            return "RefreshAccounts";
        }
    }

    /**
     * Carries the clicked account card; equality and hash rest wholly on AccountCardModel's own
     * equals and hashCode.
     */
    public static final class OnItemClicked extends AccountSettingsAction {
        private final AccountCardModel account;

        public OnItemClicked(AccountCardModel account) {
            t_2.i(account, "account");
            this.account = account;
        }

        public final AccountCardModel getAccount() {
            return this.account;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnItemClicked)) {
                return false;
            }
            OnItemClicked that = (OnItemClicked) other;
            // The account is the only field, so two clicks on equal card models compare equal even
            // if they are different objects.
            if (!t_2.d(this.account, that.account)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on account directly with no null branch, unlike
            // OnAccountSettingsClicked.
            return this.account.hashCode();
        }

        @Override
        public String toString() {
            return "OnItemClicked(account=" + this.account + ")";
        }
    }

    /**
     * Carries one uuid string; equals, hashCode and toString all use just that field.
     */
    public static final class RekeyWarningClicked extends AccountSettingsAction {
        private final String uuid;

        public RekeyWarningClicked(String uuid) {
            t_2.i(uuid, "uuid");
            this.uuid = uuid;
        }

        public final String getUuid() {
            return this.uuid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RekeyWarningClicked)) {
                return false;
            }
            RekeyWarningClicked that = (RekeyWarningClicked) other;
            if (!t_2.d(this.uuid, that.uuid)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.uuid.hashCode();
        }

        @Override
        public String toString() {
            return "RekeyWarningClicked(uuid=" + this.uuid + ")";
        }
    }

    /**
     * Data-free singleton; compare with equals or the INSTANCE reference, both give the same
     * answer.
     */
    public static final class OnAddClicked extends AccountSettingsAction {
        public static final OnAddClicked INSTANCE = new OnAddClicked();

        private OnAddClicked() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnAddClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -995485942;
        }

        @Override
        public String toString() {
            return "OnAddClicked";
        }
    }

    /**
     * Data-free singleton with no fields to compare.
     */
    public static final class OnInfoClicked extends AccountSettingsAction {
        public static final OnInfoClicked INSTANCE = new OnInfoClicked();

        private OnInfoClicked() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnInfoClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1838584491;
        }

        @Override
        public String toString() {
            return "OnInfoClicked";
        }
    }

    /**
     * Data-free singleton; its hash constant differs from the other singletons' constants.
     */
    public static final class OnQrCodeClicked extends AccountSettingsAction {
        public static final OnQrCodeClicked INSTANCE = new OnQrCodeClicked();

        private OnQrCodeClicked() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnQrCodeClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1343863637;
        }

        @Override
        public String toString() {
            return "OnQrCodeClicked";
        }
    }

    /**
     * Data-free singleton; built once when the class initialises.
     */
    public static final class OnDismissBottomSheet extends AccountSettingsAction {
        public static final OnDismissBottomSheet INSTANCE = new OnDismissBottomSheet();

        private OnDismissBottomSheet() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnDismissBottomSheet)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 530873294;
        }

        @Override
        public String toString() {
            return "OnDismissBottomSheet";
        }
    }

    /**
     * Data-free singleton following the same equals, hash and text pattern.
     */
    public static final class OnEngineeringModeClicked extends AccountSettingsAction {
        public static final OnEngineeringModeClicked INSTANCE = new OnEngineeringModeClicked();

        private OnEngineeringModeClicked() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnEngineeringModeClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1543223115;
        }

        @Override
        public String toString() {
            return "OnEngineeringModeClicked";
        }
    }

    /**
     * The only single-string action whose constructor makes no t_2.i call on its argument, so uuid
     * may hold null here.
     */
    public static final class OnAccountSettingsClicked extends AccountSettingsAction {
        private final String uuid;

        public OnAccountSettingsClicked(String uuid) {
            this.uuid = uuid;
        }

        public final String getUuid() {
            return this.uuid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnAccountSettingsClicked)) {
                return false;
            }
            OnAccountSettingsClicked that = (OnAccountSettingsClicked) other;
            if (!t_2.d(this.uuid, that.uuid)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String uuid = this.uuid;
            // A null uuid hashes to 0 and prints as "null" in toString, so two actions with null
            // uuids are equal and share a hash.
            return uuid == null ? 0 : uuid.hashCode();
        }

        @Override
        public String toString() {
            return "OnAccountSettingsClicked(uuid=" + this.uuid + ")";
        }
    }

    /**
     * Carries one uuid; equality and hash use only that string.
     */
    public static final class OnDeleteAccount extends AccountSettingsAction {
        private final String uuid;

        public OnDeleteAccount(String uuid) {
            t_2.i(uuid, "uuid");
            this.uuid = uuid;
        }

        public final String getUuid() {
            return this.uuid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnDeleteAccount)) {
                return false;
            }
            OnDeleteAccount that = (OnDeleteAccount) other;
            if (!t_2.d(this.uuid, that.uuid)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.uuid.hashCode();
        }

        @Override
        public String toString() {
            return "OnDeleteAccount(uuid=" + this.uuid + ")";
        }
    }

    /**
     * Keyed by account name, not uuid; the name alone decides equality and hash.
     */
    public static final class OnOfflineDocumentsClicked extends AccountSettingsAction {
        private final String accountName;

        public OnOfflineDocumentsClicked(String accountName) {
            t_2.i(accountName, "accountName");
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
            if (!(other instanceof OnOfflineDocumentsClicked)) {
                return false;
            }
            OnOfflineDocumentsClicked that = (OnOfflineDocumentsClicked) other;
            if (!t_2.d(this.accountName, that.accountName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.accountName.hashCode();
        }

        @Override
        public String toString() {
            return "OnOfflineDocumentsClicked(accountName=" + this.accountName + ")";
        }
    }

    /**
     * Data-free singleton with a fixed hash constant.
     */
    public static final class ClearError extends AccountSettingsAction {
        public static final ClearError INSTANCE = new ClearError();

        private ClearError() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClearError)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -84934528;
        }

        @Override
        public String toString() {
            return "ClearError";
        }
    }

    /**
     * Pairs a uuid with a LoadState; only the uuid goes through t_2.i, so the state may be null.
     */
    public static final class UpdateRekeyLoadingState extends AccountSettingsAction {
        private final LoadState loadingStatus;
        private final String uuid;

        public UpdateRekeyLoadingState(String uuid,
            LoadState loadingStatus) {
            t_2.i(uuid, "uuid");
            this.uuid = uuid;
            this.loadingStatus = loadingStatus;
        }

        public final LoadState getLoadingStatus() {
            return this.loadingStatus;
        }

        public final String getUuid() {
            return this.uuid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateRekeyLoadingState)) {
                return false;
            }
            UpdateRekeyLoadingState that = (UpdateRekeyLoadingState) other;
            if (!t_2.d(this.uuid, that.uuid)) {
                return false;
            }
            // The state is compared by reference with ==, unlike uuid, so two states match only
            // when they are the same object or both null.
            return this.loadingStatus == that.loadingStatus;
        }

        @Override
        public int hashCode() {
            // Hash is 31 times the uuid hash plus the state hash, or plus 0 for a null state; a
            // uuid hashing to 2 with a null state gives 62.
            int result = this.uuid.hashCode() * 31;
            LoadState loadingStatus = this.loadingStatus;
            return result + (loadingStatus == null ? 0 : loadingStatus.hashCode());
        }

        @Override
        public String toString() {
            return "UpdateRekeyLoadingState(uuid=" + this.uuid + ", loadingStatus=" + this.loadingStatus + ")";
        }
    }

    /**
     * Carries email, uuid, otp and resolutions together; all four go through t_2.i before
     * assignment.
     */
    public static final class ReKeyOtpEntered extends AccountSettingsAction {
        private final String email;
        private final String otp;
        /**
         * Raw List stored as the caller's reference, so later changes made through that reference
         * show up in equals, hashCode and toString.
         */
        private final List resolutions;
        private final String uuid;

        public ReKeyOtpEntered(String email, String uuid,
            String otp, List resolutions) {
            t_2.i(email, "email");
            t_2.i(uuid, "uuid");
            t_2.i(otp, "otp");
            t_2.i(resolutions, "resolutions");
            this.email = email;
            this.uuid = uuid;
            this.otp = otp;
            this.resolutions = resolutions;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getOtp() {
            return this.otp;
        }

        public final List getResolutions() {
            return this.resolutions;
        }

        public final String getUuid() {
            return this.uuid;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReKeyOtpEntered)) {
                return false;
            }
            ReKeyOtpEntered that = (ReKeyOtpEntered) other;
            // Fields are checked in the order email, uuid, otp, resolutions, and the first
            // mismatch returns false.
            if (!t_2.d(this.email, that.email)) {
                return false;
            }
            if (!t_2.d(this.uuid, that.uuid)) {
                return false;
            }
            if (!t_2.d(this.otp, that.otp)) {
                return false;
            }
            if (!t_2.d(this.resolutions, that.resolutions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four hashes left to right with 31, wrapping on int overflow; field hashes
            // 1, 2, 3, 4 give ((31+2)*31+3)*31+4 = 31810.
            return ((this.email.hashCode() * 31 + this.uuid.hashCode()) * 31 + this.otp.hashCode()) * 31 + this.resolutions.hashCode();
        }

        @Override
        public String toString() {
            return "ReKeyOtpEntered(email=" + this.email + ", uuid=" + this.uuid + ", otp=" + this.otp + ", resolutions=" + this.resolutions + ")";
        }
    }

    /**
     * Data-free singleton; carries no account or uuid.
     */
    public static final class ReKeySuccessful extends AccountSettingsAction {
        public static final ReKeySuccessful INSTANCE = new ReKeySuccessful();

        private ReKeySuccessful() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReKeySuccessful)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1137685183;
        }

        @Override
        public String toString() {
            return "ReKeySuccessful";
        }
    }

    /**
     * Data-free singleton, kept separate from the optional-upgrade dismissal below by type and
     * hash constant.
     */
    public static final class OnDismissForcedAppUpgradeBottomSheet extends AccountSettingsAction {
        public static final OnDismissForcedAppUpgradeBottomSheet INSTANCE = new OnDismissForcedAppUpgradeBottomSheet();

        private OnDismissForcedAppUpgradeBottomSheet() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnDismissForcedAppUpgradeBottomSheet)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -803099974;
        }

        @Override
        public String toString() {
            return "OnDismissForcedAppUpgradeBottomSheet";
        }
    }

    /**
     * Data-free singleton; never equal to the forced-upgrade dismissal, since instanceof keeps the
     * two types apart.
     */
    public static final class OnDismissOptionalAppUpgradeBottomSheet extends AccountSettingsAction {
        public static final OnDismissOptionalAppUpgradeBottomSheet INSTANCE = new OnDismissOptionalAppUpgradeBottomSheet();

        private OnDismissOptionalAppUpgradeBottomSheet() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnDismissOptionalAppUpgradeBottomSheet)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -927298029;
        }

        @Override
        public String toString() {
            return "OnDismissOptionalAppUpgradeBottomSheet";
        }
    }

    /**
     * Data-free singleton with its own hash constant.
     */
    public static final class OnReturnedToForeground extends AccountSettingsAction {
        public static final OnReturnedToForeground INSTANCE = new OnReturnedToForeground();

        private OnReturnedToForeground() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnReturnedToForeground)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 668603217;
        }

        @Override
        public String toString() {
            return "OnReturnedToForeground";
        }
    }

    /**
     * Chains to the private constructor below; the k_2 argument is not stored.
     */
    public AccountSettingsAction(k_2 marker) {
        this();
    }

    /**
     * Private, yet the nested subclasses can call it through their implicit super(), since a
     * nested class may reach its enclosing class's private members.
     */
    private AccountSettingsAction() {
    }

}
