package account.notifications

import account.update.AccountUpdateChannels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager2
import app.account.model.AccountCardModel
import app.account.model.AuthenticationResult
import app.account.model.CertificateChecker
import app.account.model.StringWarningModel
import app.navigation.contract.NavigationRouter
import app.network2.ServiceStatus2
import app.startup.PagerControl
import app.store.Resolver
import auth.result.ObservableController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import migration.AccountMigration
import settings.AppConfigStore
import settings.FeatureFlags
import app.account.model.LoadState
import app.navigation.contract.NavigationController
import app.navigation.contract.NotificationInfo
import auth.delegate.AuthFlow
import mobi.lannevel.client.ui.connectivity.ConnectivityObserver
import mobi.lannevel.client.ui.connectivity.observe
import app.account.model.ReKeyWarningState
import app.account2.displayName
import app.account2.notificationServer
import app.model.Account2
import app.settings2.read
import app.warnings.WarningResource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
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
 * MainState; the bottom bar and the account cards send it AccountSettingsActions. The root module
 * (DependencyModuleKt) builds it; what it takes and does not use yet is held.
 */
class HomeViewModel(
    internal val logger: Logger,
    private val appConfigStore: AppConfigStore,
    private val accountManager: AccountManager2,
    private val navigator: Navigator,
    private val pagerControl: PagerControl,
    internal val accountUpdateNotifier: AccountUpdateChannels,
    /** The authentication flow a card's re-key runs (StoreAccountRequest). */
    internal val resolverAuthDelegate: AuthFlow,
    private val certificateChecker: CertificateChecker,
    private val resolver: Resolver,
    private val accountMigration: AccountMigration,
    private val featureFlags: FeatureFlags,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val navigationController: NavigationController,
    private val navigationRouter: NavigationRouter,
    private val observableController: ObservableController,
    private val serviceStatus: ServiceStatus2,
) : ViewModel(), KoinComponent {
    /**
     * The form the root module's Java lambda calls: bit 2048 of [mask] leaves the twelfth
     * argument to its default (javac sees no synthetic default constructor).
     */
    constructor(
        logger: Logger, appConfigStore: AppConfigStore, accountManager: AccountManager2, navigator: Navigator,
        pagerControl: PagerControl, accountUpdateNotifier: AccountUpdateChannels, resolverAuthDelegate: AuthFlow,
        certificateChecker: CertificateChecker, resolver: Resolver, accountMigration: AccountMigration,
        featureFlags: FeatureFlags, ioDispatcher: CoroutineDispatcher?, navigationController: NavigationController,
        navigationRouter: NavigationRouter, observableController: ObservableController, serviceStatus: ServiceStatus2,
        mask: Int, marker: Any?,
    ) : this(
        logger, appConfigStore, accountManager, navigator, pagerControl, accountUpdateNotifier, resolverAuthDelegate,
        certificateChecker, resolver, accountMigration, featureFlags,
        if (mask and 2048 != 0 || ioDispatcher == null) Dispatchers.IO else ioDispatcher,
        navigationController, navigationRouter, observableController, serviceStatus,
    )

    /** The network's availability (ConnectivityCollector), where the program defines an observer. */
    internal val connectivityObserver: ConnectivityObserver by inject()

    /** The re-key's progress of each account whose card shows it. */
    private val rekeyLoadStates = mutableMapOf<String, LoadState>()

    /** The accounts whose warning the user opened (its re-key form shows). */
    private val openWarnings = mutableSetOf<String>()
    internal val mutableUiState = MutableStateFlow<MainState>(MainState.Loading(false))
    val uiState: StateFlow<MainState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch { refreshAccounts() }
        // A renamed or new account refreshes the list; a download link opens the upgrade sheet.
        viewModelScope.launch { CollectFetchStep(this@HomeViewModel)() }
        viewModelScope.launch { CollectClearStep(this@HomeViewModel)() }
        if (getKoin().getOrNull<ConnectivityObserver>() != null) {
            viewModelScope.launch { connectivityObserver.observe().collect(ConnectivityCollector(this@HomeViewModel)) }
        }
        getKoin().getOrNull<NavigationController>()?.let { notifications ->
            viewModelScope.launch { notifications.navigationState().collect(NotificationCollector(this@HomeViewModel)) }
        }
    }

    /** A tapped notification of an account: its connection, which shows the notification. */
    fun onNotificationHandled(notification: NotificationInfo) {
        getKoin().getOrNull<NavigationController>()?.detach()
        val uuid = notification.accountUuid ?: return
        navigator.navigate(AppScreen.VMLoadingScreen(uuid, false, notification.toJson()))
    }

    /** Reads the accounts again; the sheets that are open stay open. */
    suspend fun refreshAccounts(accountUUID: String? = null, accountName: String? = null) {
        logger.d { "Refreshing accounts ${accountName ?: ""} ${accountUUID ?: ""}" }
        val accounts = runCatching { accountManager.listAccounts().map { cardOf(it) } }.getOrElse { error ->
            logger.e(error) { "Listing the accounts failed" }
            mutableUiState.value = MainState.Error(error.message ?: error.toString())
            return
        }
        mutableUiState.update { state ->
            (state as? MainState.Success)?.copy(accounts = accounts) ?: homeState(accounts)
        }
    }

    /**
     * An account's card: its name, server and user, and the alerts CertificateChecker finds: the
     * certificate's alert or warning when it expires within the alert or warning days of its
     * policy (the alert is told first), and the app's required upgrade.
     */
    private suspend fun cardOf(account: Account2): AccountCardModel {
        val settings = account.settings
        val alerts = certificateChecker.buildEntries("", "", false, listOf(account)).single().alerts
        val warnings = alerts.map { alert ->
            if (alert is AuthenticationResult) {
                ReKeyWarningState(WarningResource(alert.message), alert.alert, account.uuid in openWarnings, rekeyLoadStates[account.uuid])
            } else StringWarningModel(alert.message)
        }
        return AccountCardModel(
            account.uuid, account.name, settings.displayName.read(), account is Account2.ClaimableAccount, account,
            settings.notificationServer.read(), false, warnings, false, false,
        )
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
            // Add opens the onboarding sheet (QR code, password or certificate); its QR code choice opens the scan.
            AccountSettingsAction.OnAddClicked.INSTANCE -> updateSuccess { it.copy(showBottomSheet = true) }
            AccountSettingsAction.OnQrCodeClicked.INSTANCE -> {
                updateSuccess { it.copy(showBottomSheet = false) }
                navigator.navigate(AppScreen.QrCodeScreen)
            }
            // A card opens its account: the page of a pending account, else the connection.
            is AccountSettingsAction.OnItemClicked -> navigator.navigate(
                if (action.account.isPendingAccount) AppScreen.PendingAccount(action.account.uuid)
                else AppScreen.VMLoadingScreen(action.account.uuid, action.account.isUsePosterView),
            )
            is AccountSettingsAction.RekeyWarningClicked -> viewModelScope.launch {
                if (!openWarnings.remove(action.uuid)) openWarnings.add(action.uuid)
                refreshAccounts()
            }
            // The one-time password of a card's re-key form asks for a new certificate.
            is AccountSettingsAction.ReKeyOtpEntered -> viewModelScope.launch {
                rekeyLoadStates[action.uuid] = LoadState.LOADING
                refreshAccounts()
                StoreAccountRequest(action.uuid, action.otp, action.email, action.resolutions, this@HomeViewModel)()
                if (rekeyLoadStates[action.uuid] == LoadState.LOADING) rekeyLoadStates[action.uuid] = LoadState.SUCCESS
                refreshAccounts()
            }
            is AccountSettingsAction.UpdateRekeyLoadingState -> viewModelScope.launch {
                action.loadingStatus?.let { rekeyLoadStates[action.uuid] = it } ?: rekeyLoadStates.remove(action.uuid)
                refreshAccounts()
            }
            AccountSettingsAction.ReKeySuccessful.INSTANCE -> viewModelScope.launch {
                rekeyLoadStates.clear()
                openWarnings.clear()
                refreshAccounts()
            }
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
