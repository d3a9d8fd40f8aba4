package account.notifications

import app.model.Account2
import state.MainState
import state.NetworkAvailability

// MainState is Java; these give the home's Kotlin its start state and a copy by name.

internal fun MainState.Success.copy(
    accounts: List<Account2> = @Suppress("UNCHECKED_CAST") (this.accounts as List<Account2>),
    showingInfo: Boolean = this.showingInfo,
    showingSettings: Boolean = this.showingSettings,
    showBottomSheet: Boolean = this.showBottomSheet,
    showError: Boolean = this.showError,
    errorMessage: String? = this.errorMessage,
    showAccountMigrationSheet: Boolean = this.showAccountMigrationSheet,
    showUpgradeSheet: Boolean = this.showUpgradeSheet,
    forceUpgrade: Boolean = this.forceUpgrade,
    downloadURL: String? = this.downloadURL,
    resolveChallenges: ResolveChallenges? = this.resolveChallenges,
    showEngineeringModeBottomSheet: Boolean = this.showEngineeringModeBottomSheet,
    networkStatus: NetworkAvailability = this.networkStatus,
): MainState.Success = MainState.Success(
    accounts, showingInfo, showingSettings, showBottomSheet, showError, errorMessage, showAccountMigrationSheet,
    showUpgradeSheet, forceUpgrade, downloadURL, resolveChallenges, showEngineeringModeBottomSheet, networkStatus,
)

/** The home with [accounts] and no sheet, banner or dialog open. */
internal fun homeState(accounts: List<Account2>): MainState.Success = MainState.Success(
    accounts, false, false, false, false, null, false, false, false, null, null, false, NetworkAvailability.Available,
)
