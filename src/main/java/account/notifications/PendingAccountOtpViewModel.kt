/*
 * Drives a screen where the user enters a one-time code to claim a pending account. On creation,
 * it loads the account named by the saved screen arguments and copies its email, name and host
 * into lateinit fields. If the account cannot be found, it publishes an error state instead. The
 * UI sends every action through onEvent. A claim launches an authenticate call whose result
 * becomes the next AuthState. Other events update the form or cancel the pending claim and leave
 * the screen. Claims read the fields the init load sets, so they rely on that load having
 * finished.
 */
package account.notifications

import app.account2.*
import app.settings2.*
import account.form.FormState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager2
import app.startup.PagerControl
import auth.delegate.AuthFlow
import auth.model.AuthFailure
import auth.model.BaseAuthResponse
import auth.model.PendingAuthArgs
import auth.model.ResolveAuthChallenges
import auth.model.ResolveAuthError
import auth.model.Resolution
import auth.model.UpgradeRequired
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import ui.navigation.AppScreen
import ui.navigation.Navigator
import ui.savedstate.SavedArgsLoader

internal class PendingAccountOtpViewModel(
    private val log: Logger,
    private val accountManager: AccountManager2,
    private val navigator: Navigator,
    val themeConfigManager: PagerControl,
    private val authenticationStrategyDelegateResolver: AuthFlow,
    private val savedStateHandler: SavedArgsLoader,
    savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
): ViewModel() {

    /**
     * Holds the most recently launched claim coroutine, so back and cancel can stop it before
     * leaving the screen.
     */
    private var rekeyJob: Job? = null

    /**
     * Starts at Init. Only the init failure path and rekeyAccount write to it.
     */
    private val stateFlow = MutableStateFlow<AuthState>(AuthState.Init.instance)
    val state = stateFlow.asStateFlow()

    private val formStateFlow = MutableStateFlow(FormState())
    val formState = formStateFlow.asStateFlow()

    /**
     * The PendingAccount route arguments for this screen; their uuid picks the account that gets
     * loaded and later sent with each claim.
     */
    private val savedArgs = savedStateHandler.get<AppScreen.PendingAccount>(savedStateHandle)
    private val uuid = savedArgs.uuid

    /**
     * These fields are assigned only when loadAccount returns an account; a null result leaves
     * them unset.
     */
    private lateinit var emailAddress : String
    private lateinit var accountName : String
    private lateinit var hostName : String

    init {
        viewModelScope.launch(dispatcher) {
            // A null result falls through to the run branch, which replaces the state with an
            // error naming the uuid.
            accountManager.loadAccount(uuid)?.let { account ->
                account.settings.email.read().let {
                    emailAddress = it
                }
                account.settings.accountName.read().let {
                    accountName = it
                }
                account.settings.hostName.read().let {
                    hostName = it
                }
            } ?: run {
                stateFlow.update {
                    AuthState.ErrorState(
                        "PendingAccountOTPViewModel " +
                                "failed to load account with uuid $uuid"
                    )
                }
            }
        }
    }

    /**
     * Cancelling first stops a claim in flight from updating state after the screen closes.
     */
    private fun cancelAndNavigateBack() {
        rekeyJob?.cancel()
        navigator.close()
    }

    private fun cancelJobAndClose() {
        rekeyJob?.cancel()
        navigator.close()
    }

    private fun rekeyAccount(otp: String, resolutions: List<Resolution>) {
        // Each call replaces rekeyJob without touching a claim that is already running.
        rekeyJob = viewModelScope.launch(dispatcher) {
            // LoadingAccount is published before authenticate suspends, so the UI shows progress
            // during the call.
            stateFlow.update { AuthState.LoadingAccount(accountName) }

            val args = PendingAuthArgs(
                otp = otp,
                accountName = accountName,
                hostName = hostName,
                uuid = uuid,
                emailAddress = emailAddress,
                resolutions = resolutions
            )

            val authResult = authenticationStrategyDelegateResolver.authenticate(args)
            // An UpgradeRequired result leaves the state at LoadingAccount, because that branch
            // writes nothing.
            when (authResult) {
                is BaseAuthResponse -> {
                    stateFlow.update {
                        log.d { "claim certificate successful" }
                        AuthState.SuccessState.instance
                    }
                }

                is UpgradeRequired -> {
                    // No state change for this result
                }

                is ResolveAuthChallenges -> {
                    // The original args are kept, with only the resolutions swapped for those from
                    // the result. A later claim can then resend the same otp, uuid and host with
                    // the new resolutions.
                    stateFlow.update {
                        AuthState.HasAuthChallenges(
                            ResolveChallenges(
                                args =  args.copy(
                                    resolutions = authResult.resolutions),
                                challenges = authResult.challenges
                            )
                        )
                    }
                }

                is ResolveAuthError -> {
                    stateFlow.update {
                        log.e { "Error rekeying for account: $authResult" }
                        AuthState.ErrorState(
                            authResult.error,
                            authResult.errorDescription
                        )
                    }
                }

                is AuthFailure -> {
                    // A failure maps to PendingSuccess rather than an error; the UI then sends
                    // OnPendingSuccess, which navigates home.
                    stateFlow.update {
                        AuthState.PendingSuccess.instance
                    }
                }
            }
        }
    }

    /**
     * Unlike back and cancel, this goes to the home route instead of closing the current screen,
     * and it cancels no job.
     */
    private fun navigateOut() {
        navigator.navigate(AppScreen.HomeRoute())
    }

    private fun navigateBack() {
        navigator.navigate(AppScreen.HomeRoute())
    }

    /**
     * The single entry point for UI actions; each event type maps to exactly one branch.
     */
    fun onEvent(event: PendingAccountEvent) {
        when(event) {
            is PendingAccountEvent.OnBack -> {
                cancelAndNavigateBack()
            }
            is PendingAccountEvent.OnCancel -> {
                cancelJobAndClose()
            }
            is PendingAccountEvent.OnClaimStart -> {
                rekeyAccount(event.otp,event.resolutions)
            }
            is PendingAccountEvent.OnOptFieldUpdate -> {
                // The value returned by updateAndGet is unused, so this acts as a plain atomic
                // update of the form input.
                formStateFlow.updateAndGet { state ->
                    state.withInput(event.input)
                }
            }
            is PendingAccountEvent.OnPendingSuccess -> {
                navigateOut()
            }
            is PendingAccountEvent.OnSuccess -> {
                navigateBack()
            }
        }
    }
}
