package account.notifications

import app.settings.ui.SettingBase
import app.settings.ui.SettingsItem

// The state and event classes of the home's settings sheet (SettingsViewModel, SettingsBottomSheet,
// BugReportDialogKt) and of an account's settings (AccountSettingsViewModel, SettingsListBuilder),
// written from their callers.

/** The settings sheet's list: loading, then the rows the settings builder made. */
sealed class SettingsUiState {
    data object Loading : SettingsUiState()

    data class Success(val settings: List<SettingsItem>) : SettingsUiState()
}

/** The sheet's name of the list state. */
typealias SettingsBottomSheetState = SettingsUiState

/**
 * The bug report's state: nothing asked, checking, ready to send, refused for a while (rate
 * limited, or [Remaining] with the time left), or failed.
 */
sealed class AccountSetupResult {
    data object Idle : AccountSetupResult()

    data object Checking : AccountSetupResult()

    data object Ready : AccountSetupResult()

    data object RateLimited : AccountSetupResult() {
        val message: String get() = ""
    }

    data class Remaining(val remaining: String) : AccountSetupResult()

    open class Failure(val message: String) : AccountSetupResult()

    class Error(message: String) : Failure(message)
}

/** The sheet's name of the bug report's state. */
typealias BugReportState = AccountSetupResult

val SettingsViewModel.bugReportState get() = themeState

/** The events of the bug report's dialog, as the sheet names them. */
object BugReportUiEvent {
    val BugReportConfirmed: UiEvent get() = UiEvent.BugReportConfirmed.instance
    val BugReportDialogDismissed: UiEvent get() = UiEvent.BugReportDialogDismissed.instance
    val Dismissed: UiEvent get() = UiEvent.Dismissed.instance
}

/** What a row of an account's settings reports. */
sealed class SettingsEvent {
    data class Init(val uuid: String) : SettingsEvent()
    data object OnNotificationsEvent : SettingsEvent()
    data object OnNotificationsAuthSuccess : SettingsEvent()
    data object OnNotificationsAuthFailed : SettingsEvent()
    data object OnPreferMobileNetworkEvent : SettingsEvent()
    data object OnLocalKeyboardEvent : SettingsEvent()
    data object OnRestartOnNextConnectEvent : SettingsEvent()
    data object OnStatsOverlayEnabledEvent : SettingsEvent()
    data object OnAllowPhoneDialerBypass : SettingsEvent()
    data object OnRememberPassword : SettingsEvent()
    data object OnLoggingEvent : SettingsEvent()
    data object OnDisconnectPolicyEvent : SettingsEvent()
    data object OnChangeAccountNameEvent : SettingsEvent()
    data object OnDeleteAccount : SettingsEvent()
    data class OnLoggingLevelSelected(val index: Int) : SettingsEvent()
    data class OnDisconnectPolicyOptionSelected(val index: Int, val policy: Int) : SettingsEvent()
    data class OnNameChangeSaved(val name: String) : SettingsEvent()
    data class OnForceRekey(val uuid: String) : SettingsEvent()
}

/** A stored on/off setting of an account: how to read and write it. */
class BoolSettingDescriptor(
    val event: SettingsEvent,
    val getter: suspend () -> Boolean,
    val setter: suspend (Boolean) -> Unit,
)
