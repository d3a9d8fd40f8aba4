package account.notifications

import account.update.AccountUpdateChannels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager2
import app.settings.action.AccountSettingsAction
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.MainState
import ui.navigation.AppScreen
import ui.navigation.Navigator

/**
 * The home: the accounts on the phone and which of the bottom bar's sheets is open. Its state is a
 * MainState; the bottom bar and the account cards send it AccountSettingsActions.
 */
class HomeViewModel(
    internal val logger: Logger,
    private val accountManager: AccountManager2,
    private val navigator: Navigator,
    internal val accountUpdateNotifier: AccountUpdateChannels,
) : ViewModel() {
    internal val mutableUiState = MutableStateFlow<MainState>(MainState.Loading(false))
    val uiState: StateFlow<MainState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch { refreshAccounts() }
        viewModelScope.launch {
            // A renamed or new account refreshes the list; a download link opens the upgrade sheet.
            accountUpdateNotifier.nameChannel.collect { refreshAccounts() }
        }
        viewModelScope.launch {
            accountUpdateNotifier.downloadUrlChannel.collect { showAlert(it as String?) }
        }
    }

    /** Reads the accounts again; the sheets that are open stay open. */
    suspend fun refreshAccounts(accountUUID: String? = null, accountName: String? = null) {
        logger.d { "Refreshing accounts ${accountName ?: ""} ${accountUUID ?: ""}" }
        val accounts = runCatching { accountManager.listAccounts() }.getOrElse { error ->
            logger.e(error) { "Listing the accounts failed" }
            mutableUiState.value = MainState.Error(error.message ?: error.toString())
            return
        }
        mutableUiState.update { state ->
            (state as? MainState.Success)?.copy(accounts = accounts) ?: homeState(accounts)
        }
    }

    /** Opens the upgrade sheet with the link the new version is downloaded from. */
    fun showAlert(downloadURL: String?) {
        updateSuccess { it.copy(showUpgradeSheet = true, downloadURL = downloadURL) }
    }

    fun handleEvent(action: AccountSettingsAction) {
        logger.d { "Home event: $action" }
        when (action) {
            AccountSettingsAction.OnInfoClicked.INSTANCE ->
                updateSuccess { it.copy(showingInfo = true, showBottomSheet = true) }
            is AccountSettingsAction.OnAccountSettingsClicked ->
                updateSuccess { it.copy(showingSettings = true, showBottomSheet = true) }
            AccountSettingsAction.OnEngineeringModeClicked.INSTANCE ->
                updateSuccess { it.copy(showEngineeringModeBottomSheet = true, showBottomSheet = true) }
            AccountSettingsAction.OnDismissBottomSheet.INSTANCE ->
                updateSuccess {
                    it.copy(showingInfo = false, showingSettings = false, showEngineeringModeBottomSheet = false, showBottomSheet = false)
                }
            AccountSettingsAction.OnDismissOptionalAppUpgradeBottomSheet.INSTANCE ->
                updateSuccess { it.copy(showUpgradeSheet = false) }
            AccountSettingsAction.ClearError.INSTANCE -> updateSuccess { it.copy(showError = false, errorMessage = null) }
            AccountSettingsAction.OnAddClicked.INSTANCE, AccountSettingsAction.OnQrCodeClicked.INSTANCE ->
                navigator.navigate(AppScreen.QrCodeScreen)
            is AccountSettingsAction.OnDeleteAccount -> viewModelScope.launch {
                accountManager.deleteAccount(action.uuid)
                refreshAccounts()
            }
            AccountSettingsAction.RefreshAccounts.INSTANCE, AccountSettingsAction.OnScreenAppeared.INSTANCE,
            AccountSettingsAction.OnReturnedToForeground.INSTANCE -> viewModelScope.launch { refreshAccounts() }
            else -> Unit
        }
    }

    private fun updateSuccess(change: (MainState.Success) -> MainState.Success) {
        mutableUiState.update { state -> if (state is MainState.Success) change(state) else state }
    }
}
