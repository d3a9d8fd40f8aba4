package account.notifications

import app.account.model.AccountCardModel
import state.MainState
import state.NetworkAvailability

// MainState is Java; these give the home's Kotlin its start state and a copy by name.

internal fun MainState.Success.copy(
    accounts: List<AccountCardModel> = @Suppress("UNCHECKED_CAST") (this.accounts as List<AccountCardModel>),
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
internal fun homeState(accounts: List<AccountCardModel>): MainState.Success = MainState.Success(
    accounts, false, false, false, false, null, false, false, false, null, null, false, NetworkAvailability.Available,
)
