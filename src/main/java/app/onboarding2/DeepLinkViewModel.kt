/*
 * Validates a deep link restored from saved state and opens account creation with its details.
 * Each action goes from sendAction into the shared events flow, and the collector started in init
 * passes it to handleAction. VerifyDeepLink sets state to valid or invalid, CreateAccount
 * navigates unless state is invalid, and GoBack and Cancel both navigate back.
 */
package app.onboarding2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.AppTheme
import app.startup.PagerControl
import coroutines.AppCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import savedstate.SavedStateHandler
import ui.navigation.AppScreen
import ui.navigation.Navigator

class DeepLinkViewModel(
    coroutineScope: AppCoroutineScope,
    savedStateHandle: SavedStateHandle,
    savedStateHandler: SavedStateHandler,
    themeConfigManager: PagerControl,
    private val appNavigator: Navigator,
) : ViewModel(coroutineScope) {
    interface State {
        data object Initial : State
        data object ValidDeepLink : State
        data object InvalidDeepLink : State
    }

    sealed interface Action {
        data class CreateAccount(val name: String) : Action
        data object GoBack : Action
        data object Cancel : Action
        data object VerifyDeepLink : Action
    }

    /**
     * The saved arguments of DeepLinkCreateAccountScreen; both openDeepLink and
     * updateDeepLinkState read this one object.
     */
    private val deepLink =
        savedStateHandler.restore(savedStateHandle, AppScreen.DeepLinkCreateAccountScreen::class)
    private val mutableState = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = mutableState.asStateFlow()

    private val events: MutableSharedFlow<Action> = MutableSharedFlow()

    val themeState: StateFlow<AppTheme> by lazy {
        themeConfigManager.themeFlow()
    }

    /**
     * Because of distinctUntilChanged, an action equal to the one just before it is dropped, so a
     * second VerifyDeepLink in a row, or CreateAccount twice with the same name, is handled once.
     */
    init {
        viewModelScope.launch {
            events
                .distinctUntilChanged()
                .collect { action -> handleAction(action) }
        }
    }

    fun sendAction(event: Action) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    private fun handleAction(action: Action) {
        when (action) {
            is Action.CreateAccount -> openDeepLink(action.name)
            Action.GoBack, Action.Cancel -> goBack()
            Action.VerifyDeepLink -> updateDeepLinkState()
        }
    }

    private fun openDeepLink(accountName: String) {
        // Only a link already found invalid blocks navigation; in the Initial state, before any
        // VerifyDeepLink, navigation still goes ahead.
        if (state.value is State.InvalidDeepLink) {
            return
        }
        // A link with no port gets 443, so port never needs a null check.
        val screen =
            AppScreen.AccountCreateScreen(
                accountName = accountName,
                emailAddress = deepLink.userName.toString(),
                otp = deepLink.otp.toString(),
                port = deepLink.port ?: 443,
                hostName = deepLink.server.toString(),
            )
        appNavigator.navigate(screen)
    }

    private fun goBack() {
        appNavigator.goBack()
    }

    private fun updateDeepLinkState() {
        mutableState.update {
            // Valid needs otp, server and userName all non-null; port is not checked.
            if (
                deepLink.otp != null &&
                deepLink.server != null &&
                deepLink.userName != null
            ) {
                State.ValidDeepLink
            } else {
                State.InvalidDeepLink
            }
        }
    }
}
