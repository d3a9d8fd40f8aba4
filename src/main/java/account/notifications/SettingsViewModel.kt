/*
 * Backs a settings screen with a list of setting rows, keeps the stores and the rows in step, and
 * runs a bug-report availability dialog. The init block builds the rows through the settings
 * builder and hands it a callback that routes every row click back into onEvent. onEvent
 * dispatches each UiEvent to a private handler. Most handlers first persist a choice, then rebuild
 * the Success list from uiState with one row changed and every other expandable row collapsed. The
 * bug-report handlers write only to the second state flow, and URL events go out through a
 * separate shared flow.
 */
package account.notifications

import account.update.AccountUpdateChannels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.resources.StringScope
import app.home.resources.accountList
import app.home.resources.auditLog
import app.home.resources.automatic
import app.home.resources.dark
import app.home.resources.instantConnect
import app.home.resources.light
import app.home.resources.listView
import app.home.resources.posterView
import app.home.resources.theme
import app.refresh.Refreshable
import app.settings.SettingsBuilder
import app.settings.ui.Setting
import app.settings.ui.SettingValue
import app.settings.ui.SettingWithLabel
import app.settings.ui.SettingWithOptions
import app.settings.ui.ThemeMode
import app.settings.ui.ViewMode
import app.startup.PagerControl
import bugreport.BugReportStatus
import bugreport.BugReportUseCase
import cj.P_2
import settings.AppConfigStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Every collaborator comes in through the constructor; dispatcher is used for building the rows
 * and for the bug-report calls, while onEvent runs its handlers in viewModelScope's default
 * context.
 */
