/*
 * Models the main screen as Loading, Error or Success. Success carries the account list, flags for
 * several sheets and dialogs, an optional error message and download link, optional challenges to
 * resolve, and the network status. Every subtype is an immutable value with equals, hashCode and
 * toString over its fields. Success changes through copy or copy$default, whose mask picks the
 * fields to keep, and is created with defaults through create$default, whose mask picks the fields
 * to reset. Loading has its own create$default for its one flag.
 */
package state;

import account.notifications.ResolveChallenges;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class MainState {
    /** @noinspection unused*/
    public static final class Success extends MainState {
        /**
         * Raw list; its element type is not checked here, and it is stored as given.
         */
        private final List accounts;
        private final boolean showingInfo;
        private final boolean showingSettings;
        private final boolean showBottomSheet;
        private final boolean showError;
        /**
         * Nullable, like downloadURL and resolveChallenges; the other references are checked
         * non-null in the constructor.
         */
        private final String errorMessage;
        private final boolean showAccountMigrationSheet;
        private final boolean showUpgradeSheet;
        private final boolean forceUpgrade;
        private final String downloadURL;
        private final ResolveChallenges resolveChallenges;
        private final boolean showEngineeringModeBottomSheet;
        /**
         * Compared by identity in equals, which is enough for enum constants.
         */
        private final NetworkAvailability networkStatus;

        /**
         * Only accounts and networkStatus are null-checked. showError and errorMessage are stored
         * independently, so nothing here clears the message when the flag is false.
         */
        public Success(List accounts, boolean showingInfo, boolean showingSettings, boolean showBottomSheet, boolean showError, String errorMessage, boolean showAccountMigrationSheet, boolean showUpgradeSheet, boolean forceUpgrade, String downloadURL, ResolveChallenges resolveChallenges, boolean showEngineeringModeBottomSheet, NetworkAvailability networkStatus) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(accounts, "accounts");
            Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
            this.accounts = accounts;
            this.showingInfo = showingInfo;
            this.showingSettings = showingSettings;
            this.showBottomSheet = showBottomSheet;
            this.showError = showError;
            this.errorMessage = errorMessage;
            this.showAccountMigrationSheet = showAccountMigrationSheet;
            this.showUpgradeSheet = showUpgradeSheet;
            this.forceUpgrade = forceUpgrade;
            this.downloadURL = downloadURL;
            this.resolveChallenges = resolveChallenges;
            this.showEngineeringModeBottomSheet = showEngineeringModeBottomSheet;
            this.networkStatus = networkStatus;
        }

        /**
         * Returns the list as stored, so later changes to it show in this state's equality and
         * hash.
         */
        public final List getAccounts() { return this.accounts; }

        public final boolean getShowingInfo() { return this.showingInfo; }

        public final boolean getShowingSettings() { return this.showingSettings; }

        public final boolean getShowBottomSheet() { return this.showBottomSheet; }

        public final boolean getShowError() { return this.showError; }

        public final String getErrorMessage() { return this.errorMessage; }

        public final boolean getShowAccountMigrationSheet() { return this.showAccountMigrationSheet; }

        public final boolean getShowUpgradeSheet() { return this.showUpgradeSheet; }

        public final boolean getForceUpgrade() { return this.forceUpgrade; }

        public final String getDownloadURL() { return this.downloadURL; }

        public final ResolveChallenges getResolveChallenges() { return this.resolveChallenges; }

        public final boolean getShowEngineeringModeBottomSheet() { return this.showEngineeringModeBottomSheet; }

        public final NetworkAvailability getNetworkStatus() { return this.networkStatus; }

        /**
         * Builds a new instance with every field taken from the arguments; the current instance is
         * not read.
         */
        public final MainState.Success copy(List accounts, boolean showingInfo, boolean showingSettings, boolean showBottomSheet, boolean showError, String errorMessage, boolean showAccountMigrationSheet, boolean showUpgradeSheet, boolean forceUpgrade, String downloadURL, ResolveChallenges resolveChallenges, boolean showEngineeringModeBottomSheet, NetworkAvailability networkStatus) {
            Intrinsics.checkNotNullParameter(accounts, "accounts");
            Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
            return new MainState.Success(accounts, showingInfo, showingSettings, showBottomSheet, showError, errorMessage, showAccountMigrationSheet, showUpgradeSheet, forceUpgrade, downloadURL, resolveChallenges, showEngineeringModeBottomSheet, networkStatus);
        }

        /**
         * Each mask bit keeps one field from state, in constructor order: 1 accounts, 2
         * showingInfo, 4 showingSettings, 8 showBottomSheet, 16 showError, 32 errorMessage, 64
         * showAccountMigrationSheet, 128 showUpgradeSheet, 256 forceUpgrade, 512 downloadURL, 1024
         * resolveChallenges, 2048 showEngineeringModeBottomSheet, 4096 networkStatus. Clear bits
         * take the argument, so copy rejects a null accounts or networkStatus whose bit is clear.
         */
        public static MainState.Success copy$default(MainState.Success state, List accounts, boolean showingInfo, boolean showingSettings, boolean showBottomSheet, boolean showError, String errorMessage, boolean showAccountMigrationSheet, boolean showUpgradeSheet, boolean forceUpgrade, String downloadURL, ResolveChallenges resolveChallenges, boolean showEngineeringModeBottomSheet, NetworkAvailability networkStatus, int mask, Object ignored) {
            if ((mask & 1) != 0) {
                accounts = state.accounts;
            }
            if ((mask & 2) != 0) {
                showingInfo = state.showingInfo;
            }
            if ((mask & 4) != 0) {
                showingSettings = state.showingSettings;
            }
            if ((mask & 8) != 0) {
                showBottomSheet = state.showBottomSheet;
            }
            if ((mask & 16) != 0) {
                showError = state.showError;
            }
            if ((mask & 32) != 0) {
                errorMessage = state.errorMessage;
            }
            if ((mask & 64) != 0) {
                showAccountMigrationSheet = state.showAccountMigrationSheet;
            }
            if ((mask & 128) != 0) {
                showUpgradeSheet = state.showUpgradeSheet;
            }
            if ((mask & 256) != 0) {
                forceUpgrade = state.forceUpgrade;
            }
            if ((mask & 512) != 0) {
                downloadURL = state.downloadURL;
            }
            if ((mask & 1024) != 0) {
                resolveChallenges = state.resolveChallenges;
            }
            if ((mask & 2048) != 0) {
                showEngineeringModeBottomSheet = state.showEngineeringModeBottomSheet;
            }
            // Bit 4096 is the last of the thirteen, and higher mask bits are ignored.
            if ((mask & 4096) != 0) {
                networkStatus = state.networkStatus;
            }
            // Example: mask 8191 sets all thirteen bits and yields a new instance equal to state;
            // mask 8175 (all but 16) takes only showError from the argument.
            return state.copy(accounts, showingInfo, showingSettings, showBottomSheet, showError, errorMessage, showAccountMigrationSheet, showUpgradeSheet, forceUpgrade, downloadURL, resolveChallenges, showEngineeringModeBottomSheet, networkStatus);
        }

        public String toString() {
            // Nullable fields print as null.
            return "Success(accounts=" + this.accounts + ", showingInfo=" + this.showingInfo + ", showingSettings=" + this.showingSettings + ", showBottomSheet=" + this.showBottomSheet + ", showError=" + this.showError + ", errorMessage=" + this.errorMessage + ", showAccountMigrationSheet=" + this.showAccountMigrationSheet + ", showUpgradeSheet=" + this.showUpgradeSheet + ", forceUpgrade=" + this.forceUpgrade + ", downloadURL=" + this.downloadURL + ", resolveChallenges=" + this.resolveChallenges + ", showEngineeringModeBottomSheet=" + this.showEngineeringModeBottomSheet + ", networkStatus=" + this.networkStatus + ")";
        }

        public int hashCode() {
            // A 31-multiplier chain in field order. A null errorMessage, downloadURL or
            // resolveChallenges adds 0, and a false flag adds Boolean.hashCode(false), which is
            // 1237.
            int result = this.accounts.hashCode();
            result = result * 31 + Boolean.hashCode(this.showingInfo);
            result = result * 31 + Boolean.hashCode(this.showingSettings);
            result = result * 31 + Boolean.hashCode(this.showBottomSheet);
            result = result * 31 + Boolean.hashCode(this.showError);
            result = result * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
            result = result * 31 + Boolean.hashCode(this.showAccountMigrationSheet);
            result = result * 31 + Boolean.hashCode(this.showUpgradeSheet);
            result = result * 31 + Boolean.hashCode(this.forceUpgrade);
            result = result * 31 + (this.downloadURL == null ? 0 : this.downloadURL.hashCode());
            result = result * 31 + (this.resolveChallenges == null ? 0 : this.resolveChallenges.hashCode());
            result = result * 31 + Boolean.hashCode(this.showEngineeringModeBottomSheet);
            // networkStatus is never null here, so its hash is read directly.
            result = result * 31 + this.networkStatus.hashCode();
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MainState.Success)) {
                return false;
            } else {
                MainState.Success that = (MainState.Success)other;
                // Compares fields in constructor order and stops at the first difference; accounts
                // uses list equality.
                if (!Intrinsics.areEqual(this.accounts, that.accounts)) {
                    return false;
                } else if (this.showingInfo != that.showingInfo) {
                    return false;
                } else if (this.showingSettings != that.showingSettings) {
                    return false;
                } else if (this.showBottomSheet != that.showBottomSheet) {
                    return false;
                } else if (this.showError != that.showError) {
                    // Null-safe comparison: two null messages are equal, and a null and a non-null
                    // message are not.
                    return false;
                } else if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
                    return false;
                } else if (this.showAccountMigrationSheet != that.showAccountMigrationSheet) {
                    return false;
                } else if (this.showUpgradeSheet != that.showUpgradeSheet) {
                    return false;
                } else if (this.forceUpgrade != that.forceUpgrade) {
                    return false;
                } else if (!Intrinsics.areEqual(this.downloadURL, that.downloadURL)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.resolveChallenges, that.resolveChallenges)) {
                    return false;
                } else if (this.showEngineeringModeBottomSheet != that.showEngineeringModeBottomSheet) {
                    return false;
                } else {
                    return this.networkStatus == that.networkStatus;
                }
            }
        }

        /**
         * There is no earlier state here: each set bit resets a field to a fixed default, which is
         * false for flags, null for errorMessage, downloadURL and resolveChallenges, and Available
         * for networkStatus. Bit 1 has no default, so accounts always comes from the argument and
         * must be non-null.
         */
        public static Success create$default(List accounts, boolean showingInfo, boolean showingSettings, boolean showBottomSheet, boolean showError, String errorMessage, boolean showAccountMigrationSheet, boolean showUpgradeSheet, boolean forceUpgrade, String downloadURL, ResolveChallenges resolveChallenges, boolean showEngineeringModeBottomSheet, NetworkAvailability networkStatus, int mask, DefaultConstructorMarker marker) {
            if ((mask & 2) != 0) {
                showingInfo = false;
            }

            if ((mask & 4) != 0) {
                showingSettings = false;
            }

            if ((mask & 8) != 0) {
                showBottomSheet = false;
            }

            if ((mask & 16) != 0) {
                showError = false;
            }

            if ((mask & 32) != 0) {
                errorMessage = null;
            }

            if ((mask & 64) != 0) {
                showAccountMigrationSheet = false;
            }

            if ((mask & 128) != 0) {
                showUpgradeSheet = false;
            }

            if ((mask & 256) != 0) {
                forceUpgrade = false;
            }

            if ((mask & 512) != 0) {
                downloadURL = null;
            }

            if ((mask & 1024) != 0) {
                resolveChallenges = null;
            }

            if ((mask & 2048) != 0) {
                showEngineeringModeBottomSheet = false;
            }

            if ((mask & 4096) != 0) {
                // Example: mask 8190 (every bit but 1) yields a Success with the given accounts,
                // every flag false, no message, link or challenges, and Available network status.
                networkStatus = NetworkAvailability.Available;
            }

            // Every value, default or not, goes through the constructor, so its null checks still
            // apply to accounts, and to networkStatus when bit 4096 is clear.
            return new Success(accounts, showingInfo, showingSettings, showBottomSheet, showError, errorMessage, showAccountMigrationSheet, showUpgradeSheet, forceUpgrade, downloadURL, resolveChallenges, showEngineeringModeBottomSheet, networkStatus);
        }
    }

    /**
     * Carries only the upgrade-sheet flag, which is the sole input to its equals, hashCode and
     * toString.
     */
    public static final class Loading extends MainState {
        private final boolean showUpgradeSheet;

        public final boolean getShowUpgradeSheet() { return showUpgradeSheet; }

        public final MainState.Loading copy(boolean showUpgradeSheet) { return new MainState.Loading(showUpgradeSheet); }

        public Loading(boolean showUpgradeSheet) {
            super((DefaultConstructorMarker) null);
            this.showUpgradeSheet = showUpgradeSheet;
        }

        public String toString() { return "Loading(showUpgradeSheet=" + this.showUpgradeSheet + ")"; }

        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false.
         */
        public int hashCode() { return Boolean.hashCode(this.showUpgradeSheet); }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MainState.Loading)) {
                return false;
            } else {
                MainState.Loading that = (MainState.Loading)other;
                return this.showUpgradeSheet == that.showUpgradeSheet;
            }
        }

        /**
         * Bit 1 resets the flag to false; with the bit clear the argument is used. Example:
         * create$default(true, 1, null) gives Loading(false), and mask 0 gives Loading(true).
         */
        public static Loading create$default(boolean showUpgradeSheet, int mask, DefaultConstructorMarker marker) {
            if ((mask & 1) != 0) {
                showUpgradeSheet = false;
            }

            return new Loading(showUpgradeSheet);
        }
    }

    /**
     * Carries only a message.
     */
    public static final class Error extends MainState {
        private final String errorMessage;

        public final String getErrorMessage() {
            return this.errorMessage;
        }

        public Error(String errorMessage) {
            super((DefaultConstructorMarker) null);
            // The message must be non-null, unlike the optional message in Success.
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
        }

        public String toString() {
            return "Error(errorMessage=" + this.errorMessage + ")";
        }

        public int hashCode() {
            return this.errorMessage.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MainState.Error)) {
                return false;
            } else {
                MainState.Error that = (MainState.Error)other;
                return Intrinsics.areEqual(this.errorMessage, that.errorMessage);
            }
        }
    }

    private MainState() {}

    /**
     * Nested subtypes pass null for the marker to reach the private constructor.
     */
    public MainState(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