class SettingsViewModel(
    private val appConfigStore: AppConfigStore,
    private val appSettingsBuilder: SettingsBuilder,
    private val themeConfigManager: PagerControl,
    private val accountUpdateNotifier: AccountUpdateChannels,
    private val settingsController: Refreshable,
    private val bugReportUseCase: BugReportUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    companion object

    /**
     * Turns an option group into radio-style selection: each Setting option whose labelResource
     * equals label gets true and every other Setting gets false, while options of other types pass
     * through untouched. If no option matches, all Setting options end up false.
     */
    private fun selectSetting(
        setting: SettingWithOptions,
        label: P_2,
    ): SettingWithOptions =
        setting.copy(
            options =
                setting.options.map { option ->
                    when {
                        option is Setting && option.labelResource == label -> option.copy(value = SettingValue.BooleanValue(true))
                        option is Setting -> option.copy(value = SettingValue.BooleanValue(false))
                        else -> option
                    }
                },
        )

    /**
     * Works like selectSetting but matches SettingWithLabel options by their plain label string
     * instead of a resource.
     */
    private fun selectLanguage(
        setting: SettingWithOptions,
        language: String,
    ): SettingWithOptions =
        setting.copy(
            options =
                setting.options.map { option ->
                    when {
                        option is SettingWithLabel && option.label == language -> option.copy(value = SettingValue.BooleanValue(true))
                        option is SettingWithLabel -> option.copy(value = SettingValue.BooleanValue(false))
                        else -> option
                    }
                },
        )

    /**
     * Toggles the expanded flag of the SettingWithOptions row carrying label, so the rows behave
     * as an accordion. It needs uiState to be Success, otherwise it throws IllegalStateException,
     * as it does when no row matches.
     */
    private fun getSetting(label: P_2) {
        val current = uiState.value as? SettingsUiState.Success ?: error("Expected Success state")

        val settings = current.settings.toMutableList()

        val index =
            settings.indexOfFirst {
                it is SettingWithOptions && it.labelResource == label
            }
        if (index == -1) error("Could not find matching setting")

        val setting = settings[index] as? SettingWithOptions ?: error("Could not cast setting to ${SettingWithOptions::class.simpleName}")

        // The toggled copy is stored back first, so the collapse pass below can tell it apart by
        // equality and leave its new flag alone.
        settings[index] = setting.copy(expanded = !setting.expanded)

        // Collapse every other expandable setting
        val updated =
            settings.map {
                // Other rows are compared with equals, so any other row structurally equal to the
                // toggled one would keep its expanded flag too.
                if (it is SettingWithOptions && it != settings[index]) it.copy(expanded = false)
                else it
            }

        mutableUiState.update { SettingsUiState.Success(updated) }
    }

    /**
     * Each of these three wrappers only binds getSetting to one fixed resource label.
     */
    private fun applyFirstSetting() {
        getSetting(StringScope.accountList)
    }

    private fun applySecondSetting() {
        getSetting(StringScope.instantConnect)
    }

    private fun applyThirdSetting() {
        getSetting(StringScope.theme)
    }

    /**
     * Fills the dialog state with RateLimited, or otherwise with the remaining time as text. The
     * second branch runs only when isRateLimited returns false.
     */
    private fun loadRemainingTime() {
        viewModelScope.launch(dispatcher) {
            if (bugReportUseCase.isRateLimited()) {
                mutableThemeState.value = AccountSetupResult.RateLimited
                return@launch
            }
            val remaining = formatDuration(bugReportUseCase.getRemainingTime())
            mutableThemeState.value = AccountSetupResult.Remaining(remaining)
        }
    }

    /**
     * Publishes Checking before the suspending status call, so collectors see progress. The
     * outcome is then mapped one to one: Ready to Ready, Failed to Error carrying its message, and
     * Limited to Remaining with formatted text.
     */
    private fun checkRemoteStatus() {
        viewModelScope.launch(dispatcher) {
            mutableThemeState.value = AccountSetupResult.Checking

            when (val status = bugReportUseCase.getStatus()) {
                is BugReportStatus.Ready -> mutableThemeState.value = AccountSetupResult.Ready

                is BugReportStatus.Failed -> mutableThemeState.value = AccountSetupResult.Error(status.message)

                is BugReportStatus.Limited -> {
                    mutableThemeState.value =
                        AccountSetupResult.Remaining(formatDuration(status.remaining))
                }
            }
        }
    }

    /**
     * Uses hours and minutes once a full hour is reached, else minutes and seconds. For example,
     * 3725 s gives hours 1, minutes 62 % 60 = 2, so the result is "1h 2m", while 125 s gives "2m
     * 5s".
     */
    private fun formatDuration(duration: Duration): String {
        val hours = duration.inWholeHours
        val minutes = duration.inWholeMinutes % 60
        val seconds = duration.inWholeSeconds % 60

        return if (hours > 0) {
            "${hours}h ${minutes}m"
        } else {
            "${minutes}m ${seconds}s"
        }
    }

    private fun resetState() {
        mutableThemeState.value = AccountSetupResult.Idle
    }

    /**
     * Calls cancel on the notifier only while a view-mode change is pending, then clears the flag
     * either way.
     */
    private fun cancelSync() {
        if (syncPending) accountUpdateNotifier.cancel()
        syncPending = false
    }

    /**
     * Set to true only by updatePosterMode and cleared only by cancelSync.
     */
    private var syncPending = false

    /**
     * Starts as Loading until the init coroutine replaces it with Success. Every update handler
     * reads it back and throws if it is not yet Success.
     */
    private val mutableUiState = MutableStateFlow<SettingsUiState>(SettingsUiState.Loading)

    val uiState = mutableUiState.asStateFlow()

    /**
     * Uses default MutableSharedFlow settings, with no replay and no buffer, so an emit with no
     * active collector is dropped, and with collectors it suspends until they take it.
     */
    private val eventChannel = MutableSharedFlow<String>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Holds the bug-report dialog state: Idle, Checking, RateLimited, Ready, Error or Remaining.
     */
    private val mutableThemeState: MutableStateFlow<AccountSetupResult> =
        MutableStateFlow(
            AccountSetupResult.Idle,
        )

    val themeState = mutableThemeState.asStateFlow()

    /**
     * Flips the stored auto-login flag and writes the new value into the Setting row whose
     * labelResource is auditLog. The row gets the negated value read before saving, so the row and
     * the store agree.
     */
    private suspend fun toggleLoginSetting() {
        val currentValue = appConfigStore.getAutoLogin()
        appConfigStore.setAutoLogin(!currentValue)

        val current = uiState.value as? SettingsUiState.Success ?: error("Expected Success state")
        val settings = current.settings.toMutableList()

        val index = settings.indexOfFirst { it is Setting && it.labelResource == StringScope.auditLog }
        if (index == -1) error("Could not find matching setting")

        val setting = settings[index] as? Setting ?: error("Could not cast setting to ${Setting::class.simpleName}")
        settings[index] = setting.copy(value = SettingValue.BooleanValue(!currentValue))

        val updated =
            settings.map {
                if (it is SettingWithOptions && it != settings[index]) it.copy(expanded = false)
                else it
            }

        mutableUiState.update { SettingsUiState.Success(updated) }
    }

    /**
     * When label is "None" the literal "None" is saved instead of language. The instantConnect row
     * then marks the option whose label equals language and shows label as its value.
     */
    private suspend fun updateLanguage(
        language: String,
        label: String,
    ) {
        if (label == "None") appConfigStore.saveLanguage("None")
        else appConfigStore.saveLanguage(language)

        val current = uiState.value as? SettingsUiState.Success ?: error("Expected Success state")

        val settings = current.settings.toMutableList()

        val index =
            settings.indexOfFirst {
                it is SettingWithOptions && it.labelResource == StringScope.instantConnect
            }
        if (index == -1) error("Could not find matching setting")

        val parent =
            settings[index] as? SettingWithOptions
                ?: error("Could not cast setting to ${SettingWithOptions::class.simpleName}")

        settings[index] =
            selectLanguage(parent, language)
                .copy(value = SettingValue.StringValue(label))

        val updated =
            settings.map {
                if (it is SettingWithOptions && it != settings[index]) it.copy(expanded = false)
                else it
            }

        mutableUiState.update { SettingsUiState.Success(updated) }
    }

    /**
     * The ordinal of ViewMode is what gets persisted, so reordering the enum would change what
     * stored values mean.
     */
    private suspend fun updatePosterMode(value: ViewMode) {
        appConfigStore.saveViewMode(value.ordinal)

        val current = uiState.value as? SettingsUiState.Success ?: error("Expected Success state")

        val settings = current.settings.toMutableList()

        val index =
            settings.indexOfFirst {
                it is SettingWithOptions && it.labelResource == StringScope.accountList
            }
        if (index == -1) error("Could not find matching setting")

        val parent = settings[index] as? SettingWithOptions ?: error("Could not cast setting to ${SettingWithOptions::class.simpleName}")

        // The when covers both ViewMode constants without an else, so adding a constant breaks the
        // build here until it is mapped.
        val label =
            when (value) {
                ViewMode.LIST -> StringScope.listView
                ViewMode.POSTER -> StringScope.posterView
            }

        val updatedSetting = selectSetting(parent, label)
        settings[index] = updatedSetting

        val updated =
            settings.map {
                if (it is SettingWithOptions && it != settings[index]) it.copy(expanded = false)
                else it
            }

        mutableUiState.update { SettingsUiState.Success(updated) }

        // The flag is raised after the row update so that a later Dismissed event will call cancel
        // on the notifier.
        syncPending = true
    }

    /**
     * Saves the theme ordinal and applies it right away through the PagerControl before it touches
     * the rows, so the theme changes even if the row lookup below throws.
     */
    private suspend fun updateThemeMode(value: ThemeMode) {
        appConfigStore.saveThemeMode(value.ordinal)
        themeConfigManager.applyThemeMode(value.ordinal)

        val current = uiState.value as? SettingsUiState.Success ?: error("Expected Success state")

        val settings = current.settings.toMutableList()

        val index =
            settings.indexOfFirst {
                it is SettingWithOptions && it.labelResource == StringScope.theme
            }
        if (index == -1) error("Could not find matching setting")

        val parent =
            settings[index] as? SettingWithOptions
                ?: error("Could not cast setting to ${SettingWithOptions::class.simpleName}")

        val label =
            when (value) {
                ThemeMode.AUTOMATIC -> StringScope.automatic
                ThemeMode.LIGHT -> StringScope.light
                ThemeMode.DARK -> StringScope.dark
            }

        val updatedSetting = selectSetting(parent, label)
        // Apart from marking the chosen option, the row's shown value becomes the enum's own label
        // text.
        settings[index] =
            updatedSetting
                .copy(value = SettingValue.StringValue(value.label))

        val updated =
            settings.map {
                if (it is SettingWithOptions && it != settings[index]) it.copy(expanded = false)
                else it
            }

        mutableUiState.update { SettingsUiState.Success(updated) }
    }

    /**
     * Kotlin runs initializers in textual order, and this block sits below the flow properties, so
     * they already exist when the coroutine writes to them.
     */
    init {
        viewModelScope.launch(dispatcher) {
            val settings =
                appSettingsBuilder.buildSettings { uiEvent ->
                    onEvent(uiEvent)
                }

            mutableUiState.update { SettingsUiState.Success(settings) }
        }
    }

    /**
     * Launched without a dispatcher, so handlers run in viewModelScope's default context. Each
     * event starts its own coroutine, which means two quick events may interleave at suspension
     * points.
     */
    fun onEvent(event: UiEvent) {
        viewModelScope.launch {
            when (event) {
                UiEvent.InstantConnectClicked.instance -> applySecondSetting()

                is UiEvent.InstantConnectAccountClicked -> updateLanguage(event.uuid, event.label)

                UiEvent.AccountListClicked.instance -> applyFirstSetting()

                is UiEvent.AccountListUpdateClicked -> updatePosterMode(event.listOption)

                UiEvent.ThemeClicked.instance -> applyThirdSetting()

                is UiEvent.ThemeUpdateClicked -> updateThemeMode(event.theme)

                // The legal-document events only emit a fixed URL string on eventFlow for the
                // screen to open.
                UiEvent.EulaClicked.instance ->
                    eventChannel.emit("https://www.vendor.example/legal/end-user-license-agreement")

                UiEvent.PrivacyPolicyClicked.instance ->
                    eventChannel.emit("https://www.vendor.example/legal/privacy-policy")

                UiEvent.BugReportClicked.instance -> loadRemainingTime()

                UiEvent.BugReportConfirmed.instance -> checkRemoteStatus()

                UiEvent.BugReportDialogDismissed.instance -> resetState()

                // Forwards to refresh on the Refreshable and leaves both state flows unchanged.
                UiEvent.ManageNotificationsClicked.instance -> settingsController.refresh()

                UiEvent.DetailModeToggled.instance -> toggleLoginSetting()

                // Dismissal cancels a pending view-mode sync. It does not reset the dialog state,
                // which BugReportDialogDismissed handles.
                UiEvent.Dismissed.instance -> cancelSync()
            }
        }
    }
}
